// Stand-in for com.google.firebase.functions.HttpsCallableReference (Firebase Functions is not served
// by Maven): calls a callable of the local backend. The data goes through JSON as it would on the
// wire, so the result holds HashMaps, ArrayLists, Strings, numbers and booleans like the real one.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.TimeUnit;

import devserver.DevBackend;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;
    private long timeoutMillis = 70_000;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    public Task<HttpsCallableResult> call(Object data) {
        try {
            // The real client sends the signed-in user's ID token with the call; the callable reads its uid.
            com.google.firebase.auth.FirebaseUser user = com.google.firebase.auth.FirebaseAuth.getInstance().getCurrentUser();
            Object result = DevBackend.get().callable(name, DevBackend.toPlain(data), user == null ? null : user.getUid());
            return Tasks.forResult(new HttpsCallableResult(result));
        } catch (DevBackend.NotFound e) {
            return Tasks.forException(new FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND, null));
        } catch (IllegalArgumentException e) {
            return Tasks.forException(new FirebaseFunctionsException(e.getMessage(), FirebaseFunctionsException.Code.INVALID_ARGUMENT, null));
        } catch (RuntimeException e) {
            return Tasks.forException(new FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL, null, e));
        }
    }

    public void setTimeout(long timeout, TimeUnit units) {
        timeoutMillis = units.toMillis(timeout);
    }

    public long getTimeout() {
        return timeoutMillis;
    }

    public HttpsCallableReference withTimeout(long timeout, TimeUnit units) {
        HttpsCallableReference copy = new HttpsCallableReference(functions, name);
        copy.setTimeout(timeout, units);
        return copy;
    }
}
