// Stand-in for Volley's Cache.Entry (not on the class path) under the readable name the decompiled code
// gives it (httpcache.CacheEntry): a cached response body with its validators and its two expiry times
// (ttl: hard expiry; softTtl: time to refresh in the background).
package httpcache;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CacheEntry {
    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long softTtl;
    public Map<String, String> responseHeaders = Collections.emptyMap();
    public List<HttpHeader> allResponseHeaders;

    /** True once the hard expiry has passed. */
    public boolean isExpired() {
        return ttl < System.currentTimeMillis();
    }

    /** True once the entry should be refreshed from the network. */
    public boolean refreshNeeded() {
        return softTtl < System.currentTimeMillis();
    }
}
