// The Android widget class names the decompiled Compose code of util/AppUtils.kt reports a semantics role
// as (package platform).
package platform

/** The Android widget class a role is reported as to accessibility and autofill (Compose's legacy class names). */
object Roles {
    @JvmStatic fun toClassName(role: Int): String? = when (role) {
        0 -> "android.widget.Button"
        1 -> "android.widget.CheckBox"
        3 -> "android.widget.RadioButton"
        5 -> "android.widget.ImageView"
        6 -> "android.widget.Spinner"
        7 -> "android.widget.NumberPicker"
        else -> null
    }
}
