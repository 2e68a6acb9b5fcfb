/*
 * Holds a BlogActivity and, as a no-argument Kotlin function, returns whatever factory the
 * activity reports on each call; no result is kept between calls.
 */
package app.blog;

import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogActivity;

/** Adapter of {@code this.activity.getDefaultViewModelProviderFactory()}. */
public final class BlogActivityFactoryProvider implements kotlin.jvm.functions.Function0 {

    public final BlogActivity activity;

    public BlogActivityFactoryProvider(BlogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
