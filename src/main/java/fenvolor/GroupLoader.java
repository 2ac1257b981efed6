package fenvolor;

import kotlin.Unit;
import aooios.li_2;
import aooios.lodlfo.doljeojf.efooe;
import aooios.lodlfo.fileol.idoelf.fod_2;
import aooios.lodlfo.ief_2;
import kotlin.jvm.functions.Function2;

import fiiie.idoelf.wjaojaoj;

import java.util.List;
import java.util.Map;

import li.protect.strings.runtime.StringDecoder;
import li.photo.editor.core.feature.edit.overlay.CutoutOptions;
import app.base.common.module.data.model.watermark.WatermarkRepository;

public final class GroupLoader extends fod_2 implements Function2<Object, Object, Object> {
    public int label;

    public GroupLoader(ief_2<? super GroupLoader> completion) {
        super(2, (ief_2) completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        efooe.efooe();
        if (label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        li_2.idjiwls($result);
        return WatermarkRepository.INSTANCE.getGroups();
    }

    @Override
    public final ief_2<Unit> create(Object value, ief_2<?> completion) {
        return (ief_2<Unit>) (ief_2) new GroupLoader((ief_2) completion);
    }

    public final Object invoke(wjaojaoj p1, ief_2<? super Map<String, ? extends List<CutoutOptions>>> p2) {
        return ((GroupLoader) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((wjaojaoj) p1, (ief_2) p2);
    }
}
