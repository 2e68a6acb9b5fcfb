// Stand-in for Compose UI's CompositionLocalsKt as the minifier left it (H1.q0_2): its static fields are
// the platform composition locals, h LocalDensity, k LocalFontFamilyResolver, p
// LocalSoftwareKeyboardController and t LocalWindowInfo.
package H1;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

public final class q0_2 {
    private q0_2() {
    }

    /** LocalDensity */
    public static final ProvidableCompositionLocal<Density> h = CompositionLocalsKt.getLocalDensity();

    /** LocalFontFamilyResolver */
    public static final ProvidableCompositionLocal<FontFamily.Resolver> k =
            CompositionLocalsKt.getLocalFontFamilyResolver();

    /** LocalSoftwareKeyboardController */
    public static final ProvidableCompositionLocal<SoftwareKeyboardController> p =
            CompositionLocalsKt.getLocalSoftwareKeyboardController();

    /** LocalWindowInfo */
    public static final ProvidableCompositionLocal<WindowInfo> t = CompositionLocalsKt.getLocalWindowInfo();
}
