// Stand-in for the parts of AppCompat's ToolbarActionBar that its menu callback reads (its
// mDecorToolbar and mWindowCallback, package-private there): the toolbar the action bar is drawn with
// and the window callback that opens and closes the options panel.
package decor;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class ToolbarDelegate {
    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarDelegate(Toolbar toolbar, Window.Callback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }

    /** The decor wrapper around the toolbar (AppCompat's ToolbarWidgetWrapper). */
    public static final class DecorToolbar {
        public final Toolbar toolbar;

        public DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
