package app.callbacks3;

/**
 * Empty type. The onboarding objective fragment base casts its generated component to it before injecting (FragmentComponent
 * implements it).
 */
public interface ObjectiveComponent {}
