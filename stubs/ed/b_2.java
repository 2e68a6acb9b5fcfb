// Volley toolbox's BaseHttpStack (Volley is not served) as the minifier left it (ed.b_2): m executes a
// request with extra headers and answers the status, headers and body stream.
package ed;

import java.io.IOException;
import java.util.Map;

public abstract class b_2 {
    /** executeRequest(request, additionalHeaders) */
    public abstract HttpStackResponse m(S6.l request, Map<String, String> additionalHeaders) throws IOException;
}
