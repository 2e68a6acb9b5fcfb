package app.paywall;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The paywall's save-plan route in the compiled form ScreenLambda calls it (modifier, the success
 * callback, the composer and its change flags): SavePlanScreenContent, with the plain modifier for
 * a null one.
 */
public final class SavePlanScreen {
    private SavePlanScreen() {
    }

    public static void Content(Modifier modifier, Function0<Unit> onContinue, Composer composer, int changed) {
        SavePlanScreenContentKt.SavePlanScreenContent(modifier != null ? modifier : Modifier.Companion, onContinue, composer, 0);
    }
}
