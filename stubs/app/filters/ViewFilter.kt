// The codeless event tracking's filter of views whose text is the user's own data (package
// app.filters): such views are never tracked (TaskRunner kind 20).
package app.filters

import android.text.InputType
import android.view.View
import android.widget.TextView

object ViewFilter {
    /**
     * True for views whose text must not be read: password fields, and fields for an email
     * address, a person's name, a postal address or a phone number.
     */
    @JvmStatic
    fun isExcluded(view: View): Boolean {
        if (view !is TextView) return false
        if (view.transformationMethod is android.text.method.PasswordTransformationMethod) return true
        val type = view.inputType
        val klass = type and InputType.TYPE_MASK_CLASS
        if (klass == InputType.TYPE_CLASS_PHONE) return true
        return klass == InputType.TYPE_CLASS_TEXT && (type and InputType.TYPE_MASK_VARIATION) in setOf(
            InputType.TYPE_TEXT_VARIATION_PASSWORD,
            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
            InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS,
            InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
            InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS,
        )
    }
}
