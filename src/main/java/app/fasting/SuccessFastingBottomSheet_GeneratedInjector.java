/*
 * An empty interface; inject casts the sheet's component to it before reading its AppComponent.
 */
package app.fasting;

public interface SuccessFastingBottomSheet_GeneratedInjector {
}
