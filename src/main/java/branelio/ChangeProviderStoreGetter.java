/*
 * A no-argument function object that returns either the activity's ViewModel store or its default
 * creation extras, depending on the value of which.
 */
package branelio;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderActivity;

import kotlin.jvm.functions.Function0;

/** Supplies the activity's ViewModel store (even kinds) or its default creation extras (odd kinds). */
public final class ChangeProviderStoreGetter implements Function0 {
    public final int which;
    public final ChangeProviderActivity activity;
    public ChangeProviderStoreGetter(
            ChangeProviderActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        // Only 0 and 2 return the store. The value 1 and every other value, such as 3, 4 or -1,
        // return the creation extras.
        switch (which) {
            case 0:
                return activity.getViewModelStore();
            case 1:
                return activity.getDefaultViewModelCreationExtras();
            case 2:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
