package com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach

import android.content.Intent
import android.os.Build
import java.io.Serializable

/** Intent reads that differ between Android versions. */
object JavaUtils {

    /**
     * The extra under key when it is a clazz, else null (absent or of another type). The typed
     * overload exists from API 33; older versions use the untyped call with a checked cast.
     */
    @JvmStatic
    fun <T : Serializable> getSerializableExtra(intent: Intent, key: String, clazz: Class<T>): T? {
        return if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(key)?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
        }
    }
}
