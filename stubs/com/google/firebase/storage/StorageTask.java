// Stand-in for com.google.firebase.storage.StorageTask (Firebase Storage is not served by Maven): a
// storage operation against the local file store, run to its end when created and seen by callers
// as an ordinary Task.
package com.google.firebase.storage;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public abstract class StorageTask<ResultT> extends Task<ResultT> {
    private final Task<ResultT> delegate;

    StorageTask(Task<ResultT> delegate) {
        this.delegate = delegate;
    }

    public boolean cancel() { return false; }
    public boolean pause() { return false; }
    public boolean resume() { return false; }
    public boolean isInProgress() { return !delegate.isComplete(); }
    public boolean isPaused() { return false; }
    /**
     * Gives null for a failed task, whereas Firebase gives a snapshot whatever the outcome, with
     * the failure in its getError.
     */
    public ResultT getSnapshot() { return delegate.isSuccessful() ? delegate.getResult() : null; }

    @Override public boolean isComplete() { return delegate.isComplete(); }
    @Override public boolean isSuccessful() { return delegate.isSuccessful(); }
    @Override public boolean isCanceled() { return delegate.isCanceled(); }
    @Override public ResultT getResult() { return delegate.getResult(); }
    @Override public <X extends Throwable> ResultT getResult(Class<X> type) throws X { return delegate.getResult(type); }
    @Override public Exception getException() { return delegate.getException(); }

    @Override public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> l) { delegate.addOnSuccessListener(l); return this; }
    @Override public StorageTask<ResultT> addOnSuccessListener(Executor e, OnSuccessListener<? super ResultT> l) { delegate.addOnSuccessListener(e, l); return this; }
    @Override public StorageTask<ResultT> addOnSuccessListener(Activity a, OnSuccessListener<? super ResultT> l) { delegate.addOnSuccessListener(a, l); return this; }
    @Override public StorageTask<ResultT> addOnFailureListener(OnFailureListener l) { delegate.addOnFailureListener(l); return this; }
    @Override public StorageTask<ResultT> addOnFailureListener(Executor e, OnFailureListener l) { delegate.addOnFailureListener(e, l); return this; }
    @Override public StorageTask<ResultT> addOnFailureListener(Activity a, OnFailureListener l) { delegate.addOnFailureListener(a, l); return this; }
    @Override public StorageTask<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> l) { delegate.addOnCompleteListener(l); return this; }
    @Override public StorageTask<ResultT> addOnCompleteListener(Executor e, OnCompleteListener<ResultT> l) { delegate.addOnCompleteListener(e, l); return this; }
    @Override public StorageTask<ResultT> addOnCompleteListener(Activity a, OnCompleteListener<ResultT> l) { delegate.addOnCompleteListener(a, l); return this; }
    @Override public StorageTask<ResultT> addOnCanceledListener(OnCanceledListener l) { delegate.addOnCanceledListener(l); return this; }
    @Override public StorageTask<ResultT> addOnCanceledListener(Executor e, OnCanceledListener l) { delegate.addOnCanceledListener(e, l); return this; }
    @Override public StorageTask<ResultT> addOnCanceledListener(Activity a, OnCanceledListener l) { delegate.addOnCanceledListener(a, l); return this; }

    @Override public <C> Task<C> continueWith(Continuation<ResultT, C> c) { return delegate.continueWith(c); }
    @Override public <C> Task<C> continueWith(Executor e, Continuation<ResultT, C> c) { return delegate.continueWith(e, c); }
    @Override public <C> Task<C> continueWithTask(Continuation<ResultT, Task<C>> c) { return delegate.continueWithTask(c); }
    @Override public <C> Task<C> continueWithTask(Executor e, Continuation<ResultT, Task<C>> c) { return delegate.continueWithTask(e, c); }
    @Override public <C> Task<C> onSuccessTask(SuccessContinuation<ResultT, C> c) { return delegate.onSuccessTask(c); }
    @Override public <C> Task<C> onSuccessTask(Executor e, SuccessContinuation<ResultT, C> c) { return delegate.onSuccessTask(e, c); }

    /** Progress listeners see the single, final progress step of a local operation. */
    public StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        // Never runs for a failed task, and runs at most once; Firebase calls progress listeners
        // repeatedly while bytes are still moving.
        delegate.addOnSuccessListener(r -> listener.onProgress(r));
        return this;
    }
}
