// Stand-in for the functions the minifier merged under Zd.r_2: Kotlin's toCollection(ArrayList), Compose's
// Modifier.alpha, IntSize packing, Offset.round() on packed values, lottie-compose's rememberLottieComposition
// and the app's PrimaryButton composable, each in the compiled form its callers use, handing on to the real function.
// R(composer, changed) is an app composable no file describes: a plain stand-in that emits nothing.
// d0 is the Compose runtime's SlotWriter.buildTrace (an internal of the runtime, public in its compiled
// form, so Java reaches it): the composition stack trace an applier error carries.
package Zd;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.IntOffsetKt;
import androidx.compose.ui.unit.IntSizeKt;

import com.airbnb.lottie.compose.LottieCompositionResult;
import com.airbnb.lottie.compose.LottieCompositionSpec;
import com.airbnb.lottie.compose.RememberLottieCompositionKt;

import java.util.ArrayList;
import java.util.Collection;

import autofit.FontSizeRange;
import buttons.PrimaryButtons;
import kotlin.jvm.functions.Function0;

public final class r_2 {
    private r_2() {
    }

    /** A new ArrayList holding the elements of collection (toCollection(ArrayList())). */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> t0(Collection<?> collection) {
        return new ArrayList<>((Collection<T>) collection);
    }

    /** IntSize(width, height), packed. */
    public static long M(int width, int height) {
        return IntSizeKt.IntSize(width, height);
    }

    /** Offset(packed).round(): the offset with each coordinate rounded to the nearest Int, packed. */
    public static long r0(long packedOffset) {
        float x = Float.intBitsToFloat((int) (packedOffset >> 32));
        float y = Float.intBitsToFloat((int) packedOffset);
        return IntOffsetKt.IntOffset(Math.round(x), Math.round(y));
    }

    /** modifier.alpha(alpha) */
    public static Modifier c0(Modifier modifier, float alpha) {
        return AlphaKt.alpha(modifier, alpha);
    }

    /** rememberLottieComposition(spec) with the library's defaults for the other arguments. */
    public static LottieCompositionResult q0(LottieCompositionSpec spec, Composer composer) {
        // defaults 62: imageAssetsFolder, fontAssetsFolder, fontFileExtension, cacheKey and onRetry.
        return RememberLottieCompositionKt.rememberLottieComposition(spec, null, null, null, null, null, composer, 0, 62);
    }

    /** The app's PrimaryButton composable in compiled form (see buttons.PrimaryButtons). */
    public static void J(Modifier modifier, boolean isLoading, String text, FontFamily fontFamily, long textColor,
                         FontSizeRange fontSizes, boolean isDisabled, int backgroundColorRes, float borderWidth,
                         Function0 onClick, Composer composer, int changed, int defaults) {
        PrimaryButtons.primaryButton(modifier, isLoading, text, fontFamily, textColor, fontSizes, isDisabled,
                backgroundColorRes, borderWidth, onClick, composer, changed, defaults);
    }

    /**
     * An app composable with no parameters that the minifier merged in here; no file tells what it
     * shows, so this stand-in emits nothing (app.priveria.ui.DispatchLambda calls it in compiled form).
     */
    public static void R(Composer composer, int changed) {
    }

    /**
     * writer.buildTrace(child, group, parent): the composition stack trace of group in writer (child the
     * slot offset, or null), innermost frame first, as the runtime's OperationErrorContext builds it.
     */
    public static java.util.List<?> d0(androidx.compose.runtime.SlotWriter writer, Object child, int group,
                                       Integer parent) {
        return androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt.buildTrace(writer, child, group, parent);
    }

    /**
     * reader.traceForGroup(group, dataOffset): the composition stack trace of group in reader (dataOffset
     * the slot in it, or null), as the runtime's ComposerImpl.stackTraceForValue builds it.
     */
    public static java.util.List<androidx.compose.runtime.tooling.ComposeStackTraceFrame> u0(
            androidx.compose.runtime.SlotReader reader, int group, Integer dataOffset) {
        return androidx.compose.runtime.tooling.ComposeStackTraceBuilderKt.traceForGroup(reader, group, dataOffset);
    }

    /** A sheet shown while visible, closed through onDismiss (ui.widgets.DismissibleSheet), as DismissCallbackLambda calls it. */
    public static void Q(boolean visible, kotlin.jvm.functions.Function0<?> onDismiss, androidx.compose.runtime.Composer composer,
            int changed) {
        ui.widgets.DismissibleSheetKt.dismissibleSheet(visible, (kotlin.jvm.functions.Function0<Object>) onDismiss, composer, changed);
    }
}
