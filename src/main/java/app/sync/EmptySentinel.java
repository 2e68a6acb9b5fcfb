/*
 * Sentinel subtype with no fields, reached through its static INSTANCE.
 */
package app.sync;

public final class EmptySentinel extends Sentinel {
    public static final EmptySentinel INSTANCE = new EmptySentinel();
}
