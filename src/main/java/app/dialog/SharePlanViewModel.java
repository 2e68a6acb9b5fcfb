/*
 * View state for sharing a plan, held in u0_2 fields that screens read through getters. Setters
 * store the share Uri, the selected card and the sharing flag. The three submit methods read the
 * current selection from mealState, which is the same object as selectedState, so a card set with
 * setNamedSerializableState decides their outcome: a MealSelection's numeric typeId becomes the
 * entry's order before the entry goes to foodState, bodyState or lunchState.
 */
package app.dialog;

import android.net.Uri;

import app.dialog.models.MealEntry;
import app.state.MealSelection;
import model.NamedSerializable;
import app.meals.ui.CoachHelpers;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel;
import kotlin.text.StringsKt;
import zl.s_2;
import zl.u0_2;

public final class SharePlanViewModel extends BaseViewModel {
    public final u0_2 bodyState;
    public final u0_2 breakfastState;
    public final u0_2 dinnerState;
    public final u0_2 foodState;
    public final u0_2 loadingState;
    public final u0_2 lunchState;
    public final u0_2 mealState;
    public final u0_2 selectedState;
    public final u0_2 snackState;
    public final u0_2 tagState;
    public final u0_2 textState = s_2.b(null);
    public final u0_2 uriState = s_2.b(null);
    public final u0_2 isDraggable = s_2.b(null);
    public final u0_2 selectedOption = s_2.b(null);
    public final u0_2 selectedMeals = s_2.b(null);

    public SharePlanViewModel() {
        s_2.b(null);
        // One object shared by two fields; writing through selectedState changes what
        // mealState.getValue() returns in the submit methods.
        u0_2 mutableStateFlowB2 = s_2.b(null);
        this.selectedState = mutableStateFlowB2;
        this.mealState = mutableStateFlowB2;
        s_2.b(null);
        this.breakfastState = s_2.b(null);
        this.lunchState = s_2.b(null);
        this.dinnerState = s_2.b(null);
        this.snackState = s_2.b(null);
        this.foodState = s_2.b(null);
        this.bodyState = s_2.b(null);
        this.tagState = s_2.b(null);
        // The only field here that starts with a non-null value, FALSE.
        this.loadingState = s_2.b(Boolean.FALSE);
    }

    public final void setUri(Uri uri) {
        this.uriState.k(uri);
    }

    /**
     * Only forwards to setUri; both put the value into uriState.
     */
    public final void updateUri(Uri uri) {
        setUri(uri);
    }

    /** The shared Uri, under the name the plan cards read it by. */
    public final u0_2 getShareState() {
        return this.uriState;
    }

    /** The selected card, under the name the template sheet reads it by. */
    public final u0_2 getSelection() {
        return this.selectedState;
    }

    public final void setNamedSerializableState(NamedSerializable selection) {
        this.selectedState.k(selection);
    }

    /** loadingState, under the name the share card collects it by. */
    public final u0_2 getShareRequested() {
        return this.loadingState;
    }

    /** True while a share card is being made and sent: loadingState shows it. */
    public final void setSharing(boolean sharing) {
        this.loadingState.k(Boolean.valueOf(sharing));
    }

    /**
     * Starts by calling l on loadingState with its current value and TRUE, a step the other submit
     * methods leave out.
     */
    public final void submitFoodEntry(MealEntry food) {
        u0_2 mutableStateFlow = this.loadingState;
        Boolean boolTRUE = Boolean.TRUE;
        mutableStateFlow.getClass();
        mutableStateFlow.l(mutableStateFlow.getValue(), boolTRUE);
        NamedSerializable value = (NamedSerializable) this.mealState.getValue();
        u0_2 mutableStateFlow2 = this.foodState;
        // A null selection, or one that is not a MealSelection, leaves the entry as it is; the
        // entry goes to foodState on every path, null included.
        if (value != null) {
            if (value instanceof MealSelection) {
                if (food != null) {
                    String str = ((MealSelection) value).typeId;
                    Integer parsed;
                    // Example: typeId "3" gives order 3; null, "x" or a number too large for an
                    // int gives 0, since toIntOrNull returns null for them.
                    food.order = (str != null && (parsed = StringsKt.toIntOrNull(str)) != null) ? parsed : 0;
                }
                mutableStateFlow2.k(food);
                return;
            }
            mutableStateFlow2.k(food);
            return;
        }
        mutableStateFlow2.k(food);
    }

    /**
     * Same path as submitFoodEntry without touching loadingState, delivering to bodyState.
     */
    public final void submitJournalEntry(MealEntry journalData) {
        NamedSerializable value = (NamedSerializable) this.mealState.getValue();
        u0_2 mutableStateFlow = this.bodyState;
        if (value != null) {
            if (value instanceof MealSelection) {
                if (journalData != null) {
                    String str = ((MealSelection) value).typeId;
                    Integer parsed;
                    journalData.order = (str != null && (parsed = StringsKt.toIntOrNull(str)) != null) ? parsed : 0;
                }
                mutableStateFlow.k(journalData);
                return;
            }
            mutableStateFlow.k(journalData);
            return;
        }
        mutableStateFlow.k(journalData);
    }

    /**
     * Same order-stamping rule, with the entry delivered to lunchState.
     */
    public final void submitRecipeEntry(MealEntry recipe) {
        NamedSerializable value = (NamedSerializable) this.mealState.getValue();
        u0_2 mutableStateFlow = this.lunchState;
        if (value != null) {
            if (value instanceof MealSelection) {
                if (recipe != null) {
                    String str = ((MealSelection) value).typeId;
                    Integer parsed;
                    recipe.order = (str != null && (parsed = StringsKt.toIntOrNull(str)) != null) ? parsed : 0;
                }
                mutableStateFlow.k(recipe);
                return;
            }
            mutableStateFlow.k(recipe);
            return;
        }
        mutableStateFlow.k(recipe);
    }

    /**
     * Passes the flag, loadingState and its present value to CoachHelpers.updateBooleanState;
     * unlike setSharing it does not write the flag here itself.
     */
    public final void setLoading(boolean loading) {
        CoachHelpers.INSTANCE.updateBooleanState(loading, this.loadingState, this.loadingState.getValue());
    }
}
