package app.menu;

import androidx.compose.runtime.Composer;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;

import java.util.List;

import app.planner2.PlannerViewModel;
import app.pushnotification.sheet.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The streak details of PerfectWeekUi.kt in the compiled form their restart lambda
 * (PlanScreenContent2) calls them: the arguments, the composer, its change flags and the mask of
 * defaulted arguments.
 */
public final class PerfectWeekUi {
    private PerfectWeekUi() {
    }

    @SuppressWarnings("unchecked")
    public static void showStreakDetails(List<?> points, PlannerViewModel planViewModel, HomeViewModel menuSharedViewModel,
            boolean isEnabled, float strokeWidth, Function0<Unit> onAction, Composer composer, int changed, int defaults) {
        PerfectWeekUiKt.showStreakDetails((List<DailyRecord>) points, planViewModel, menuSharedViewModel, isEnabled,
                strokeWidth, onAction, composer, changed, defaults);
    }
}
