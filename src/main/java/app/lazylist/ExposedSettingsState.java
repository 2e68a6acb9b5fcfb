package app.lazylist;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.LayoutDirection;
import app.provider.LazyListProvider;
import java.util.HashSet;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

/**
 * Written from its two subclasses, its frames and ToggleKeyLambda (no file declares it): a reorderable
 * lazy list's drag state, as the reorderable library's ReorderableLazyCollectionState. scrollBy starts
 * a drag on an item key (scrolling the item fully into view first), measure moves the dragged item
 * onto a target item through the onMove state's lambda, layout ends the drag (stops the edge scroller,
 * clears the dragged key).
 */
public class ExposedSettingsState {
   public final LazyListMeasureHost host;
   public final CoroutineScope scope;
   public final MutableState onMoveState;
   public final float scrollThreshold;
   public final AbsolutePixelPadding scrollThresholdPadding;
   public final LazyListSnapshot scroller;
   public final ChartDrawBlock keyListener;
   public final LayoutDirection layoutDirection;
   public final Function2 shouldItemMove;
   public final int flags;
   public final HashSet<String> toggledKeys = new HashSet<>();
   public final MutableState<String> draggedKey = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
   /** The packed Offset at which the current drag started. */
   public long dragStartOffset;

   public ExposedSettingsState(LazyListMeasureHost var1, CoroutineScope var2, MutableState var3, float var4, AbsolutePixelPadding var5, LazyListSnapshot var6, ChartDrawBlock var7, LayoutDirection var8, Function2 var9, int var10) {
      this.host = var1;
      this.scope = var2;
      this.onMoveState = var3;
      this.scrollThreshold = var4;
      this.scrollThresholdPadding = var5;
      this.scroller = var6;
      this.keyListener = var7;
      this.layoutDirection = var8;
      this.shouldItemMove = var9;
      this.flags = var10;
   }

   /** The visible item under the given key, or null. */
   public final LazyListItemInfo itemWithKey(Object var1) {
      List var2 = this.host.getMeasureScope().getVisibleItems(this.scrollThresholdPadding);
      for (Object var3 : var2) {
         if (var3 instanceof LazyListItemInfo && ((LazyListItemInfo)var3).getKey().equals(var1)) {
            return (LazyListItemInfo)var3;
         }
      }
      return null;
   }

   private void setDraggedKey(String var1) {
      this.draggedKey.setValue(var1);
      if (this.keyListener != null) {
         this.keyListener.onDraggedKeyChanged(var1);
      }
   }

   /** Starts a drag of key's item at the packed offset; an item cut off at the start is scrolled in first. */
   public Object scrollBy(long var1, Continuation var3, String var4) {
      LazyListScrollContinuation var5;
      if (var3 instanceof LazyListScrollContinuation && (((LazyListScrollContinuation)var3).stateBits & Integer.MIN_VALUE) != 0) {
         var5 = (LazyListScrollContinuation)var3;
         var5.stateBits -= Integer.MIN_VALUE;
      } else {
         var5 = new LazyListScrollContinuation(this, frame(var3));
         var5.stateHolder = this;
         var5.key = var4;
         var5.offset = var1;
      }
      Object var6 = var5.resultValue;
      switch (var5.stateBits) {
         case 0:
            var5.item = this.itemWithKey(var5.key);
            if (var5.item == null) {
               return Unit.INSTANCE;
            }
            if (var5.item.getStartOffset() < 0L) {
               var5.stateBits = 1;
               var6 = this.host.scrollBy((float)var5.item.getStartOffset(), AnimationSpecKt.spring(1f, 1500f, null), var5);
               if (var6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                  return var6;
               }
            }
            break;
         case 1:
            ResultKt.throwOnFailure(var6);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      var5.stateHolder.dragStartOffset = var5.offset;
      var5.stateHolder.setDraggedKey(var5.key);
      return Unit.INSTANCE;
   }

   /** Moves the dragged item onto the target item (data, a LazyListItemInfo) through the onMove lambda. */
   public static Object measure(ExposedSettingsState var0, LazyListProvider var1, Object var2, Continuation var3) {
      LazyListMeasureContinuation var4;
      if (var3 instanceof LazyListMeasureContinuation && (((LazyListMeasureContinuation)var3).stateBits & Integer.MIN_VALUE) != 0) {
         var4 = (LazyListMeasureContinuation)var3;
         var4.stateBits -= Integer.MIN_VALUE;
      } else {
         var4 = new LazyListMeasureContinuation(var0, frame(var3));
         var4.stateHolder = var0;
         var4.provider = var1;
         var4.data = var2;
      }
      Object var5 = var4.resultValue;
      switch (var4.stateBits) {
         case 0:
            String var6 = var4.stateHolder.draggedKey.getValue();
            var4.item = var6 == null ? null : var4.stateHolder.itemWithKey(var6);
            if (var4.item == null || !(var4.data instanceof LazyListItemInfo) || var4.item.getIndex() == ((LazyListItemInfo)var4.data).getIndex()) {
               return Unit.INSTANCE;
            }
            var4.stateBits = 1;
            var5 = ((Function4)var4.stateHolder.onMoveState.getValue()).invoke(var4.stateHolder.scope, var4.item, var4.data, var4);
            if (var5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return var5;
            }
            return Unit.INSTANCE;
         case 1:
            ResultKt.throwOnFailure(var5);
            return Unit.INSTANCE;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
   }

   /** Ends the drag: stops the edge scroller, then clears the dragged key. */
   public static Object layout(ExposedSettingsState var0, LazyListSpec var1, Continuation var2) {
      LazyListLayoutContinuation var3;
      if (var2 instanceof LazyListLayoutContinuation && (((LazyListLayoutContinuation)var2).stateBits & Integer.MIN_VALUE) != 0) {
         var3 = (LazyListLayoutContinuation)var2;
         var3.stateBits -= Integer.MIN_VALUE;
      } else {
         var3 = new LazyListLayoutContinuation(var0, frame(var2));
         var3.stateHolder = var0;
         var3.spec = var1;
      }
      Object var4 = var3.resultValue;
      switch (var3.stateBits) {
         case 0:
            var3.stateBits = 1;
            var4 = var3.stateHolder.scroller.waitFor(var3);
            if (var4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return var4;
            }
            break;
         case 1:
            ResultKt.throwOnFailure(var4);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      var3.stateHolder.setDraggedKey(null);
      return Unit.INSTANCE;
   }

   /** The caller's continuation as the frame classes' completion (a pass-through frame if it is not one). */
   static coroutine3.ContinuationImpl frame(Continuation var0) {
      return var0 instanceof coroutine3.ContinuationImpl ? (coroutine3.ContinuationImpl)var0 : new PassFrame(var0);
   }

   private static final class PassFrame extends coroutine3.ContinuationImpl {
      PassFrame(Continuation var1) {
         super(var1);
      }

      @Override
      protected Object invokeSuspend(Object var1) {
         return var1;
      }
   }
}
