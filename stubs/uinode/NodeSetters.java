// Readable name the decompiled Compose code gives to the node constructor and setters of Compose UI's
// ComposeUiNode.Companion (package uinode), which layouts hand to Updater.set.
package uinode;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NodeSetters {
    private NodeSetters() {
    }

    /** ComposeUiNode.Constructor: creates the layout node. */
    public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2 SET_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.SetModifier */
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();
}
