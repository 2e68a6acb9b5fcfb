/*
 * Declares no members, so instances carry no state or behaviour.
 */
package app.sync;

public final class EmptyHolder {
}
