// Stand-in for the network callback of Google Analytics' measurement code (play-services-measurement's
// internal network-request callback): the HTTP status, the failure if any, and the response body.
package measurement;

import java.io.IOException;

public interface NetworkRequestCallback {
    void onRequestComplete(int responseCode, IOException exception, byte[] response);
}
