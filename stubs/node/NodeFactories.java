// Readable name the decompiled Compose code of util/AppUtils.kt gives to ComposeUiNode.Companion (package
// node): the node constructor and the setters that layouts hand to Updater.set.
package node;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NodeFactories {
    private NodeFactories() {
    }

    /** ComposeUiNode.Constructor */
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /** The same constructor and setters under the names the account screens read them by. */
    public static final Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();

    public static final Function2<ComposeUiNode, androidx.compose.runtime.CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    public static final Function2<ComposeUiNode, Integer, Unit> setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /** ComposeUiNode.SetModifier */
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

    /** The node constructor under the name the meal suggestion cards read it by (com.bumptech.glide.d_2). */
    public static final Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
}
