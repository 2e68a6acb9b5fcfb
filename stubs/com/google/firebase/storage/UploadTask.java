// Stand-in for com.google.firebase.storage.UploadTask (Firebase Storage is not served by Maven): an
// upload into the local file store.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask(Task<TaskSnapshot> delegate) {
        super(delegate);
    }

    public class TaskSnapshot {
        private final StorageReference reference;
        private final StorageMetadata metadata;
        private final long bytes;

        TaskSnapshot(StorageReference reference, StorageMetadata metadata, long bytes) {
            this.reference = reference;
            this.metadata = metadata;
            this.bytes = bytes;
        }

        public StorageReference getStorage() { return reference; }
        public StorageMetadata getMetadata() { return metadata; }
        public long getBytesTransferred() { return bytes; }
        public long getTotalByteCount() { return bytes; }
        public UploadTask getTask() { return UploadTask.this; }
        /**
         * Always null, whereas Firebase's snapshot of a failed upload reports its exception.
         */
        public Exception getError() { return null; }
    }
}
