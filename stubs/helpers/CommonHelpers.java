// Readable name the decompiled code gives to two library helpers it shares (package helpers, beside the
// app's own helpers): Compose UI's FontFamily(font) and androidx.navigation's Navigation.findNavController.
package helpers;

import android.view.View;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

public final class CommonHelpers {
    private CommonHelpers() {
    }

    /** FontFamily(font) */
    public static FontFamily fontFamilyOf(Font font) {
        return FontFamilyKt.FontFamily(new Font[] {font});
    }

    /** Navigation.findNavController(view): the NavController set on the view or one of its parents. */
    public static NavController navControllerOf(View view) {
        return Navigation.findNavController(view);
    }
}
