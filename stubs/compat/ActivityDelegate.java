// Stands in for the panel bookkeeping of AppCompatDelegateImpl (package-private in appcompat) as
// the minifier left it: the activity's window, its panels, whether it has an action bar and
// whether it was destroyed; closing a panel removes its view and tells the window callback.
package compat;

import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

public class ActivityDelegate {
    public final Window window;
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;

    public ActivityDelegate(Window window) {
        this.window = window;
    }

    /** Tells the window callback that an open panel closed, unless the activity is destroyed. */
    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        if (panel != null && !panel.isOpen) {
            return;
        }
        Window.Callback callback = window.getCallback();
        if (!destroyed && callback != null) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /** Removes the panel's view from the window and resets it; doCallback also tells the callback. */
    public void closePanel(PanelState panel, boolean doCallback) {
        WindowManager windowManager = (WindowManager) window.getContext().getSystemService("window");
        if (windowManager != null && panel.isOpen && panel.decorView != null) {
            windowManager.removeView(panel.decorView);
            if (doCallback) {
                callOnPanelClosed(panel.featureId, panel, null);
            }
        }
        panel.isPrepared = false;
        panel.isHandled = false;
        panel.isOpen = false;
    }
}
