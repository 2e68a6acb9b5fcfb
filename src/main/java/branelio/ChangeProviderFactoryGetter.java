/*
 * A no-argument function object that defers the factory lookup. Each invoke asks the held activity
 * for its default ViewModel provider factory.
 */
package branelio;

import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider.ChangeProviderActivity;

import kotlin.jvm.functions.Function0;

/** Supplies the activity's default ViewModel factory. */
public final class ChangeProviderFactoryGetter implements Function0 {
    public final ChangeProviderActivity activity;
    public ChangeProviderFactoryGetter(
            ChangeProviderActivity activity) {
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        // Nothing is cached; every call goes back to the activity.
        return activity.getDefaultViewModelProviderFactory();
    }
}
