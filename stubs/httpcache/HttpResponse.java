// Stand-in for Volley's NetworkResponse (not on the class path) under the readable name the decompiled
// code gives it (httpcache.HttpResponse): status code, body, headers by name (the last value of a
// repeated header wins) and every header in order.
package httpcache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HttpResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;
    public final List<HttpHeader> allHeaders;
    public final boolean notModified;
    public final long networkTimeMs;

    public HttpResponse(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List<HttpHeader> allHeaders) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
        if (allHeaders == null) {
            this.headers = null;
            this.allHeaders = null;
        } else {
            Map<String, String> byName = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (HttpHeader header : allHeaders) {
                byName.put(header.name, header.value);
            }
            this.headers = Collections.unmodifiableMap(byName);
            this.allHeaders = Collections.unmodifiableList(new ArrayList<>(allHeaders));
        }
    }
}
