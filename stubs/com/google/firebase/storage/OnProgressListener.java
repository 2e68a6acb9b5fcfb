// Stand-in for com.google.firebase.storage.OnProgressListener (Firebase Storage is not served by Maven).
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
