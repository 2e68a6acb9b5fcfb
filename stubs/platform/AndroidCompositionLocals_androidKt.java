// Compose UI's AndroidCompositionLocals_androidKt as compiled code reads it (the minifier kept the class
// name, renamed its statics): a is LocalConfiguration, b is LocalContext, f is LocalView (decompiled code that kept the
// readable names reads LocalContext and getLocalContext()). Kotlin can't name the
// library's file facade, so callers import this class.
package platform;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class AndroidCompositionLocals_androidKt {
    private AndroidCompositionLocals_androidKt() {
    }

    /** LocalConfiguration */
    public static final ProvidableCompositionLocal<Configuration> a =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalConfiguration();

    /** LocalContext */
    public static final ProvidableCompositionLocal<Context> b =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext();

    /** LocalView */
    public static final ProvidableCompositionLocal<android.view.View> f =
            androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView();

    /** LocalContext, under its readable name. */
    public static final ProvidableCompositionLocal<Context> LocalContext = b;

    /** LocalContext */
    public static ProvidableCompositionLocal<Context> getLocalContext() {
        return b;
    }
}
