// Readable name the decompiled Compose code gives to steps R8 outlined from compiled composables
// (package app.compose.nodes): writing a layout node's composite key hash, a number joined with its
// unit, and a trailing spacer that closes the enclosing node groups.
package app.compose.nodes;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class NodeHelpers {
    private NodeHelpers() {
    }

    /** Updater(composer).set(value, setter) for the composite key hash, remembering hash first. */
    public static void applyKeyHash(int hash, Composer composer, int value, Function2 setter) {
        composeutil.ComposeShortcuts.applyCompoundHash(hash, composer, value, setter);
    }

    /** The value's text followed by suffix ("12" and " g" give "12 g"). */
    public static String joinNumber(Object value, String suffix) {
        return String.valueOf(value) + suffix;
    }

    /**
     * Spacer(modifier.height(height.dp)), then the groups it ends: each true flag ends a node group
     * (endNode), a false one a replace group.
     */
    public static void spacerAndEndNodes(Modifier modifier, float height, Composer composer, boolean endFirst,
            boolean endSecond) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, height),
                composer, 0);
        end(composer, endFirst);
        end(composer, endSecond);
    }

    private static void end(Composer composer, boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
