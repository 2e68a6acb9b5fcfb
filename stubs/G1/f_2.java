// Stand-in for Compose UI node helpers as the minifier left them (G1.f_2): i(node, local) is
// CompositionLocalConsumerModifierNode.currentValueOf(local), m(node) DrawModifierNode.invalidateDraw().
package G1;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.DrawModifierNodeKt;

public final class f_2 {
    private f_2() {
    }

    /** node.currentValueOf(local) */
    public static <T> T i(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    /** node.invalidateDraw() */
    public static void m(DrawModifierNode node) {
        DrawModifierNodeKt.invalidateDraw(node);
    }
}
