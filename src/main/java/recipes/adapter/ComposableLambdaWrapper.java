package recipes.adapter;

import app.ui.helpers2.InterviewBannerKt;

/**
 * Composes the banner for the adapter. The second argument must be a Number, and every path
 * returns kotlin.Unit.INSTANCE.
 */
public final class ComposableLambdaWrapper implements kotlin.jvm.functions.Function2 {
    public final RecipesAdapter adapter;

    public ComposableLambdaWrapper(RecipesAdapter recipesAdapter) {
        this.adapter = recipesAdapter;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        // Values 2 and 6 pass the masked test below, while 3 and 10 do not.
        int intValue = ((Number) p2).intValue();
        // Skip recomposition when nothing changed and skipping is allowed.
        if ((intValue & 11) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            // When composerImpl.getSkipping() is false, the banner is still composed.
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            }
        }
        InterviewBannerKt.InterviewBanner(new InjectableBottomSheetHost(this.adapter, 3), composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
