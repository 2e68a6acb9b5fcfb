// Stand-in for com.google.firebase.storage.FirebaseStorage (Firebase Storage is not served by Maven
// and its servers are out of reach): a bucket kept as files on this machine, under the directory
// named by the system property "draleto.storage.dir" (default: <java.io.tmpdir>/draleto-storage).
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseStorage {
    static final String DEFAULT_BUCKET = "draleto-local.appspot.com";
    private static final Map<String, FirebaseStorage> INSTANCES = new ConcurrentHashMap<>();

    private final String bucket;
    private long maxUploadRetryTimeMillis = 600_000;
    private long maxDownloadRetryTimeMillis = 600_000;
    private long maxOperationRetryTimeMillis = 120_000;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    /**
     * The default bucket is fixed here, while Firebase takes it from the app's options.
     */
    public static FirebaseStorage getInstance() {
        return getInstance("gs://" + DEFAULT_BUCKET);
    }

    /**
     * The app is ignored here, so every app shares one default bucket, unlike Firebase, which uses
     * the given app's bucket.
     */
    public static FirebaseStorage getInstance(FirebaseApp app) {
        return getInstance();
    }

    public static FirebaseStorage getInstance(FirebaseApp app, String url) {
        return getInstance(url);
    }

    /** url is "gs://bucket" (or a bare bucket name). */
    public static FirebaseStorage getInstance(String url) {
        String bucket = url.startsWith("gs://") ? url.substring(5) : url;
        if (bucket.endsWith("/")) bucket = bucket.substring(0, bucket.length() - 1);
        return INSTANCES.computeIfAbsent(bucket, FirebaseStorage::new);
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /**
     * Accepts "gs://bucket/path" and the download URLs this store hands out (file URLs inside the
     * store), as the real method accepts gs:// and https download URLs.
     */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        if (fullUrl.startsWith("gs://")) {
            String rest = fullUrl.substring(5);
            int slash = rest.indexOf('/');
            String b = slash < 0 ? rest : rest.substring(0, slash);
            String path = slash < 0 ? "" : rest.substring(slash + 1);
            return getInstance(b).getReference().child(path);
        }
        String root = new File(rootDir(), "").getAbsolutePath() + File.separator;
        String filePath = fullUrl.startsWith("file:") ? android.net.Uri.parse(fullUrl).getPath() : fullUrl;
        if (filePath != null && filePath.startsWith(root)) {
            String rel = filePath.substring(root.length());
            int slash = rel.indexOf(File.separatorChar);
            if (slash > 0) {
                return getInstance(rel.substring(0, slash)).getReference().child(rel.substring(slash + 1));
            }
        }
        throw new IllegalArgumentException("The storage Uri could not be parsed: " + fullUrl);
    }

    public String getBucket() {
        return bucket;
    }

    File bucketDir() {
        return new File(rootDir(), bucket);
    }

    static File rootDir() {
        String dir = System.getProperty("draleto.storage.dir");
        return dir != null ? new File(dir) : new File(System.getProperty("java.io.tmpdir"), "draleto-storage");
    }

    public long getMaxUploadRetryTimeMillis() { return maxUploadRetryTimeMillis; }
    public void setMaxUploadRetryTimeMillis(long v) { maxUploadRetryTimeMillis = v; }
    public long getMaxDownloadRetryTimeMillis() { return maxDownloadRetryTimeMillis; }
    public void setMaxDownloadRetryTimeMillis(long v) { maxDownloadRetryTimeMillis = v; }
    public long getMaxOperationRetryTimeMillis() { return maxOperationRetryTimeMillis; }
    public void setMaxOperationRetryTimeMillis(long v) { maxOperationRetryTimeMillis = v; }
}
