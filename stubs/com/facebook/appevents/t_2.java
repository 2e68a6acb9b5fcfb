// Stand-in for Facebook's UserDataStore as the minifier left it (com.facebook.appevents.t_2), for the
// copy of its setInternalUd in com.bumptech.glide.d_2: a is the store, c its "initialized" flag, e its
// internal hashed user data, b() initAndWait() and c(key, value) normalizeData(key, value). The SDK
// keeps all of them private, so each is reached by reflection on the real UserDataStore; the map and
// flag handed out are the SDK's own objects.
package com.facebook.appevents;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class t_2 {
    /** UserDataStore.INSTANCE */
    public static final t_2 a = new t_2();
    /** UserDataStore.initialized */
    public static final AtomicBoolean c = (AtomicBoolean) staticField("initialized");
    /** UserDataStore.internalHashedUserData */
    @SuppressWarnings("unchecked")
    public static final ConcurrentHashMap<String, String> e =
            (ConcurrentHashMap<String, String>) staticField("internalHashedUserData");

    private t_2() {
    }

    /** initAndWait(): loads the stored user data once (synchronized in the SDK). */
    public void b() {
        call("initAndWait", new Class<?>[0]);
    }

    /** normalizeData(key, value): the value as the SDK hashes it for that key. */
    public String c(String key, String value) {
        return (String) call("normalizeData", new Class<?>[] {String.class, String.class}, key, value);
    }

    private static Object staticField(String name) {
        try {
            Field field = UserDataStore.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("UserDataStore." + name, e);
        }
    }

    private static Object call(String name, Class<?>[] types, Object... args) {
        try {
            Method method = UserDataStore.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method.invoke(UserDataStore.INSTANCE, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("UserDataStore." + name, cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("UserDataStore." + name, e);
        }
    }
}
