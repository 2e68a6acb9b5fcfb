package app.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.theme.ThemeKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;

/**
 * Restart block of a theme function: running it calls the function again with the captured values
 * and the caller's changed flags (bit 0 set, as every restart does). Kind 1 is
 * ThemeKt.MaterialThemeWithDefaults, kind 3 ThemeKt.ThemedContentWithBackground (with the darkTheme
 * its defaults step settled on).
 */
public final class RecomposeLambda implements Function2<Composer, Integer, Unit> {
    private final boolean darkTheme;
    private final ComposableLambda content;
    private final int changed;
    private final int kind;

    public RecomposeLambda(ComposableLambda content, int changed, int kind) {
        this(false, content, changed, kind);
    }

    public RecomposeLambda(boolean darkTheme, ComposableLambda content, int changed, int kind) {
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (kind) {
            case 1:
                ThemeKt.MaterialThemeWithDefaults(content, composer, flags);
                break;
            case 3:
                ThemeKt.ThemedContentWithBackground(darkTheme, content, composer, flags);
                break;
            default:
                throw new IllegalStateException("no theme function of kind " + kind);
        }
        return Unit.INSTANCE;
    }
}
