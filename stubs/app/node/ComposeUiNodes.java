// Readable name the decompiled Compose code gives to Compose UI's ComposeUiNode.Companion (package
// app.node): the node constructor and setters that layouts hand to Updater.set, as fields and as
// getters.
package app.node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeUiNodes {
    private ComposeUiNodes() {
    }

    /** ComposeUiNode.Constructor */
    public static final Function0 CONSTRUCTOR = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2 SET_MEASURE_POLICY = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2 SET_LOCALS = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2 SET_KEY_HASH = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.SetModifier */
    public static final Function2 SET_MODIFIER = ComposeUiNode.Companion.getSetModifier();

    /** ComposeUiNode.Constructor */
    public static Function0 nodeConstructor() {
        return CONSTRUCTOR;
    }

    /** ComposeUiNode.SetModifier */
    public static Function2 setModifier() {
        return SET_MODIFIER;
    }
}
