// Stand-in for Compose UI node helpers as the minifier left them (G1.f_2): i(node, local) is
// CompositionLocalConsumerModifierNode.currentValueOf(local).
package G1;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;

public final class f_2 {
    private f_2() {
    }

    /** node.currentValueOf(local) */
    public static <T> T i(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }
}
