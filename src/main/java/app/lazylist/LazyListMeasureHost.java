/*
 * Host contract covering item placement, the measure scope, viewport size, first index and a
 * suspending, animated scroll.
 */
package app.lazylist;

import androidx.compose.animation.core.AnimationSpec;

public interface LazyListMeasureHost {
   void placeItems(int var1, int var2);

   LazyListMeasureScope getMeasureScope();

   int getViewportSize();

   Object scrollBy(float var1, AnimationSpec var2, LazyListScrollContinuation var3);

   int getFirstIndex();
}
