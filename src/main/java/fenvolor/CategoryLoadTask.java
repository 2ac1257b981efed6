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
import app.base.core.feature.editor.watermark.model.MediaItem;
import app.base.core.feature.editor.watermark.model.WatermarkRepository;

public final class CategoryLoadTask extends fod_2 implements Function2<Object, Object, Object> {

   public int label;

   @Override
   public final Object invokeSuspend(Object $result) {
      efooe.efooe();
      switch(this.label) {
      case 0:
         li_2.idjiwls($result);
         return WatermarkRepository.INSTANCE.loadGroupedItems();
      default:
         throw new IllegalStateException(StringDecoder.decode(""));
      }
   }

   public CategoryLoadTask(ief_2<? super CategoryLoadTask> completion) {
        super(2, (ief_2) completion);
   }

   @Override
   public final ief_2<Unit> create(Object value, ief_2<?> completion) {
      return (ief_2<Unit>) (ief_2) new CategoryLoadTask((ief_2) completion);
   }

   public final Object invoke(wjaojaoj scope, ief_2<? super Map<String, ? extends List<MediaItem>>> completion) {
      return ((CategoryLoadTask) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return invoke((wjaojaoj) scope, (ief_2) completion);
   }
}
