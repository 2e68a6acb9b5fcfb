// Volley's DefaultRetryPolicy (Volley is not served) with the fields the app's network code
// (app.binding.LayoutBinding's performRequest) reads and updates by their minified names: b is the
// current timeout in milliseconds, c the number of retries made so far. The network code grows the
// timeout and counts the attempts itself.
package S6;

public class DefaultRetryPolicy {
    /** Volley's default initial timeout. */
    public static final int DEFAULT_TIMEOUT_MS = 2500;

    /** The current timeout, in milliseconds. */
    public int b;

    /** The retries made so far. */
    public int c;

    public DefaultRetryPolicy() {
        this(DEFAULT_TIMEOUT_MS);
    }

    public DefaultRetryPolicy(int initialTimeoutMs) {
        b = initialTimeoutMs;
    }
}
