// Volley toolbox's HttpResponse (Volley is not served), the answer of an HTTP stack (ed.b_2), with the
// one-letter fields the app's network code reads: a status code, b headers, c content length, d body.
package ed;

import java.io.InputStream;
import java.util.List;

import S6.e_2;

public final class HttpStackResponse {
    public final int a;
    public final List<e_2> b;
    public final int c;
    public final InputStream d;

    public HttpStackResponse(int statusCode, List<e_2> headers, int contentLength, InputStream content) {
        a = statusCode;
        b = headers;
        c = contentLength;
        d = content;
    }
}
