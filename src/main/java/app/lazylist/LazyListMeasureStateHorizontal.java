/*
 * Concrete ExposedSettingsState with no members of its own; the constructor forwards all ten
 * arguments, such as host, scope, padding, snapshot and layout direction, to the base class
 * unchanged.
 */
package app.lazylist;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.runtime.MutableState;

public final class LazyListMeasureStateHorizontal extends ExposedSettingsState {
   public LazyListMeasureStateHorizontal(LazyListMeasureHost var1, CoroutineScope var2, MutableState var3, float var4, AbsolutePixelPadding var5, LazyListSnapshot var6, ChartDrawBlock var7, LayoutDirection var8, Function2 var9, int var10) {
      super(var1, var2, var3, var4, var5, var6, var7, var8, var9, var10);
   }
}
