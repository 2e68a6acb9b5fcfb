// Composables of several libraries that the minifier merged into one class (Wl.e_2), in their compiled
// form: f is Compose UI's Dialog(onDismissRequest, properties, content); m is Lottie's
// LottieAnimation(composition, progress, modifier, ...) as the minified calls make it, with every
// parameter after the modifier at its default (the calls' $default mask sets them all; three of
// them the minifier dropped). The class's other letters are not written yet.
// v(composer, changed) is an app composable no file describes: a plain stand-in that emits nothing.
package Wl;

import android.graphics.Typeface;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.RenderMode;
import com.airbnb.lottie.compose.LottieAnimationKt;
import com.airbnb.lottie.compose.LottieDynamicProperties;

import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    private e_2() {
    }

    // $default bits of LottieAnimation's parameters after composition, progress and modifier.
    private static final int LOTTIE_DEFAULTS = 0x1FFF8;

    /** Dialog(onDismissRequest, properties, content) with $changed and $default. */
    public static void f(Function0 onDismissRequest, DialogProperties properties, Function2 content, Composer composer,
            int changed, int defaults) {
        AndroidDialog_androidKt.Dialog(onDismissRequest, properties, content, composer, changed, defaults);
    }

    /** LottieAnimation(composition, progress, modifier) with $changed, $changed1 and $default. */
    public static void m(LottieComposition composition, Function0 progress, Modifier modifier, boolean outlineMasksAndMattes,
            boolean applyOpacityToLayers, boolean enableMergePaths, boolean renderModeFlag, RenderMode renderMode,
            boolean maintainOriginalImageBounds, LottieDynamicProperties dynamicProperties, Alignment alignment,
            boolean clipToCompositionBounds, Object unused, boolean clipTextToBoundingBox, Composer composer,
            int changed, int changed1, int defaults) {
        LottieAnimationKt.LottieAnimation(composition, progress, modifier, false, false, false, false,
                (RenderMode) null, false, (LottieDynamicProperties) null, (Alignment) null, (ContentScale) null, false,
                false, (Map<String, ? extends Typeface>) null, (AsyncUpdates) null, false, composer, changed, changed1,
                defaults | LOTTIE_DEFAULTS);
    }

    /**
     * An app composable with no parameters that the minifier merged in here; no file tells what it
     * shows, so this stand-in emits nothing (app.priveria.ui.DispatchLambda calls it in compiled form).
     */
    public static void v(Composer composer, int changed) {
    }
}
