package app.ui.helpers2;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;

/**
 * Helpers of the hand-expanded composables and the share coroutines: the activity behind a
 * context, the system dark theme and clipping to a shape.
 */
public final class AppUiHelpers {
    private AppUiHelpers() {
    }

    /**
     * The ComponentActivity that context is or wraps, following base contexts; null when there is
     * none (an application or service context).
     */
    public static ComponentActivity findComponentActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof ComponentActivity) {
                return (ComponentActivity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        return null;
    }

    public static ComponentActivity getActivity(Context context) {
        return findComponentActivity(context);
    }

    /** The coloured text (ColoredText) in the compiled form ColorTransitionLambda calls it: colours, text, composer, changed. */
    public static void coloredText(long startColor, long endColor, String text, Composer composer, int changed) {
        ColoredTextKt.ColoredText(startColor, endColor, text, composer, changed);
    }

    /** Whether the system is in dark theme, read in composition. */
    public static boolean isDarkTheme(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer, 0);
    }

    /** modifier clipped to shape: content outside the shape is not drawn. */
    public static Modifier withLayerDefaults(Modifier modifier, Shape shape) {
        return ClipKt.clip(modifier, shape);
    }
}
