// Stand-in for a helper that R8 placed in the reCAPTCHA package (com.google.android.recaptcha is not
// served by Maven): the app's typed (API 33) reads of serializable intent extras and argument
// entries, one member per key. The callers cast the result to the type they expect.
package com.google.android.recaptcha.internal;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

public final class a_2 {
    private a_2() {}

    /** The coach's insights request (ARGS_IS_INSIGHTS) of the intent. */
    public static Object z(Intent intent) {
        return intent.getSerializableExtra("ARGS_IS_INSIGHTS", Serializable.class);
    }

    /** The coach's chat source (ARGS_SOURCE) of the fragment arguments. */
    public static Object A(Bundle arguments) {
        return arguments.getSerializable("ARGS_SOURCE", Serializable.class);
    }

    /** The coach's chat sub-source (ARGS_SUB_SOURCE) of the intent. */
    public static Object x(Intent intent) {
        return intent.getSerializableExtra("ARGS_SUB_SOURCE", Serializable.class);
    }

    /** The selected meal (ARGS_SELECTED_MEAL) of the intent. */
    public static Object B(Intent intent) {
        return intent.getSerializableExtra("ARGS_SELECTED_MEAL", Serializable.class);
    }

    /** The push notification's data (ARGS_DATA_PUSH_CUSTOM) of the sheet's arguments. */
    public static Object C(Bundle arguments) {
        return arguments.getSerializable("ARGS_DATA_PUSH_CUSTOM", Serializable.class);
    }

    /** The current daily record (ARGS_CURRENT_DAILY_RECORD) of the intent. */
    public static Object D(Intent intent) {
        return intent.getSerializableExtra("ARGS_CURRENT_DAILY_RECORD", Serializable.class);
    }
}
