// Stand-in for com.google.firebase.functions.HttpsCallableResult (Firebase Functions is not served by Maven).
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    public HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
