// Stand-in for Compose UI's ComposeUiNode.Companion as the minifier left it (G1.j_2): its node
// constructor and setters read as static fields.
package G1;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class j_2 {
    private j_2() {
    }

    /** ComposeUiNode.Constructor */
    public static final Function0<ComposeUiNode> b = ComposeUiNode.Companion.getConstructor();

    /** ComposeUiNode.SetModifier */
    public static final Function2<ComposeUiNode, Modifier, Unit> d = ComposeUiNode.Companion.getSetModifier();

    /** ComposeUiNode.SetResolvedCompositionLocals */
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> e = ComposeUiNode.Companion.getSetResolvedCompositionLocals();

    /** ComposeUiNode.SetMeasurePolicy */
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> f = ComposeUiNode.Companion.getSetMeasurePolicy();

    /** ComposeUiNode.SetCompositeKeyHash */
    public static final Function2<ComposeUiNode, Integer, Unit> g = ComposeUiNode.Companion.getSetCompositeKeyHash();
}
