/*
 * Compose content for a TemplateBottomSheetFragment; the construction id selects the branch. Id 0
 * draws planScreen from the fragment's current contentState value and its dataArgs value read as a
 * Boolean, with a PlanComposeContent callback of kind 4; every other id puts a new id-0 instance
 * inside appTheme.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.calendar.week.PlanComposables2;
import app.theme.ThemeKt;
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int $r8$classId;
    public final TemplateBottomSheetFragment this$0;

    public ScreenContentLambda(TemplateBottomSheetFragment this$0, int id) {
        this.$r8$classId = id;
        this.this$0 = this$0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Masked change flags equal to 2 with a skipping composer leave the group
                // untouched; flags of 0 give 0 and compose. Every other path reads the fragment's
                // state again at this point, so the screen gets the values current at composition.
                if ((((Number) obj2).intValue() & 0xb) == 2) {
                    if (((ComposerImpl) composer).getSkipping()) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        composerImpl.skipToGroupEnd();
                    } else {
                        TemplateBottomSheetFragment templateBottomSheetFragment = this.this$0;
                        // The cast means dataArgs must hold a Boolean or null; any other value
                        // throws ClassCastException here.
                        PlanComposables2.planScreen((ComposeParams) templateBottomSheetFragment.contentState.getValue(), (Boolean) templateBottomSheetFragment.dataArgs.getValue(), new PlanComposeContent(templateBottomSheetFragment, 4), composer, 8);
                    }
                } else {
                    TemplateBottomSheetFragment templateBottomSheetFragment2 = this.this$0;
                    PlanComposables2.planScreen((ComposeParams) templateBottomSheetFragment2.contentState.getValue(), (Boolean) templateBottomSheetFragment2.dataArgs.getValue(), new PlanComposeContent(templateBottomSheetFragment2, 4), composer, 8);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2) {
                    if (((ComposerImpl) composer2).getSkipping()) {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                        composerImpl2.skipToGroupEnd();
                    } else {
                        // Creates the inner id-0 lambda afresh on each composition of this branch.
                        ThemeKt.appTheme(false, composable.ComposableLambdaFactory.composableLambda(1846958414, new ScreenContentLambda(this.this$0, 0), composer2), composer2, 48);
                    }
                } else {
                    ThemeKt.appTheme(false, composable.ComposableLambdaFactory.composableLambda(1846958414, new ScreenContentLambda(this.this$0, 0), composer2), composer2, 48);
                }
                return Unit.INSTANCE;
        }
    }
}
