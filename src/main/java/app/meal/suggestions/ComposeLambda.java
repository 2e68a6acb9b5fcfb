/*
 * Two-argument Compose content function whose arity field picks which of two composable calls it
 * makes; INSTANCE_ONE and INSTANCE_ZERO are the two shared variants.
 */
package app.meal.suggestions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public static final ComposeLambda INSTANCE_ONE = new ComposeLambda(1);
    public static final ComposeLambda INSTANCE_ZERO = new ComposeLambda(0);

    public final int arity;

    public ComposeLambda(int arity) {
        this.arity = arity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any nonzero arity takes this branch, so only 0 reaches the second one.
        if (this.arity != 0) {
            Composer $composer = (Composer) obj;
            ComposerImpl composerImpl;
            // The changed flags masked with 11 must equal 2, as for 2 or 6, and the composer must
            // be skipping for the group to be skipped; for 3, 3 & 11 = 3, so the content runs.
            if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) $composer).getSkipping()) {
                composerImpl.skipToGroupEnd();
            } else {
                com.facebook.appevents.m_2.a($composer, 0);
            }
            return Unit.INSTANCE;
        }
        Composer $composer2 = (Composer) obj;
        ComposerImpl composerImpl2;
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl2 = (ComposerImpl) $composer2).getSkipping()) {
            composerImpl2.skipToGroupEnd();
        } else {
            com.facebook.appevents.m_2.o($composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
