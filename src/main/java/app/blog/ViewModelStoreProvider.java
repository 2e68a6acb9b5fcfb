/*
 * Lets the activity's view-model store and creation extras be read lazily through a Kotlin
 * no-argument function, with the value fetched anew on each invoke call.
 */
package app.blog;

import com.dalrivo.technologies.Draleto.refactor.ui.universalSearch.BlogActivity;

/**
 * Supplies the activity's view-model store (selectors 0 and 2) or its default
 * view-model creation extras (other selectors).
 */
public final class ViewModelStoreProvider implements kotlin.jvm.functions.Function0 {

    public final int selector;

    public final BlogActivity activity;

    public ViewModelStoreProvider(BlogActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 2 give the store; 1, 3 or -1 all give the creation extras.
        switch (selector) {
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
