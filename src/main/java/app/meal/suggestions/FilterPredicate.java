/*
 * Adapts one of several function objects, or a string, to java.util.function.Predicate. The
 * constructor stores a target and a kind number. test casts the target to the type that kind
 * expects and calls it with the item, or compares strings for kind 12.
 */
package app.meal.suggestions;

import app.actions.UpdateCallbackHandler;
import app.dialog.DialogMatcher;
import app.dialog.DialogPredicate;
import app.observers.ActionDispatcher;
import app.plan.actions.PlanActionMatcher;
import app.suggestions.SuggestionPredicate;
import app.support.DispatchLambda;

import java.util.function.Predicate;

// Delegates test() to the lambda selected by kind.
public final class FilterPredicate implements Predicate {

    /**
     * Kinds 0 to 28 each have a branch; any other value, including a negative one, falls to
     * default and is treated as a DialogMatcher.
     */
    public final int kind;
    public final Object target;

    public FilterPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object item) {
        switch (kind) {
            // Kinds that share a type: 0 and 5 use UpdateCallbackHandler; 3 and 4 use
            // SelectionFilter; 7 to 11, 13, 14 and the even kinds 16 to 24 use PlanActionMatcher;
            // the odd kinds 15 to 23 use DispatchLambda; 25, 26, 28 and default use DialogMatcher.
            case 0:
                return (Boolean) ((UpdateCallbackHandler) target).invoke(item);
            case 1:
                return (Boolean) ((ActionDispatcher) target).invoke(item);
            case 2:
                return (Boolean) ((EntryFilter) target).invoke(item);
            case 3:
                return (Boolean) ((SelectionFilter) target).invoke(item);
            case 4:
                return (Boolean) ((SelectionFilter) target).invoke(item);
            case 5:
                return (Boolean) ((UpdateCallbackHandler) target).invoke(item);
            case 6:
                return (Boolean) ((SuggestionPredicate) target).invoke(item);
            case 7:
                return (Boolean) ((PlanActionMatcher) target).invoke(item);
            case 8:
                return (Boolean) ((PlanActionMatcher) target).invoke(item);
            case 9:
                return (Boolean) ((PlanActionMatcher) target).invoke(item);
            case 10:
                return (Boolean) ((PlanActionMatcher) target).invoke(item);
            case 11:
                return (Boolean) ((PlanActionMatcher) target).invoke(item);
            case 12:
                // The only kind that calls no function: with target "a", item "a" passes, a null
                // item fails, a non-string item throws ClassCastException, and a null target
                // throws NullPointerException.
                return ((String) target).equals((String) item);
            case 13:
                return (Boolean) ((PlanActionMatcher) target).invoke(item);
            case 14:
                return (Boolean) ((PlanActionMatcher) target).invoke(item);
            case 15:
                return (Boolean) ((DispatchLambda) target).invoke(item);
            case 16:
                return (Boolean) ((PlanActionMatcher) target).invoke(item);
            case 17:
                return (Boolean) ((DispatchLambda) target).invoke(item);
            case 18:
                return (Boolean) ((PlanActionMatcher) target).invoke(item);
            case 19:
                return (Boolean) ((DispatchLambda) target).invoke(item);
            case 20:
                return (Boolean) ((PlanActionMatcher) target).invoke(item);
            case 21:
                return (Boolean) ((DispatchLambda) target).invoke(item);
            case 22:
                return (Boolean) ((PlanActionMatcher) target).invoke(item);
            case 23:
                return (Boolean) ((DispatchLambda) target).invoke(item);
            case 24:
                return (Boolean) ((PlanActionMatcher) target).invoke(item);
            case 25:
                return (Boolean) ((DialogMatcher) target).invoke(item);
            case 26:
                return (Boolean) ((DialogMatcher) target).invoke(item);
            case 27:
                return (Boolean) ((DialogPredicate) target).invoke(item);
            case 28:
                return (Boolean) ((DialogMatcher) target).invoke(item);
            default:
                return (Boolean) ((DialogMatcher) target).invoke(item);
        }
    }
}
