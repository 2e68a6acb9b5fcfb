// Plain stand-in for the module of Play in-app review's component as the minifier left it (Ra.e_2; the
// library is not served): the context the component's providers are built from (d) and the flag it is
// created with (b). jb.AppUtils.getSharedComponent builds it; app.binding.LayoutBinding kind 18 reads d.
package Ra;

import android.content.Context;

public class e_2 {
    public final Context d;
    public final boolean b;

    public e_2(Context d, boolean b) {
        this.d = d;
        this.b = b;
    }
}
