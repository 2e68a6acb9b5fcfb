/*
 * Adapts a Kotlin one-argument function to java.util.function.Predicate. The kind given at
 * construction names the function's concrete class, and test casts the function to that class,
 * invokes it on the argument and unboxes the Boolean result.
 */
package app.coach;

import java.util.function.Predicate;

import app.flow2.DispatchLambda;

import app.planner2.UiCallback;

import app.actions2.MealIdFilter;

import app.database.ServingIdMatcher;

import app.meal.suggestions.ListPredicateLambda;

import app.importdata.ui.ScreenActionMapper;

import app.dialog.CheckInFragment;

import app.recipes.coroutines.LiveDataObserver2;

public final class PredicateAdapter implements Predicate {

    public final kotlin.jvm.functions.Function1 function;
    public final int kind;

    public PredicateAdapter(kotlin.jvm.functions.Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean test(Object arg) {
        // Several kinds share a class: 0 and 1, 2 and 3, 4 and 9, 5 and 6, and 11 and 12. Kind 10
        // and any unlisted kind, such as 13 or -1, use ListPredicateLambda.
        switch (kind) {
            case 0:
                // A function of another class throws ClassCastException, and a null result throws
                // NullPointerException on unboxing; this holds in every case.
                return (Boolean) ((LiveDataObserver2) function).invoke(arg);
            case 1:
                return (Boolean) ((LiveDataObserver2) function).invoke(arg);
            case 2:
                return (Boolean) ((UiCallback) function).invoke(arg);
            case 3:
                return (Boolean) ((UiCallback) function).invoke(arg);
            case 4:
                return (Boolean) ((CheckInFragment) function).invoke(arg);
            case 5:
                return (Boolean) ((MealIdFilter) function).invoke(arg);
            case 6:
                return (Boolean) ((MealIdFilter) function).invoke(arg);
            case 7:
                return (Boolean) ((ScreenActionMapper) function).invoke(arg);
            case 8:
                return (Boolean) ((DispatchLambda) function).invoke(arg);
            case 9:
                return (Boolean) ((CheckInFragment) function).invoke(arg);
            case 10:
                return (Boolean) ((ListPredicateLambda) function).invoke(arg);
            case 11:
                return (Boolean) ((ServingIdMatcher) function).invoke(arg);
            case 12:
                return (Boolean) ((ServingIdMatcher) function).invoke(arg);
            default:
                return (Boolean) ((ListPredicateLambda) function).invoke(arg);
        }
    }
}
