/*
 * Contract for a suspending measure step that takes a pointer-input scope, several callbacks and
 * the caller's continuation.
 */
package app.lazylist;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface LazyLayoutMeasurer {
   Object measure(PointerInputScope var1, Function1 var2, kotlin.jvm.functions.Function0 var3, kotlin.jvm.functions.Function0 var4, Function2 var5, kotlin.coroutines.Continuation var6);
}
