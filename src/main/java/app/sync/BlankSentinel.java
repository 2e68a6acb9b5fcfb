/*
 * Marker subtype of Sentinel with no state of its own, exposed through the static INSTANCE.
 */
package app.sync;

public final class BlankSentinel extends Sentinel {
    public static final BlankSentinel INSTANCE = new BlankSentinel();
}
