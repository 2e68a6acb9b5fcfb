// Stand-in for Compose UI's CompositionLocalsKt as the minifier left it (H1.q0_2): its composition
// locals as static fields; p is LocalSoftwareKeyboardController.
package H1;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class q0_2 {
    private q0_2() {
    }

    /** LocalSoftwareKeyboardController */
    public static final ProvidableCompositionLocal<SoftwareKeyboardController> p =
            CompositionLocalsKt.getLocalSoftwareKeyboardController();
}
