package app.menu;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.Fragment;

import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;

import java.util.ArrayList;
import java.util.List;

import app.planner2.PlannerViewModel;
import app.pushnotification.sheet.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The streak details and the perfect week's dialog of PerfectWeekUi.kt in the compiled form their
 * callers (PlanScreenContent2's restart lambda, ComposeContentLambda kind 7) call them: the arguments, the
 * composer, its change flags and the mask of defaulted arguments.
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

    @SuppressWarnings("unchecked")
    public static void PerfectWeekDialog(ComposeParams params, ArrayList<?> days, User user, Fragment fragment,
            Function0<Unit> onDismiss, Composer composer, int changed) {
        PerfectWeekUiKt.showPerfectWeekStreak(params, (ArrayList<DailyRecord>) days, user, fragment, onDismiss, composer,
                changed);
    }
}
