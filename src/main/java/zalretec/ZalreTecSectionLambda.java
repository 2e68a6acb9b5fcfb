/*
 * Three composable bodies sharing one close callback, chosen by type. The default branch passes a
 * ScreenLambda(1, onClose) content to HorizontalDivider.draw; type 1 builds a type-0 instance as
 * content for O3_2.a; type 0 renders ProgressCardHeader with a remembered callback. Each branch
 * first checks the changed flags and the composer's skipping state, and when both allow it, jumps
 * to the group end without emitting anything. Every branch returns Unit, and each casts its
 * composer to ComposerImpl.
 */
package zalretec;

import kotlin.Unit;

import app.actions2.HorizontalDivider;
import P0.O3_2;
import app.paywall.CallbackRunner;
import app.paywall.ScreenLambda;
import app.utils.ProgressCardContentKt;
import md.c_2;
import lambdas.ComposableLambdas;
import androidx.compose.ui.Modifier;
import shapes.Shapes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import app.state.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;

/**
 * Significado en el contexto:
 * <p>
 * Lambdas componibles de la sección que envuelven la acción de cierre.
 */
public final class ZalreTecSectionLambda implements Function2 {
    public final Function0 $onClose;
    /**
     * 0 selects the header branch, 1 the branch that wraps a type-0 instance, and any other value
     * the HorizontalDivider.draw branch.
     */
    public final int type;

    public ZalreTecSectionLambda(int type, Function0 onClose) {
        this.type = type;
        this.$onClose = onClose;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) composerArg;
                Number changedFlags = (Number) changedArg;
                // This cast throws ClassCastException when the composer is not a ComposerImpl.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Skip test: when the flags masked by 11 equal 2 and the composer is skipping, the
                // previous output stays and nothing below runs.
                if ((changedFlags.intValue() & 11) == 2 && composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ComposerImpl rememberComposer = (ComposerImpl) composer;
                    // Must be paired with the endReplaceableGroup() below before render runs, or the group
                    // structure breaks.
                    rememberComposer.startReplaceableGroup(63864514);
                    Function0 onClose = this.$onClose;
                    // The callback is rebuilt when onClose is a different object than last time,
                    // or when nothing is stored yet, which ComposerEmpty.Empty signals. Otherwise
                    // the stored CallbackRunner is reused, so ProgressCardHeader receives the same
                    // callback object across recompositions.
                    boolean changed = rememberComposer.changed(this.$onClose);
                    Object remembered = rememberComposer.rememberedValue();
                    if (changed || remembered == ComposerEmpty.Empty) {
                        remembered = new CallbackRunner(29, onClose);
                        rememberComposer.updateRememberedValue(remembered);
                    }

                    Function0 callback = (Function0) remembered;
                    rememberComposer.endReplaceableGroup();
                    ProgressCardContentKt.ProgressCardHeader(callback, rememberComposer, 0);
                }

                return Unit.INSTANCE;
            case 1:
                Composer sectionComposer = (Composer) composerArg;
                Number sectionChanged = (Number) changedArg;
                ComposerImpl sectionComposerImpl = (ComposerImpl) sectionComposer;
                if ((sectionChanged.intValue() & 11) == 2 && sectionComposerImpl.getSkipping()) {
                    sectionComposerImpl.skipToGroupEnd();
                    // Returns early here, while the other branches fall through to a shared
                    // return; the result is Unit either way.
                    return Unit.INSTANCE;
                } else {
                    long surfaceColor = c_2.o(sectionComposer, 2131099715);
                    // The content is a type-0 instance with the same onClose, passed through
                    // ComposableLambdas.rememberLambda under a fixed key.
                    O3_2.a(
                            (Modifier) null,
                            Shapes.rounded(16),
                            surfaceColor,
                            0L,
                            0.0F,
                            0.0F,
                            ComposableLambdas.rememberLambda(1387128449, new ZalreTecSectionLambda(0, this.$onClose), sectionComposer),
                            sectionComposer,
                            12582912,
                            121
                    );
                    return Unit.INSTANCE;
                }
            default:
                Composer cardComposer = (Composer) composerArg;
                Number defaultChangedFlags = (Number) changedArg;
                ComposerImpl cardComposerImpl = (ComposerImpl) cardComposer;
                if ((defaultChangedFlags.intValue() & 11) == 2 && cardComposerImpl.getSkipping()) {
                    cardComposerImpl.skipToGroupEnd();
                } else {
                    // The modifier chain starts from Modifier.Companion and passes through two
                    // helpers before reaching HorizontalDivider.draw as its first argument.
                    Modifier fullWidth = androidx.compose.foundation.layout.c_2.f(Modifier.Companion, 1.0F);
                    Modifier padded = androidx.compose.foundation.layout.b_2.k(fullWidth, 16);
                    HorizontalDivider.draw(
                            padded,
                            Shapes.rounded(16),
                            HorizontalDivider.colors(c_2.o(cardComposer, 2131100403), cardComposer, 0),
                            HorizontalDivider.elevation(8, 62),
                            (kotlin.jvm.functions.Function3) ComposableLambdas.rememberLambda(-1432956584, new ScreenLambda(1, this.$onClose), cardComposer),
                            cardComposer,
                            196614,
                            16
                    );
                }

                return Unit.INSTANCE;
        }
    }
}
