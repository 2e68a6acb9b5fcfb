package buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import autofit.FontSizeRange;
import kotlin.jvm.functions.Function0;

/**
 * PrimaryButton as the decompiled screens call it, in compiled form: the arguments in the
 * composable's order, then the composer, the changed flags and the mask of arguments left at their
 * defaults (bit n for the n-th argument). A missing modifier is the empty one.
 */
public final class PrimaryButtons {
    private PrimaryButtons() {
    }

    @SuppressWarnings("unchecked")
    public static void primaryButton(Modifier modifier, boolean isLoading, String text, FontFamily fontFamily,
                                     long textColor, FontSizeRange fontSizes, boolean isDisabled,
                                     int backgroundColorRes, float borderWidth, Function0 onClick,
                                     Composer composer, int changed, int defaults) {
        PrimaryButtonKt.PrimaryButton(modifier == null ? Modifier.Companion : modifier, isLoading, text, fontFamily,
                textColor, fontSizes, isDisabled, backgroundColorRes, borderWidth, onClick, composer, changed,
                defaults);
    }
}
