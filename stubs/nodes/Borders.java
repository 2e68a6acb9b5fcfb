// Readable name the decompiled cancel-flow screen (app/paywall/PaywallScreenKt.kt) gives to foundation's
// border modifier (package nodes), with the width in whole dp and the colour packed; it hands on to
// widgets.Controls.border.
package nodes;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class Borders {
    private Borders() {
    }

    /** modifier.border(width.dp, Color(color), shape) */
    public static Modifier border(Modifier modifier, int width, long color, Shape shape) {
        return widgets.Controls.border(modifier, (float) width, color, shape);
    }
}
