// Stand-in for the part of Google Analytics' measurement code that ends an upload of queued events:
// a success clears the uploaded batch, a failure keeps it for the next try and backs off.
package measurement;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UploadHandler {
    /** Events waiting for upload, per batch. */
    private final List<Object> pendingBatch = new ArrayList<>();
    /** Failed attempts in a row; the next upload waits longer for each one. */
    private int failedAttempts;

    public synchronized void queue(Object event) {
        pendingBatch.add(event);
    }

    public synchronized int pendingCount() {
        return pendingBatch.size();
    }

    public synchronized int failedAttempts() {
        return failedAttempts;
    }

    public synchronized void handleUploadResult(String appId, int responseCode, IOException exception,
            byte[] response, Map<?, ?> headers) {
        boolean success = exception == null && (responseCode == 200 || responseCode == 204);
        if (success) {
            pendingBatch.clear();
            failedAttempts = 0;
            Log.v(MeasurementRuntime.TAG, "Successful upload. app id: " + appId);
        } else {
            failedAttempts++;
            Log.w(MeasurementRuntime.TAG, "Network upload failed. Will retry later. app id: " + appId
                    + ", code: " + responseCode, exception);
        }
    }
}
