// Readable names the decompiled Compose content of app/ui/compose2/ComposeContentLambda.kt gives to
// Compose UI's ComposeUiNode.Companion (package node): the node constructor and the setters layouts
// hand to Updater.set (the same values as node.ComposeUiNodes, under that file's names).
package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NodeSetters {
    private NodeSetters() {
    }

    /** ComposeUiNode.Constructor */
    public static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** ComposeUiNode.SetModifier */
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
}
