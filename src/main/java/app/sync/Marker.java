/*
 * Declares no methods; implementing it adds only the type, no behaviour.
 */
package app.sync;

public interface Marker {
}
