// Stand-in for the class the minifier merged as gb.f_2: Compose UI's FontFamilyKt (d is
// FontFamily(font)) and ViewBinding's ViewBindings (U is findChildViewById). Each hands on to the library.
package gb;

import android.view.View;

import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.viewbinding.ViewBindings;

public final class f_2 {
    private f_2() {
    }

    /** FontFamily(font) */
    public static FontFamily d(Font font) {
        return FontFamilyKt.FontFamily(font);
    }

    /** ViewBindings.findChildViewById(rootView, id) */
    public static View U(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
