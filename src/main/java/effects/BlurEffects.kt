package effects

import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import androidx.annotation.RequiresApi

/** The blur drawn over content a free user may not read (API 31 and later). */
object BlurEffects {
    /** Blur radius in pixels, the same on both axes. */
    const val RADIUS = 20f

    @RequiresApi(Build.VERSION_CODES.S)
    @JvmStatic
    fun createBlurEffect(): RenderEffect =
        RenderEffect.createBlurEffect(RADIUS, RADIUS, Shader.TileMode.CLAMP)
}
