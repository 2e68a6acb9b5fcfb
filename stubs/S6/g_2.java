// Volley's NetworkResponse (Volley is not served) as the minifier left it (S6.g_2): status code, body,
// whether the server answered 304, and the headers in order. (httpcache.HttpResponse is the same
// response under the readable names UiHelpers uses.)
package S6;

import java.util.List;

public class g_2 {
    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final List<e_2> allHeaders;

    public g_2(int statusCode, byte[] data, boolean notModified, List<e_2> allHeaders) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        this.allHeaders = allHeaders;
    }

    /** A 200 response. */
    public g_2(byte[] data, boolean notModified, List<e_2> allHeaders) {
        this(200, data, notModified, allHeaders);
    }
}
