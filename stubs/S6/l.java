// Volley's Request (Volley is not served) as the minifier left it (S6.l), with the members the app's
// network code reads: the URL, the cached entry to revalidate, the retry policy (a new
// DefaultRetryPolicy, as Volley sets) and the current
// timeout, whether server and connection errors may be retried, and the request's event log.
package S6;

import java.util.ArrayList;
import java.util.List;

public abstract class l {
    private final String url;
    private b_2 cacheEntry;
    private Object retryPolicy = new DefaultRetryPolicy();
    private int timeoutMs = 2500;
    private boolean retryServerErrors;
    private boolean retryConnectionErrors;
    private final List<String> markers = new ArrayList<>();

    protected l(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** The cached response to revalidate, or null. */
    public b_2 getCacheEntry() {
        return cacheEntry;
    }

    public void setCacheEntry(b_2 entry) {
        cacheEntry = entry;
    }

    public Object getRetryPolicy() {
        return retryPolicy;
    }

    public void setRetryPolicy(Object policy) {
        retryPolicy = policy;
    }

    /** The timeout of the current attempt, in milliseconds. */
    public int getTimeoutMs() {
        return timeoutMs;
    }

    public void setTimeoutMs(int timeout) {
        timeoutMs = timeout;
    }

    public boolean shouldRetryServerErrors() {
        return retryServerErrors;
    }

    public void setShouldRetryServerErrors(boolean retry) {
        retryServerErrors = retry;
    }

    public boolean shouldRetryConnectionErrors() {
        return retryConnectionErrors;
    }

    public void setShouldRetryConnectionErrors(boolean retry) {
        retryConnectionErrors = retry;
    }

    /** Records an event of the request (Volley's debug event log). */
    public void addMarker(String tag) {
        markers.add(tag);
        if (u_2.a) {
            u_2.b("%s: %s", url, tag);
        }
    }

    @Override
    public String toString() {
        return url;
    }
}
