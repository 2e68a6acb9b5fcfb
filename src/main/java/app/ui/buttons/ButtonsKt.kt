package app.ui.buttons

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.compiled.runComposable

/** The app's button in the compiled form ProgressTabComposable calls it (variant 2). */
object ButtonsKt {
    /**
     * buttons.AppButton at [height] dp: [modifier] (default when bit 0 of [defaults] is set), [text],
     * [backgroundColor] (packed; bit 4 keeps the theme's), [textColorRes] (bit 7 keeps the theme's) and
     * [onClick]. The flags and slots at 1, 3, 5 and 6 are passed as their defaults at every call.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun AppButton(
        modifier: Modifier?, enabled: Boolean, text: String, icon: Any?, backgroundColor: Long, shape: Any?,
        loading: Boolean, textColorRes: Int, height: Float, onClick: () -> Unit, composer: Composer, changed: Int,
        defaults: Int,
    ) = runComposable(composer, 0) {
        val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        buttons.AppButton(
            modifier = base.height(height.dp),
            text = text,
            backgroundColor = if (defaults and (1 shl 4) != 0) Color.Unspecified else Color(backgroundColor.toULong()),
            textColorRes = if (defaults and (1 shl 7) != 0) 0 else textColorRes,
            onClick = onClick,
        )
    }
}
