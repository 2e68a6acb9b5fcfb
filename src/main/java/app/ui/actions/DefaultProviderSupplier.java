/*
 * A Function0 whose result depends on a selector fixed at construction. It returns one of: a
 * FoodUiState or RecipeUiState value, a T0.t_2.B result for FALSE, Unit, a pair or shapes object,
 * creation extras, null, or an ObjectSerializer for one of six singleton objects. Selectors 10 and
 * 23 throw instead of returning. Any selector below 0 or above 28 falls to
 * RecipeUiState.noOpFifth().
 */
package app.ui.actions;

import app.theme.LayoutNodePair;
import app.theme.ReplacementShapes;


import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.FoodUiState;
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import layout.LayoutScopeMarker;

import app.ui.main.ProgressSyncHealthConnected;
import app.ui.main.ProgressSyncHealthDataMain;
import app.ui.main.ProgressSyncSetStepGoal;
import app.progress.ui.PhaseNavigationAllDataSummary;
import app.progress.ui.PhaseNavigationSummary;
import app.progress.ui.PhasesNavigationExpanded;

public final class DefaultProviderSupplier implements Function0 {
    public final int switching_field;

    public DefaultProviderSupplier(int i) {
        switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // Selectors 0 to 7 map to FoodUiState.noOp methods in an order that does not
                // follow their names. For example, selector 2 calls noOpFourth and selector 6
                // calls noOpFifth.
                return FoodUiState.noOpSecond();
            case 1:
                return FoodUiState.noOpNinth();
            case 2:
                return FoodUiState.noOpFourth();
            case 3:
                return FoodUiState.noOpTenth();
            case 4:
                return FoodUiState.noOpSixth();
            case 5:
                return FoodUiState.noOpSeventh();
            case 6:
                return FoodUiState.noOpFifth();
            case 7:
                return FoodUiState.noOpEleventh();
            case 8:
                // Selectors 8, 13, 14 and 21 all return the result of T0.t_2.B(Boolean.FALSE).
                return T0.t_2.B(Boolean.FALSE);
            case 9:
                return Unit.INSTANCE;
            case 10:
                // Selector 10 passes the message to T0.v_2.b and then throws a new I5.c_2. Even if
                // v_2.b returns normally, the throw still happens, so this case never yields a
                // value.
                T0.v_2.b("Unexpected call to default provider");
                throw new I5.c_2();
            case 11:
                LayoutScopeMarker layoutScopeMarker = LayoutScopeMarker.INSTANCE;
                // The same LayoutScopeMarker singleton fills both slots of the pair.
                return new LayoutNodePair(layoutScopeMarker, layoutScopeMarker);
            case 12:
                androidx.compose.foundation.shape.CornerSize cornerSize = androidx.compose.foundation.shape.CornerSizeKt.getZeroCornerSize();
                androidx.compose.foundation.shape.RoundedCornerShape sharedShape = x0.f_2.a;
                // Builds two separate RoundedCornerShape objects, each with zero corner size on
                // all four corners, and returns them together as ReplacementShapes.
                androidx.compose.foundation.shape.RoundedCornerShape noBorderSvg = new androidx.compose.foundation.shape.RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
                androidx.compose.foundation.shape.RoundedCornerShape noBorderSvg2 = new androidx.compose.foundation.shape.RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize);
                return new ReplacementShapes(noBorderSvg, noBorderSvg2);
            case 13:
                return T0.t_2.B(Boolean.FALSE);
            case 14:
                return T0.t_2.B(Boolean.FALSE);
            case 15:
                ProgressSyncHealthConnected progressSyncHealthConnected = ProgressSyncHealthConnected.INSTANCE;
                // Selectors 15 to 20 each wrap one singleton in an ObjectSerializer with an empty
                // annotation array. The fixed string, not the Java class name, becomes the serial
                // name, so it must stay in step with whatever reads the serialized form.
                Annotation[] annotationArr = new Annotation[0];
                return new ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.healthConnect.ProgressSyncHealthData.ProgressSyncHealthConnected", progressSyncHealthConnected, annotationArr);
            case 16:
                ProgressSyncHealthDataMain progressSyncHealthDataMain = ProgressSyncHealthDataMain.INSTANCE;
                Annotation[] annotationArr2 = new Annotation[0];
                return new ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.healthConnect.ProgressSyncHealthData.ProgressSyncHealthDataMain", progressSyncHealthDataMain, annotationArr2);
            case 17:
                ProgressSyncSetStepGoal progressSyncSetStepGoal = ProgressSyncSetStepGoal.INSTANCE;
                Annotation[] annotationArr3 = new Annotation[0];
                return new ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.healthConnect.ProgressSyncHealthData.ProgressSyncSetStepGoal", progressSyncSetStepGoal, annotationArr3);
            case 18:
                PhaseNavigationAllDataSummary phaseNavigationAllDataSummary = PhaseNavigationAllDataSummary.INSTANCE;
                Annotation[] annotationArr4 = new Annotation[0];
                return new ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.phases.PhasesNavigation.PhaseNavigationAllDataSummary", phaseNavigationAllDataSummary, annotationArr4);
            case 19:
                PhaseNavigationSummary phaseNavigationSummary = PhaseNavigationSummary.INSTANCE;
                Annotation[] annotationArr5 = new Annotation[0];
                return new ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.phases.PhasesNavigation.PhaseNavigationSummary", phaseNavigationSummary, annotationArr5);
            case 20:
                PhasesNavigationExpanded phasesNavigationExpanded = PhasesNavigationExpanded.INSTANCE;
                Annotation[] annotationArr6 = new Annotation[0];
                return new ObjectSerializer("com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.phases.PhasesNavigation.PhasesNavigationExpanded", phasesNavigationExpanded, annotationArr6);
            case 21:
                return T0.t_2.B(Boolean.FALSE);
            // 22 to 24 are the lifecycle libraries' defaults: no creation extras, no lifecycle owner
            // provided (an error), no view model store owner.
            case 22:
                return androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
            case 23:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 24:
                return null;
            case 25:
                // Selectors 25 to 28 call RecipeUiState noOpFirst to noOpFourth in order. The
                // default branch covers every other value, such as 29 or -1, with noOpFifth.
                return RecipeUiState.noOpFirst();
            case 26:
                return RecipeUiState.noOpSecond();
            case 27:
                return RecipeUiState.noOpThird();
            case 28:
                return RecipeUiState.noOpFourth();
            default:
                return RecipeUiState.noOpFifth();
        }
    }
}
