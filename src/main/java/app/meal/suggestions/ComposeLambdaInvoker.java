/*
 * Compose content function that, unless recomposition can skip it, builds a MainDashboardFragment
 * from the held RechangeFragment and the value 4 and passes it with the composer to i_2.h.
 */
package app.meal.suggestions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda que invoca el contenido compose del host
 */
public final class ComposeLambdaInvoker implements Function2 {

    public final RechangeFragment fragmentInstance;

    public ComposeLambdaInvoker(RechangeFragment fragmentInstance) {
        this.fragmentInstance = fragmentInstance;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ComposerImpl composerImpl;
        // Skips with skipToGroupEnd only when the flags masked with 11 equal 2 and the composer is
        // skipping.
        if ((((Number) obj2).intValue() & 11) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            com.facebook.appevents.i_2.h(
                    new MainDashboardFragment(fragmentInstance, 4), composer, 0
            );
        }
        return Unit.INSTANCE;
    }
}
