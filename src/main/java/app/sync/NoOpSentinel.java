package app.sync;

/**
 * Stateless Sentinel subtype whose one field is the static INSTANCE.
 */
public final class NoOpSentinel extends Sentinel {
    public static final NoOpSentinel INSTANCE = new NoOpSentinel();
}
