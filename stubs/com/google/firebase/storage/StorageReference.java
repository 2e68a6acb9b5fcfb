// Stand-in for com.google.firebase.storage.StorageReference (Firebase Storage is not served by
// Maven): an object path in the local file store. Uploads write the file (and its metadata beside
// it), downloads read it back, and the download URL is the file's own file:// URL.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class StorageReference implements Comparable<StorageReference> {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder sb = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(part);
        }
        return new StorageReference(storage, sb.toString());
    }

    public StorageReference getParent() {
        if (path.isEmpty()) return null;
        int slash = path.lastIndexOf('/');
        return new StorageReference(storage, slash < 0 ? "" : path.substring(0, slash));
    }

    public StorageReference getRoot() {
        return new StorageReference(storage, "");
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getBucket() {
        return storage.getBucket();
    }

    public FirebaseStorage getStorage() {
        return storage;
    }

    File file() {
        return new File(storage.bucketDir(), path);
    }

    private File metadataFile() {
        return new File(file().getParentFile(), "." + getName() + ".metadata");
    }

    public UploadTask putBytes(byte[] bytes) {
        return putBytes(bytes, null);
    }

    public UploadTask putBytes(byte[] bytes, StorageMetadata metadata) {
        return upload(() -> bytes, metadata);
    }

    public UploadTask putStream(InputStream stream) {
        return putStream(stream, null);
    }

    public UploadTask putStream(InputStream stream, StorageMetadata metadata) {
        return upload(() -> readAll(stream), metadata);
    }

    public UploadTask putFile(Uri uri) {
        return putFile(uri, null);
    }

    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        return upload(() -> {
            if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
                try (InputStream in = new FileInputStream(uri.getPath())) {
                    return readAll(in);
                }
            }
            InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
            if (in == null) throw new IOException("Cannot open " + uri);
            try (InputStream s = in) {
                return readAll(s);
            }
        }, metadata);
    }

    private interface Source {
        byte[] read() throws Exception;
    }

    /**
     * Runs the whole upload on the calling thread before returning, so the task it hands back is
     * already complete; Firebase uploads in the background and completes the task later.
     */
    private UploadTask upload(Source source, StorageMetadata metadata) {
        StorageMetadata stored = metadata == null ? new StorageMetadata() : new StorageMetadata.Builder(metadata).build();
        UploadTask task;
        try {
            byte[] bytes = source.read();
            File f = file();
            File parent = f.getParentFile();
            // Two uploads into a new folder may create it at once: mkdirs fails for the one that comes second.
            if (parent != null && !parent.mkdirs() && !parent.isDirectory()) throw new IOException("Cannot create " + parent);
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(bytes);
            }
            writeMetadata(stored);
            fillMetadata(stored);
            com.google.android.gms.tasks.TaskCompletionSource<UploadTask.TaskSnapshot> tcs = new com.google.android.gms.tasks.TaskCompletionSource<>();
            task = new UploadTask(tcs.getTask());
            tcs.setResult(task.new TaskSnapshot(this, stored, bytes.length));
        } catch (Exception e) {
            task = new UploadTask(Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e)));
        }
        return task;
    }

    private void writeMetadata(StorageMetadata m) throws IOException {
        Properties p = new Properties();
        if (m.contentType != null) p.setProperty("contentType", m.contentType);
        if (m.cacheControl != null) p.setProperty("cacheControl", m.cacheControl);
        for (String k : m.customMetadata.keySet()) p.setProperty("x-" + k, m.customMetadata.get(k));
        try (FileOutputStream out = new FileOutputStream(metadataFile())) {
            p.store(out, null);
        }
    }

    private void fillMetadata(StorageMetadata m) {
        m.path = path;
        m.name = getName();
        m.bucket = getBucket();
        m.sizeBytes = file().length();
        m.updatedTimeMillis = file().lastModified();
        m.reference = this;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", null);
    }

    public Task<Uri> getDownloadUrl() {
        File f = file();
        if (!f.isFile()) return Tasks.forException(notFound());
        return Tasks.forResult(Uri.fromFile(f));
    }

    /** getDownloadUrl() under the name the minifier left (c), for the Kotlin files that call it. */
    public Task<Uri> c() {
        return getDownloadUrl();
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File f = file();
        if (!f.isFile()) return Tasks.forException(notFound());
        if (f.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, "the maximum allowed buffer size was exceeded.", null));
        }
        try (InputStream in = new FileInputStream(f)) {
            return Tasks.forResult(readAll(in));
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage(), e));
        }
    }

    public Task<StorageMetadata> getMetadata() {
        File f = file();
        if (!f.isFile()) return Tasks.forException(notFound());
        StorageMetadata m = new StorageMetadata();
        Properties p = new Properties();
        if (metadataFile().isFile()) {
            try (InputStream in = new FileInputStream(metadataFile())) {
                p.load(in);
            } catch (IOException ignored) {
            }
        }
        m.contentType = p.getProperty("contentType");
        m.cacheControl = p.getProperty("cacheControl");
        for (String k : p.stringPropertyNames()) if (k.startsWith("x-")) m.customMetadata.put(k.substring(2), p.getProperty(k));
        fillMetadata(m);
        return Tasks.forResult(m);
    }

    public Task<Void> delete() {
        File f = file();
        if (!f.isFile()) return Tasks.forException(notFound());
        //noinspection ResultOfMethodCallIgnored
        metadataFile().delete();
        if (!f.delete()) return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, "Could not delete " + path, null));
        return Tasks.forResult(null);
    }

    @Override
    public int compareTo(StorageReference other) {
        return toString().compareTo(other.toString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && o.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + getBucket() + "/" + path;
    }
}
