// Stand-in for a helper that R8 placed in the reCAPTCHA package (com.google.android.recaptcha is not
// served by Maven): the typed (API 33) reads of the PelneTec screen's serializable intent extras.
package com.google.android.recaptcha.internal;

import android.content.Intent;

import java.io.Serializable;

public final class SerializableExtras {
    private SerializableExtras() {}

    public static Object getSelectedMeal(Intent intent) {
        return intent.getSerializableExtra("ARGS_SELECTED_MEAL", Serializable.class);
    }

    public static Object getCurrentDailyRecord(Intent intent) {
        return intent.getSerializableExtra("ARGS_CURRENT_DAILY_RECORD", Serializable.class);
    }
}
