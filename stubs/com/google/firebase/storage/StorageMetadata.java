// Stand-in for com.google.firebase.storage.StorageMetadata (Firebase Storage is not served by Maven).
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StorageMetadata {
    String contentType;
    String cacheControl;
    String contentDisposition;
    String contentEncoding;
    String contentLanguage;
    final Map<String, String> customMetadata = new HashMap<>();
    String path;
    String name;
    String bucket;
    long sizeBytes;
    long updatedTimeMillis;
    StorageReference reference;

    public StorageMetadata() {}

    public String getContentType() { return contentType; }
    public String getCacheControl() { return cacheControl; }
    public String getContentDisposition() { return contentDisposition; }
    public String getContentEncoding() { return contentEncoding; }
    public String getContentLanguage() { return contentLanguage; }
    public String getCustomMetadata(String key) { return customMetadata.get(key); }
    public Set<String> getCustomMetadataKeys() { return customMetadata.keySet(); }
    public String getPath() { return path; }
    public String getName() { return name; }
    public String getBucket() { return bucket; }
    public long getSizeBytes() { return sizeBytes; }
    /**
     * Gives the updated time here, while Firebase gives the object's own creation time, which is
     * earlier once the object has been rewritten.
     */
    public long getCreationTimeMillis() { return updatedTimeMillis; }
    public long getUpdatedTimeMillis() { return updatedTimeMillis; }
    public StorageReference getReference() { return reference; }

    public static class Builder {
        private final StorageMetadata metadata = new StorageMetadata();

        public Builder() {}

        public Builder(StorageMetadata original) {
            metadata.contentType = original.contentType;
            metadata.cacheControl = original.cacheControl;
            metadata.contentDisposition = original.contentDisposition;
            metadata.contentEncoding = original.contentEncoding;
            metadata.contentLanguage = original.contentLanguage;
            metadata.customMetadata.putAll(original.customMetadata);
        }

        public String getContentType() { return metadata.contentType; }
        public Builder setContentType(String v) { metadata.contentType = v; return this; }
        public String getCacheControl() { return metadata.cacheControl; }
        public Builder setCacheControl(String v) { metadata.cacheControl = v; return this; }
        public String getContentDisposition() { return metadata.contentDisposition; }
        public Builder setContentDisposition(String v) { metadata.contentDisposition = v; return this; }
        public String getContentEncoding() { return metadata.contentEncoding; }
        public Builder setContentEncoding(String v) { metadata.contentEncoding = v; return this; }
        public String getContentLanguage() { return metadata.contentLanguage; }
        public Builder setContentLanguage(String v) { metadata.contentLanguage = v; return this; }
        public Builder setCustomMetadata(String key, String value) { metadata.customMetadata.put(key, value); return this; }

        public StorageMetadata build() {
            StorageMetadata out = new StorageMetadata();
            out.contentType = metadata.contentType;
            out.cacheControl = metadata.cacheControl;
            out.contentDisposition = metadata.contentDisposition;
            out.contentEncoding = metadata.contentEncoding;
            out.contentLanguage = metadata.contentLanguage;
            out.customMetadata.putAll(metadata.customMetadata);
            return out;
        }
    }
}
