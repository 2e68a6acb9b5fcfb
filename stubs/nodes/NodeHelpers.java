// Readable names the decompiled paywall screen (app/paywall/PaywallScreenKt.kt) gives to two outlined
// layout steps (package nodes), handing on to app.compose.nodes.NodeHelpers: writing a node's compound
// key hash, and a spacer of a height followed by the end of two groups.
package nodes;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class NodeHelpers {
    private NodeHelpers() {
    }

    /** Writes the compound key hash to the node (Updater.set of SetCompositeKeyHash) and remembers it. */
    public static void updateCompositeKeyHash(int hash, Composer composer, int value, Function2 setter) {
        app.compose.nodes.NodeHelpers.applyKeyHash(hash, composer, value, setter);
    }

    /** Spacer(modifier.height(height)), then the end of two groups (a node's when the flag is true). */
    public static void spacerThenEndTwice(Modifier modifier, float height, Composer composer, boolean endFirst,
            boolean endSecond) {
        app.compose.nodes.NodeHelpers.spacerAndEndNodes(modifier, height, composer, endFirst, endSecond);
    }
}
