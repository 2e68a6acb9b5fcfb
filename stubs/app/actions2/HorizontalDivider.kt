// Readable name the decompiled theme code (app/theme/ThemeKt.java) gives to Material 3's dynamic
// colour helpers (ColorResourceHelper.getColor and the tonal palette of DynamicTonalPalette.kt),
// which Java can't call in their compiled form: each hands on to the real library. The decompiled
// section card (zalretec/ZalreTecSectionLambda.java) reaches Material 3's Card under the same name:
// draw is Card, colors is CardDefaults.cardColors(containerColor), elevation is
// CardDefaults.cardElevation(defaultElevation) with the other elevations at the library's defaults
// (called without a composer, so the elevation is built from the library's own tokens by reflection:
// its constructor and tokens are internal).
package app.actions2

import android.content.Context
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.DefaultConstructorMarker

object HorizontalDivider {
    /** The packed colour of a colour resource, read with the context's theme. */
    @JvmStatic
    fun colorFromResource(@ColorRes id: Int, context: Context): Long =
        Color(context.resources.getColor(id, context.theme)).value.toLong()

    /** The system's dynamic colours (API 31+), as the roles of the dark and light dynamic schemes. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.S)
    fun dynamicTonalPalette(context: Context): DynamicColorScheme =
        DynamicColorScheme(dynamicDarkColorScheme(context), dynamicLightColorScheme(context))

    /** Card(modifier, shape, colors, elevation, content) with no border. */
    @JvmStatic
    @Composable
    fun draw(
        modifier: Modifier = Modifier,
        shape: Shape,
        colors: CardColors,
        elevation: CardElevation,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        Card(modifier = modifier, shape = shape, colors = colors, elevation = elevation, content = content)
    }

    /**
     * The clickable Card(onClick, modifier, enabled, colors, elevation, content) in compiled form
     * (ClearMealSuspend kind 0), the card's shape, border and interaction source at the library's defaults.
     */
    @JvmStatic
    fun render(
        modifier: Modifier, onClick: () -> Unit, enabled: Boolean, colors: CardColors, elevation: CardElevation,
        content: androidx.compose.runtime.internal.ComposableLambda, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = app.compose.compiled.runComposable(composer, changed) {
        @Suppress("UNCHECKED_CAST")
        val body = content as @Composable ColumnScope.() -> Unit
        Card(onClick = onClick, modifier = modifier, enabled = enabled, colors = colors, elevation = elevation, content = body)
    }

    /** CardDefaults.cardColors(containerColor), the colour packed as a long. */
    @JvmStatic
    @Composable
    fun colors(containerColor: Long): CardColors =
        CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

    /**
     * CardDefaults.cardElevation(defaultElevation.dp): bit 0 of defaults set takes the library's
     * default for it too; the pressed, focused, hovered, dragged and disabled elevations are always the
     * library's defaults (the filled card's tokens).
     */
    @JvmStatic
    fun elevation(defaultElevation: Int, defaults: Int): CardElevation {
        val tokens = Class.forName("androidx.compose.material3.tokens.FilledCardTokens")
        val instance = tokens.getField("INSTANCE").get(null)
        fun token(name: String): Float = tokens.getMethod("get$name-D9Ej5fM").invoke(instance) as Float
        val first = if (defaults and 1 != 0) token("ContainerElevation") else defaultElevation.toFloat()
        val float = java.lang.Float.TYPE
        val constructor = CardElevation::class.java.getConstructor(
            float, float, float, float, float, float, DefaultConstructorMarker::class.java
        )
        return constructor.newInstance(
            first,
            token("PressedContainerElevation"),
            token("FocusContainerElevation"),
            token("HoverContainerElevation"),
            token("DraggedContainerElevation"),
            token("DisabledContainerElevation"),
            null,
        )
    }
}
