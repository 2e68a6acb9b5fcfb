// Stands in for a retry backoff the minifier moved into package loader: the delay starts at the
// given number of milliseconds and doubles after each failed attempt, up to a ceiling.
package loader;

public final class Backoff {
    private static final long MAX_DELAY_MILLIS = 60_000L;

    private final long initialDelayMillis;
    private long nextDelayMillis;

    public Backoff(long initialDelayMillis) {
        this.initialDelayMillis = initialDelayMillis;
        this.nextDelayMillis = initialDelayMillis;
    }

    /** The delay to wait before the next attempt; each call doubles the one after it. */
    public synchronized long nextDelayMillis() {
        long delay = nextDelayMillis;
        nextDelayMillis = Math.min(MAX_DELAY_MILLIS, nextDelayMillis * 2);
        return delay;
    }

    /** After a success the next failure waits the initial delay again. */
    public synchronized void reset() {
        nextDelayMillis = initialDelayMillis;
    }
}
