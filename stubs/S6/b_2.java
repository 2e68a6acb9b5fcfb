// Volley's Cache.Entry (Volley is not served) as the minifier left it (S6.b_2), in Volley's field
// order: a data, b etag, c serverDate, d lastModified, e ttl, f softTtl, g the headers by name, h every
// header. (httpcache.CacheEntry is the same entry under the readable names UiHelpers uses.)
package S6;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class b_2 {
    public byte[] a;
    public String b;
    public long c;
    public long d;
    public long e;
    public long f;
    public Map<String, String> g = Collections.emptyMap();
    public List<e_2> h;
}
