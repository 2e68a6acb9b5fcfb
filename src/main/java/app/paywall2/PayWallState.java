/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package app.paywall2;

public interface PayWallState {
}
