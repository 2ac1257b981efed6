/*
 * Kotlin function reference of arity one that reports whether a string has length zero;
 * FeedNativeAdAdapter passes it to filterNot to drop empty image URLs.
 */
package app.ads.gromore.nativead;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

import li.protect.strings.runtime.StringDecoder;

public final class EmptyStringPredicate extends FunctionReferenceImpl implements Function1 {

    public static final EmptyStringPredicate INSTANCE = new EmptyStringPredicate();

    public EmptyStringPredicate(){
        super(1, StringsKt.class, StringDecoder.decode(""), StringDecoder.decode(""), 1);
    }

    public final boolean isEmpty(String str) {
        return str.length() == 0;
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument fails the cast, and null fails at length().
        return isEmpty((String) obj);
    }
}
