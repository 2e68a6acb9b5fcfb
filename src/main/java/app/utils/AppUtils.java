package app.utils;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The body-measurement card's parts in the compiled form app.paywall.ScreenLambda calls them
 * (the composer and its change flags last); each hands on to its composable in ProgressCardContent.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void renderProgressCardHeader(Function0<Unit> onClose, Composer composer, int changed) {
        ProgressCardContentKt.ProgressCardHeader(onClose, composer, 0);
    }

    public static void renderProgressInfo(Composer composer, int changed) {
        ProgressCardContentKt.ProgressCardInfo(composer, 0);
    }

    public static void renderProgressNutrition(Composer composer, int changed) {
        ProgressCardContentKt.ProgressCardNutrition(composer, 0);
    }
}
