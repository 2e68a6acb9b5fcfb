/*
 * Scrolls a ScrollableState in steps for as long as a callback reports distance left, and can
 * cancel a running scroll job and wait for it to end. prefetch is a suspending loop that reads the
 * callback, scrolls by the offset capped to that distance, waits 16 ms and repeats. Its position
 * and values live in a LazyListPrefetchContinuation, so each suspension can resume where it left
 * off. waitFor cancels the job and joins it before clearing the field. Both return
 * COROUTINE_SUSPENDED while paused and Unit when finished.
 */
package app.lazylist;

import androidx.compose.foundation.gestures.ScrollExtensionsKt;
import androidx.compose.foundation.gestures.ScrollableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * Written from LazyListPrefetchContinuation and LazyListWaitContinuation (no file declares it): the
 * drag's edge scroller, as the reorderable library's Scroller. prefetch scrolls the list by offset
 * pixels a frame while the callback's remaining distance is above zero; waitFor cancels the running
 * scroll job and waits for it to end.
 */
public class LazyListSnapshot {
   public final ScrollableState scrollState;
   public Function0 callback;
   public float offset;
   public Job job;

   public LazyListSnapshot(ScrollableState var1) {
      this.scrollState = var1;
   }

   public static Object prefetch(LazyListSnapshot var0, Continuation var1) {
      LazyListPrefetchContinuation var2;
      // A set high bit marks a resume of this same frame, so the bit is cleared and the saved
      // state reused; any other continuation gets a fresh frame.
      if (var1 instanceof LazyListPrefetchContinuation && (((LazyListPrefetchContinuation)var1).stateBits & Integer.MIN_VALUE) != 0) {
         var2 = (LazyListPrefetchContinuation)var1;
         var2.stateBits -= Integer.MIN_VALUE;
      } else {
         var2 = new LazyListPrefetchContinuation(var0, ExposedSettingsState.frame(var1));
         var2.stateHolder = var0;
         // Callback and offset are copied once, so changing the fields while the loop runs does
         // not change its step.
         var2.callback = var0.callback;
         var2.offset = var0.offset;
      }
      Object var3 = var2.resultValue;
      while (true) {
         switch (var2.stateBits) {
            case 0:
               float var4 = ((Number)var2.callback.invoke()).floatValue();
               // The loop ends when no distance remains or the offset is zero, since a zero step
               // would never finish.
               if (var4 <= 0f || var2.offset == 0f) {
                  return Unit.INSTANCE;
               }
               // The step keeps the offset's sign with its size capped at the remaining distance:
               // an offset of -30 with 12 left gives -12.
               float var5 = Math.min(Math.abs(var2.offset), var4) * Math.signum(var2.offset);
               // The state is set before suspending so that a resume enters case 1 and does not
               // scroll again.
               var2.stateBits = 1;
               var3 = ScrollExtensionsKt.scrollBy(var2.stateHolder.scrollState, var5, var2);
               if (var3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                  return var3;
               }
               // fall through
            case 1:
               ResultKt.throwOnFailure(var3);
               var2.stateBits = 2;
               // Sixteen milliseconds spaces the steps at about one per frame.
               var3 = DelayKt.delay(16L, var2);
               if (var3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                  return var3;
               }
               // fall through
            case 2:
               ResultKt.throwOnFailure(var3);
               // Resetting to 0 makes the while loop read the callback again.
               var2.stateBits = 0;
               break;
            default:
               throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
         }
      }
   }

   public Object waitFor(Continuation var1) {
      LazyListWaitContinuation var2;
      if (var1 instanceof LazyListWaitContinuation && (((LazyListWaitContinuation)var1).stateBits & Integer.MIN_VALUE) != 0) {
         var2 = (LazyListWaitContinuation)var1;
         var2.stateBits -= Integer.MIN_VALUE;
      } else {
         var2 = new LazyListWaitContinuation(this, ExposedSettingsState.frame(var1));
         var2.stateHolder = this;
      }
      Object var3 = var2.resultValue;
      switch (var2.stateBits) {
         case 0:
            Job var4 = this.job;
            // With no job there is nothing to cancel or wait for.
            if (var4 == null) {
               return Unit.INSTANCE;
            }
            var2.stateBits = 1;
            var3 = JobKt.cancelAndJoin(var4, var2);
            if (var3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return var3;
            }
            // fall through
         case 1:
            ResultKt.throwOnFailure(var3);
            var2.stateHolder.job = null;
            return Unit.INSTANCE;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
   }
}
