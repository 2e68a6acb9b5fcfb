/*
 * Composable lambda that draws macro totals for a DailyrecordTemplate and User: kind 0 uses
 * MealComposablesKt.CompactMacrosTotals, and any other kind uses DailyMacrosTotals.
 */
package app.calendar.week;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.share.dataclass.DailyrecordTemplate;
import kotlin.Unit;

public final class TemplateRenderer implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final DailyrecordTemplate template;
    public final User user;


    @Override
    public final Object invoke(Object o1, Object o2) {
        int key;
        switch (kind) {
            case 0:
                key = 28105;
                // The incoming flags are unboxed, so o2 must be a Number, but each branch passes
                // T0.t_2.K of its own fixed key instead.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                ((Number) o2).intValue();
                int compositionKey = T0.t_2.K(key);
                MealComposablesKt.CompactMacrosTotals(this.template, this.user, composer, compositionKey);
                return Unit.INSTANCE;
            default:
                key = 73;
                composer = (androidx.compose.runtime.Composer) o1;
                ((Number) o2).intValue();
                compositionKey = T0.t_2.K(key);
                MealComposablesKt.DailyMacrosTotals(this.template, this.user, composer, compositionKey);
                return Unit.INSTANCE;
        }

    }

    /**
     * The flags parameter is not stored; only kind, template and user are kept, and kind picks the
     * branch.
     */
    public TemplateRenderer(DailyrecordTemplate dailyrecordTemplate, User user, int flags, int kind) {
        this.kind = kind;
        this.template = dailyrecordTemplate;
        this.user = user;
    }
}
