// Plain stand-in for a class of Play in-app review's component as the minifier left it (Ra.h_2; the
// library is not served): built by app.binding.LayoutBinding kind 18 from the module's context (a) and
// the value another provider gives (b), which it keeps.
package Ra;

import android.content.Context;

public class h_2 {
    public final Context a;
    public final i_2 b;

    public h_2(Context a, i_2 b) {
        this.a = a;
        this.b = b;
    }
}
