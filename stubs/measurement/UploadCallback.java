// Stand-in for the upload callback of Google Analytics' measurement code (play-services-measurement's
// internal upload callback): the app id, HTTP status, failure, response body and response headers.
package measurement;

import java.io.IOException;
import java.util.Map;

public interface UploadCallback {
    void onUploadComplete(String appId, int responseCode, IOException exception, byte[] response,
            Map<?, ?> headers);
}
