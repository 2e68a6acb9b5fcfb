// Stand-in for the activity-result contract the minifier left in androidx.fragment.app as X. Every
// call site builds it as X(false) (one as X(8)) and most launch an Intent and read an ActivityResult (resultCode,
// data), so it hands each step on to androidx.activity's StartActivityForResult. The flag is kept but
// changes nothing there.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

public final class X extends ActivityResultContract<Intent, ActivityResult> {
    private final ActivityResultContracts.StartActivityForResult delegate =
            new ActivityResultContracts.StartActivityForResult();

    /** The flag the minified constructor takes. */
    public final boolean flag;

    public X(boolean flag) {
        this.flag = flag;
    }

    /**
     * The merged contract's int-tagged constructor (kind 8: UiHelpers.MenuScreen opening the app's
     * notification settings); it starts an activity for its result like the others.
     */
    public X(int kind) {
        this.flag = kind != 0;
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return delegate.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return delegate.parseResult(resultCode, intent);
    }
}
