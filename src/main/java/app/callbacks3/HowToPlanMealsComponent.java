package app.callbacks3;

/**
 * Empty type. The how-to-plan-meals bottom sheet base casts its generated component to it before injecting (FragmentComponent
 * implements it).
 */
public interface HowToPlanMealsComponent {}
