// Stand-in for the back handling of AndroidX's FragmentManager as the minifier left it in
// app/actions/FragmentActionHandler (kind 24: androidx.fragment.app.g0_2 with x(true), h.b, O() and
// the dispatcher): FragmentManager.handleOnBackPressed(), which the library keeps package-private.
package androidx.fragment.app;

public final class FragmentManagerBack {
    private FragmentManagerBack() {
    }

    /**
     * Runs the pending transactions, then pops the back stack when the manager's back callback is
     * enabled, else hands the press on to the activity's dispatcher.
     */
    public static void handleOnBackPressed(FragmentManager fragmentManager) {
        fragmentManager.handleOnBackPressed();
    }
}
