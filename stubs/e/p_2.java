// Stand-in for androidx.activity's EdgeToEdge.enableEdgeToEdge under the name the minifier left
// (e.p_2.a): a(activity, style, mask) with bit 1 of mask set means the status bar takes its default
// style and style is the navigation bar's; otherwise style is the status bar's and the navigation
// bar takes its default.
package e;

import android.graphics.Color;
import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;

public final class p_2 {
    private p_2() {
    }

    public static void a(ComponentActivity activity, C_2 style, int mask) {
        if ((mask & 1) != 0) {
            EdgeToEdge.enable(activity, SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT), style.toSystemBarStyle());
        } else {
            EdgeToEdge.enable(activity, style.toSystemBarStyle());
        }
    }
}
