// Stands in for Rive's CDNAssetLoader (app.rive:rive-android, which the registry doesn't serve): the
// loader that downloads a Rive file's referenced assets from Rive's CDN. Only the download's failure
// callback and its success callback (the downloaded bytes handed to the asset), which the app's
// merged callbacks reach, and its construction from a context (c), are written here.
package app.rive.runtime.kotlin.core;

import android.util.Log;

import network.RequestError;

public class CDNAssetLoader {
    private static final String TAG = "CDNAssetLoader";

    /** The application context the downloads run with. */
    private final android.content.Context context;

    public CDNAssetLoader(android.content.Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** A loader for [context] (the app's service factory builds one per call). */
    public static CDNAssetLoader c(android.content.Context context) {
        return new CDNAssetLoader(context);
    }

    /** Failure listener of an asset download: logs it; the asset stays without content. */
    public static void d(CDNAssetLoader loader, RequestError error) {
        Log.e(TAG, "Failed to download a Rive asset from the CDN", error);
    }

    /** Success listener of an asset download: the asset decodes the bytes. */
    public static boolean e(FileAsset asset, byte[] bytes) {
        return asset.decode(bytes);
    }
}
