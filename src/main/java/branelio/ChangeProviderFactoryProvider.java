/*
 * A no-argument function object whose invoke asks the held activity for its default ViewModel
 * provider factory. The lookup happens only when a caller invokes it.
 */
package branelio;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderActivity;

import kotlin.jvm.functions.Function0;

/** Supplies the activity's default ViewModel factory. */
public final class ChangeProviderFactoryProvider implements Function0 {
    public final ChangeProviderActivity activity;
    public ChangeProviderFactoryProvider(
            ChangeProviderActivity activity) {
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        // The result is not kept, so each call queries the activity again.
        return activity.getDefaultViewModelProviderFactory();
    }
}
