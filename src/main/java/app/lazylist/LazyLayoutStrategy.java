/*
 * Implements LazyLayoutMeasurer by choosing between two FlowUtils measure routines based on an
 * integer kind; the two shared instances cover kind 0 and kind 1.
 */
package app.lazylist;

import androidx.compose.ui.input.pointer.PointerInputScope;
import app.flow2.FlowUtils;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyLayoutStrategy implements LazyLayoutMeasurer {
   public static final LazyLayoutStrategy alternateStrategy;
   public static final LazyLayoutStrategy defaultStrategy = new LazyLayoutStrategy(0);
   /**
    * Zero selects FlowUtils.measureDefault; any other value, including the 1 held by
    * alternateStrategy, selects measureAlternate.
    */
   public final int kind;

   static {
      alternateStrategy = new LazyLayoutStrategy(1);
   }

   public LazyLayoutStrategy(int var1) {
      this.kind = var1;
   }

   @Override
   public final Object measure(PointerInputScope var1, Function1 var2, kotlin.jvm.functions.Function0 var3, kotlin.jvm.functions.Function0 var4, Function2 var5, kotlin.coroutines.Continuation var6) {
      // All six arguments are forwarded unchanged, so the chosen routine may suspend on the
      // continuation given here.
      int var7 = this.kind;
      Object var8;
      if (var7 != 0) {
         var8 = FlowUtils.measureAlternate(var1, var2, var3, var4, var5, var6);
      } else {
         var8 = FlowUtils.measureDefault(var1, var2, var3, var4, var5, var6);
      }

      // Any result other than a suspension completes with Unit.
      if (var8 != CoroutineSingletons.COROUTINE_SUSPENDED) {
         var8 = Unit.INSTANCE;
      }

      return var8;
   }
}
