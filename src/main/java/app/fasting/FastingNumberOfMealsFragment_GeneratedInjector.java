/*
 * An empty interface; FastingNumberOfMealsFragmentBase.inject casts the fragment's component to it
 * before reading its AppComponent.
 */
package app.fasting;

public interface FastingNumberOfMealsFragment_GeneratedInjector {
}
