// The Facebook SDK's Conversions API (cloudbridge) settings callback as the minifier left it
// (ge.l, kind 1): the answer to the cloudbridge settings request. Reading it is private in the SDK,
// so the answer is handed on to the SDK's public AppEventsCAPIManager.enable(), which requests and
// stores the settings itself.
package ge;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager;

public final class l implements GraphRequest.Callback {
    private final int kind;

    public l(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCompleted(GraphResponse response) {
        if (response.getError() == null) {
            AppEventsCAPIManager.enable();
        }
    }
}
