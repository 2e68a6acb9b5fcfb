// Stand-in for the statics the minifier left in androidx.compose.ui.draw as a (a_2): c is
// Modifier.drawWithContent(onDraw) (DrawModifierKt), a Modifier.drawBehind(onDraw), handed on to the
// library.
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {
    }

    /** modifier.drawWithContent(onDraw) */
    @SuppressWarnings("unchecked")
    public static Modifier c(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawWithContent(modifier, onDraw);
    }

    /** modifier.drawBehind(onDraw) */
    @SuppressWarnings("unchecked")
    public static Modifier a(Modifier modifier, Function1 onDraw) {
        return DrawModifierKt.drawBehind(modifier, onDraw);
    }
}
