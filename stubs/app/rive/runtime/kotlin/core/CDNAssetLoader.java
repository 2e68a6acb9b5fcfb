// Stands in for Rive's CDNAssetLoader (app.rive:rive-android, which the registry doesn't serve): the
// loader that downloads a Rive file's referenced assets from Rive's CDN. Only the download's failure
// callback, which the app's merged network callback reaches, is written here.
package app.rive.runtime.kotlin.core;

import android.util.Log;

import network.RequestError;

public class CDNAssetLoader {
    private static final String TAG = "CDNAssetLoader";

    /** Failure listener of an asset download: logs it; the asset stays without content. */
    public static void d(CDNAssetLoader loader, RequestError error) {
        Log.e(TAG, "Failed to download a Rive asset from the CDN", error);
    }
}
