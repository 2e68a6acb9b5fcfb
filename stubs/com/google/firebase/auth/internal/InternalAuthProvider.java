// Stand-in for com.google.firebase.auth.internal.InternalAuthProvider (Firebase Auth is not served
// by Maven): the token source that other Firebase parts (Storage, Functions) read.
package com.google.firebase.auth.internal;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

public interface InternalAuthProvider {
    Task<GetTokenResult> getAccessToken(boolean forceRefresh);

    String getUid();
}
