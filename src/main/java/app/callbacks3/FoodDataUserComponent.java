package app.callbacks3;

/**
 * Empty type. The onboarding food-data bottom sheet base casts its generated component to it before injecting (FragmentComponent
 * implements it).
 */
public interface FoodDataUserComponent {}
