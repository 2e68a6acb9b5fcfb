/*
 * Lets a Kotlin function object stand in where a java.util.function.Predicate is needed: test
 * casts the stored target to the class its kind number names and either calls invoke and unboxes
 * the Boolean, or passes target and argument to a static test helper on MealLog, Food, Recipe or
 * RegularItem. Kind and target must be paired at construction; a target of another class makes
 * test throw ClassCastException, and an invoke that returns null makes the unboxing throw
 * NullPointerException.
 */
package app.dialog;

import isSubmitted.MultipleDaysDialogFragment;

import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Food;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.Recipe;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.textToFood.dataclass.MealLog;

import app.blog.BlogDispatchFunction;
import app.recipe.RecipeFilter;
import app.analytics.flags.SwitchLambda;
import app.models.RecipeCallbackRouter;
import app.support.DispatchLambda;
import app.ui.actions.ActionMatcher;
import app.ui.callbacks3.DispatchingLambda;
import draleto.lambdas.FunctionDispatcher;
import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

/** Adapts a function to a Predicate; kind selects how the function is applied. */
public final class PredicateAdapter implements Predicate {
    /**
     * Chooses the branch in test; 0 to 28 have their own cases, and every other value, 29 or
     * negative alike, falls to the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class its kind casts to, for example a BlogDispatchFunction for
     * kind 2.
     */
    public final Function1 target;

    public PredicateAdapter(Function1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Example: with kind 13 and a RecipeFilter target, test(x) returns target.invoke(x) as a plain
     * boolean.
     */
    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return ((Boolean) ((CheckInFragment) this.target).invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((DispatchLambda) this.target).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((BlogDispatchFunction) this.target).invoke(obj)).booleanValue();
            // Kinds 2, 3 and 5 through 9 run identical code, so any of them works with a
            // BlogDispatchFunction target.
            case 3:
                return ((Boolean) ((BlogDispatchFunction) this.target).invoke(obj)).booleanValue();
            case 4:
                return ((Boolean) ((DispatchingLambda) this.target).invoke(obj)).booleanValue();
            case 5:
                return ((Boolean) ((BlogDispatchFunction) this.target).invoke(obj)).booleanValue();
            case 6:
                return ((Boolean) ((BlogDispatchFunction) this.target).invoke(obj)).booleanValue();
            case 7:
                return ((Boolean) ((BlogDispatchFunction) this.target).invoke(obj)).booleanValue();
            case 8:
                return ((Boolean) ((BlogDispatchFunction) this.target).invoke(obj)).booleanValue();
            case 9:
                return ((Boolean) ((BlogDispatchFunction) this.target).invoke(obj)).booleanValue();
            case 10:
                return ((Boolean) ((ActionMatcher) this.target).invoke(obj)).booleanValue();
            case 11:
                return ((Boolean) ((FunctionDispatcher) this.target).invoke(obj)).booleanValue();
            case 12:
                return ((Boolean) ((FunctionDispatcher) this.target).invoke(obj)).booleanValue();
            case 13:
                return ((Boolean) ((RecipeFilter) this.target).invoke(obj)).booleanValue();
            case 14:
                return ((Boolean) ((RecipeFilter) this.target).invoke(obj)).booleanValue();
            case 15:
                return ((Boolean) ((GetAllWeightsContinuation) this.target).invoke(obj)).booleanValue();
            case 16:
                return ((Boolean) ((GetAllWeightsContinuation) this.target).invoke(obj)).booleanValue();
            case 17:
                return ((Boolean) ((GetAllWeightsContinuation) this.target).invoke(obj)).booleanValue();
            // Kind 18 and kinds 20 to 28 do not call invoke themselves; each passes the cast
            // target and the argument to a static helper and returns its boolean directly.
            case 18:
                return MealLog.test$lambda$0((RecipeCallbackRouter) this.target, obj);
            case 19:
                return ((Boolean) ((SwitchLambda) this.target).invoke(obj)).booleanValue();
            case 20:
                return Food.test$lambda$0((RecipeCallbackRouter) this.target, obj);
            case 21:
                return Food.test$lambda$1((RecipeCallbackRouter) this.target, obj);
            case 22:
                return Food.test$lambda$2((RecipeCallbackRouter) this.target, obj);
            case 23:
                return Food.test$lambda$3((RecipeCallbackRouter) this.target, obj);
            case 24:
                return Recipe.test$lambda$0((SwitchLambda) this.target, obj);
            case 25:
                return RegularItem.test$lambda$0((RecipeCallbackRouter) this.target, obj);
            case 26:
                return RegularItem.test$lambda$1((RecipeCallbackRouter) this.target, obj);
            case 27:
                return RegularItem.test$lambda$2((RecipeCallbackRouter) this.target, obj);
            case 28:
                return RegularItem.test$lambda$3((GetAllWeightsContinuation) this.target, obj);
            // Reached by kind 29 and by any kind without its own case, so an unlisted number ends
            // in a cast to MultipleDaysDialogFragment.
            default:
                return RegularItem.test$lambda$4((MultipleDaysDialogFragment) this.target, obj);
        }
    }
}
