/*
 * Empty interface; MealPlanLoadingFragmentBase casts its generated component to this type.
 */
package app.callbacks3;

public interface MealPlanLoadingComponent {}
