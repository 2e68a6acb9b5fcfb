// Readable name the decompiled paywall screen (app/paywall/PaywallScreenKt.kt) gives to Compose UI's
// ComposeUiNode.Companion (package node): the node constructor and the setters layouts hand to
// Updater.set.
package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUiNodes {
    private ComposeUiNodes() {
    }

    /** ComposeUiNode.Constructor */
    public static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2 setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** ComposeUiNode.SetModifier */
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
}
