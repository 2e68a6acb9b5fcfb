// Readable name the decompiled Compose code gives to RowScope.weight (package app.layout): the weight
// of a child in a row, filling its share.
package app.layout;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class Weights {
    private Weights() {
    }

    /** modifier.weight(weight, fill = true) in a row */
    public static Modifier weight(Modifier modifier, float weight) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, true);
    }
}
