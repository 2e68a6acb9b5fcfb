// Stand-in for androidx.activity.SystemBarStyle under the name the minifier left (e.C_2), built as
// its private constructor is (light scrim, dark scrim, night mode, dark-mode test); toSystemBarStyle
// hands it on to the matching public factory: night mode 2 (UI_MODE_NIGHT_YES) is dark(scrim),
// 1 (UI_MODE_NIGHT_NO) is light(scrim, darkScrim), anything else auto(...).
package e;

import android.content.res.Resources;
import androidx.activity.SystemBarStyle;
import kotlin.jvm.functions.Function1;

public final class C_2 {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final Function1<? super Resources, Boolean> detectDarkMode;

    public C_2(int lightScrim, int darkScrim, int nightMode, Function1<? super Resources, Boolean> detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detectDarkMode = detectDarkMode;
    }

    /** The same, for a dark-mode test typed as a function of any argument (the app's merged lambdas). */
    @SuppressWarnings("unchecked")
    public C_2(int lightScrim, int darkScrim, int nightMode, Object detectDarkMode) {
        this(lightScrim, darkScrim, nightMode, (Function1<? super Resources, Boolean>) detectDarkMode);
    }

    public SystemBarStyle toSystemBarStyle() {
        switch (nightMode) {
            case 2:
                return SystemBarStyle.dark(lightScrim);
            case 1:
                return SystemBarStyle.light(lightScrim, darkScrim);
            default:
                return SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode);
        }
    }
}
