/*
 * A stateless singleton composable lambda that, inside one replaceable group, creates and returns
 * a new EmptyPanelState(0) rather than Unit.
 */
package app.calendar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import getCompleteData.EmptyPanelState;

public final class EmptyPanelLambda implements Function2 {

    public static final EmptyPanelLambda INSTANCE = new EmptyPanelLambda();

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // The composer must be a ComposerImpl, or ClassCastException is thrown; the second
        // argument must be a non-null Number.
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(-1201963330);

        EmptyPanelState panelState = new EmptyPanelState(0);
        composerImpl.setSkipping(false);
        composerImpl.endReplaceableGroup();
        return panelState;
    }
}
