package app.ads.gromore.nativead;

import kotlin.jvm.functions.Function1;
import runtime.core.internal.MethodReferenceBase;
import runtime.text.StringExtensions;

import li.protect.strings.runtime.StringDecoder;

public final class EmptyStringPredicate extends MethodReferenceBase implements Function1 {

    public static final EmptyStringPredicate INSTANCE = new EmptyStringPredicate();

    public EmptyStringPredicate(){
        super(1, StringExtensions.class, StringDecoder.decode(""), StringDecoder.decode(""), 1);
    }

    public final boolean isEmpty(String str) {
        return str.length() == 0;
    }

    @Override
    public Object invoke(Object obj) {
        return isEmpty((String) obj);
    }
}
