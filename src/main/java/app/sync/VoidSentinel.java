package app.sync;

/**
 * Sentinel subtype without state, offered as the static INSTANCE.
 */
public final class VoidSentinel extends Sentinel {
    public static final VoidSentinel INSTANCE = new VoidSentinel();
}
