/*
 * Runs WatermarkRepository.INSTANCE.loadGroupedItems() as a coroutine body.
 * WatermarkTabView.loadCategories passes it to withContext on the IO dispatcher, so the grouped
 * items are built off the main thread. The body has no suspension point: label 0 returns the map
 * at once and any other label throws. create makes a fresh instance for each start, and invoke
 * creates one and runs it with Unit as the first result.
 */
package fenvolor;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import java.util.Map;

import li.protect.strings.runtime.StringDecoder;
import app.base.core.feature.editor.watermark.model.MediaItem;
import app.base.core.feature.editor.watermark.model.WatermarkRepository;

public final class CategoryLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {

   public int label;

   @Override
   public final Object invokeSuspend(Object $result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch(this.label) {
      case 0:
         // Rethrows if the coroutine was resumed with a failure before the load starts.
         ResultKt.throwOnFailure($result);
         return WatermarkRepository.INSTANCE.loadGroupedItems();
      default:
         throw new IllegalStateException(StringDecoder.decode(""));
      }
   }

   public CategoryLoadTask(Continuation<? super CategoryLoadTask> completion) {
        super(2, (Continuation) completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new CategoryLoadTask((Continuation) completion);
   }

   public final Object invoke(CoroutineScope scope, Continuation<? super Map<String, ? extends List<MediaItem>>> completion) {
      return ((CategoryLoadTask) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      return invoke((CoroutineScope) scope, (Continuation) completion);
   }
}
