package app.lazylist;

import app.compose.LayoutScope;
import app.measure.Constraints;
import kotlin.jvm.functions.Function2;

public interface LazyLayoutMeasurer {
   /**
    * May suspend; returns the suspension marker or a completion value.
    */
   Object measure(LayoutScope var1, Constraints var2, LazyLayoutItem var3, LazyLayoutItem var4, Function2 var5, LazyListResultCallback var6);
}
