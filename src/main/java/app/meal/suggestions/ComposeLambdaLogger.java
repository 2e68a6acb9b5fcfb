/*
 * Compose content function bound to a MealSuggestionsSheet; each run reads the sheet's meal
 * suggestions ViewModel and passes it to one of two composable calls chosen by arity.
 */
package app.meal.suggestions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda que invoca el contenido compose del host
 */
public final class ComposeLambdaLogger implements Function2 {
    public final int arity;
    public final MealSuggestionsSheet host;

    public ComposeLambdaLogger(MealSuggestionsSheet host, int i) {
        this.arity = i;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Nonzero arity runs g_2.a and zero runs d_2.i; both pass the composer and 8 as changed
        // flags.
        if (this.arity != 0) {
            Composer $composer = (Composer) obj;
            ComposerImpl composerImpl;
            // Skipped only when the flags masked with 11 equal 2 and the composer is skipping, in
            // which case the ViewModel is not read at all.
            if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
                composerImpl.skipToGroupEnd();
            } else {
                com.facebook.appevents.g_2.a(this.host.getMealSuggestionsViewModel(), $composer, 8);
            }
            return Unit.INSTANCE;
        }
        Composer $composer2 = (Composer) obj;
        ComposerImpl composerImpl2;
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl2 = (ComposerImpl) $composer2).getSkipping()) {
            composerImpl2.skipToGroupEnd();
        } else {
            com.bumptech.glide.d_2.i(this.host.getMealSuggestionsViewModel(), $composer2, 8);
        }
        return Unit.INSTANCE;
    }
}
