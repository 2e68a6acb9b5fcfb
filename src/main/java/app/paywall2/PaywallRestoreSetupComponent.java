/*
 * Empty interface, used in PaywallRestoreSetupMealPlanBaseFragment.inject as the type
 * generatedComponent() is cast to.
 */
package app.paywall2;

public interface PaywallRestoreSetupComponent {}
