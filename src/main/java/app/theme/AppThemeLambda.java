/*
 * Restart callback for AppTheme: it keeps the theme arguments and the original changed flags, and
 * each time it is invoked with a composer it re-runs AppTheme with those same values.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import app.state.ComposeUtils;
import lambdas.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppThemeLambda implements Function2 {
    public final ComposableLambda $content;
    public final boolean $darkTheme;
    public final boolean $dynamicColor;
    public final int $$changed;

    public AppThemeLambda(boolean darkTheme, boolean dynamicColor, ComposableLambda content, int i) {
        this.$darkTheme = darkTheme;
        this.$dynamicColor = dynamicColor;
        this.$content = content;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // Bit 0 is set before the flags pass through ComposeUtils.updateChangedFlags; if it
        // reaches AppTheme, it defeats the skip check and takes the defaults branch that keeps the
        // captured darkTheme and dynamicColor.
        ThemeKt.AppTheme(this.$darkTheme, this.$dynamicColor, this.$content, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
