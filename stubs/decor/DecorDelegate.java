// Stand-in for the status-guard state of AppCompat's AppCompatDelegateImpl (its mContext, mSubDecor,
// mActionModeView, mStatusGuard, mTempRect1/2 and mOverlayActionMode, package-private there): the
// window's content root, the action mode bar shown over it, and the view that tints the status bar
// area while the action mode bar is shown. The insets listener of app.adapter2.ProxyHandler keeps
// them in step with the window insets.
package decor;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class DecorDelegate {
    public final Context context;
    /** The window's content root, which the status guard is added to. */
    public final ViewGroup subDecor;
    /** The action mode bar, or null while no action mode bar exists. */
    public View actionModeView;
    /** Tints the status bar area above the action mode bar; created on first need. */
    public View statusGuard;
    /** Scratch rects for the inset computation, allocated together on first use. */
    public Rect tempRect;
    public Rect localTempRect;
    /** Whether the action mode bar is drawn over the content instead of pushing it down. */
    public boolean overlayActionMode;

    public DecorDelegate(Context context, ViewGroup subDecor) {
        this.context = context;
        this.subDecor = subDecor;
    }
}
