// Stand-in for the runnable the minifier merged from Facebook's UserDataStore lambdas
// (com.facebook.appevents.s_2, built as (value, id)): id 0 is writeDataIntoCache's task for the internal
// user data, which keeps the JSON of the hashed data in the store's preferences under the SDK's
// INTERNAL_USER_DATA_KEY. The SDK keeps the lambda private, so it is reached by reflection.
package com.facebook.appevents;

import java.lang.reflect.Method;

public final class s_2 implements Runnable {
    private static final String INTERNAL_USER_DATA_KEY = "com.facebook.appevents.UserDataStore.internalUserData";

    private final String value;
    private final int id;

    public s_2(String value, int id) {
        this.value = value;
        this.id = id;
    }

    @Override
    public void run() {
        if (id != 0) {
            throw new IllegalArgumentException("s_2: no task " + id);
        }
        try {
            Method write = UserDataStore.class.getDeclaredMethod("writeDataIntoCache$lambda-0", String.class, String.class);
            write.setAccessible(true);
            write.invoke(null, INTERNAL_USER_DATA_KEY, value);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("UserDataStore.writeDataIntoCache", cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("UserDataStore.writeDataIntoCache", e);
        }
    }
}
