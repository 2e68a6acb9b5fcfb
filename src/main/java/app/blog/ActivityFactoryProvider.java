/*
 * Wraps a BlogActivity as a no-argument Kotlin function; each invoke call asks the activity for
 * its default view-model provider factory anew, so nothing is cached here.
 */
package app.blog;

import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogActivity;

/** Supplies the activity's default view-model provider factory. */
public final class ActivityFactoryProvider implements kotlin.jvm.functions.Function0 {

    public final BlogActivity activity;

    public ActivityFactoryProvider(BlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
