// Stands in for the minified androidx.core.view.B: the runnables SoftwareKeyboardControllerCompat
// posts to a focused view (kind 0 shows the soft keyboard for the view, any other kind hides it).
package androidx.core.view;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class B_2 implements Runnable {
    private final View view;
    private final int kind;

    public B_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        InputMethodManager imm =
                (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (kind == 0) {
            imm.showSoftInput(view, 0);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
