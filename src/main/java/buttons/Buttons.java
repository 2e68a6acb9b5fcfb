/*
 * A third entry point to the call-to-action button: its one static method hands each argument, in
 * the same order, to PrimaryButtons.primaryButton, which swaps a null modifier for the empty one.
 */
package buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;

import autofit.FontSizeRange;
import kotlin.jvm.functions.Function0;

/** PrimaryButton in compiled form, under the name some decompiled screens call it by (see PrimaryButtons). */
public final class Buttons {
    /**
     * Never instantiated; only the static method is called.
     */
    private Buttons() {
    }

    public static void primaryButton(Modifier modifier, boolean isLoading, String text, FontFamily fontFamily,
                                     long textColor, FontSizeRange fontSizes, boolean isDisabled,
                                     int backgroundColorRes, float borderWidth, Function0 onClick,
                                     Composer composer, int changed, int defaults) {
        // Because nothing is reordered, the composer, changed and defaults values still line up
        // with the composable's arguments.
        PrimaryButtons.primaryButton(modifier, isLoading, text, fontFamily, textColor, fontSizes, isDisabled,
                backgroundColorRes, borderWidth, onClick, composer, changed, defaults);
    }
}
