// Readable name the decompiled theme code (app/theme/ThemeKt.java) gives to Material 3's dynamic
// (wallpaper) colours on API 31-33: each field is the packed colour of one role of
// dynamicDarkColorScheme (dark...) or dynamicLightColorScheme (light...), both built from the
// system's tonal palette. A dark field also names a tone the light scheme uses (darkInversePrimary is
// the light primary tone), so the light branch of AppTheme reads some dark... fields.
package app.actions2

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

class DynamicColorScheme(dark: ColorScheme, light: ColorScheme) {
    @JvmField val darkPrimary: Long = dark.primary.packed()
    @JvmField val darkOnPrimary: Long = dark.onPrimary.packed()
    @JvmField val darkPrimaryContainer: Long = dark.primaryContainer.packed()
    @JvmField val darkOnPrimaryContainer: Long = dark.onPrimaryContainer.packed()
    @JvmField val darkInversePrimary: Long = dark.inversePrimary.packed()
    @JvmField val darkOnPrimaryFixed: Long = dark.onPrimaryFixed.packed()
    @JvmField val darkSecondary: Long = dark.secondary.packed()
    @JvmField val darkOnSecondary: Long = dark.onSecondary.packed()
    @JvmField val darkSecondaryContainer: Long = dark.secondaryContainer.packed()
    @JvmField val darkOnSecondaryContainer: Long = dark.onSecondaryContainer.packed()
    @JvmField val darkOnSecondaryFixed: Long = dark.onSecondaryFixed.packed()
    @JvmField val darkTertiary: Long = dark.tertiary.packed()
    @JvmField val darkOnTertiary: Long = dark.onTertiary.packed()
    @JvmField val darkTertiaryContainer: Long = dark.tertiaryContainer.packed()
    @JvmField val darkOnTertiaryContainer: Long = dark.onTertiaryContainer.packed()
    @JvmField val darkOnTertiaryFixed: Long = dark.onTertiaryFixed.packed()
    @JvmField val darkBackground: Long = dark.background.packed()
    @JvmField val darkOnBackground: Long = dark.onBackground.packed()
    @JvmField val darkSurfaceVariant: Long = dark.surfaceVariant.packed()
    @JvmField val darkOnSurfaceVariant: Long = dark.onSurfaceVariant.packed()
    @JvmField val darkInverseOnSurface: Long = dark.inverseOnSurface.packed()
    @JvmField val darkOutline: Long = dark.outline.packed()
    @JvmField val darkSurfaceBright: Long = dark.surfaceBright.packed()
    @JvmField val darkSurfaceContainer: Long = dark.surfaceContainer.packed()
    @JvmField val darkSurfaceContainerHigh: Long = dark.surfaceContainerHigh.packed()
    @JvmField val darkSurfaceContainerHighest: Long = dark.surfaceContainerHighest.packed()
    @JvmField val darkSurfaceContainerLow: Long = dark.surfaceContainerLow.packed()
    @JvmField val darkSurfaceContainerLowest: Long = dark.surfaceContainerLowest.packed()
    @JvmField val lightOnPrimary: Long = light.onPrimary.packed()
    @JvmField val lightSecondary: Long = light.secondary.packed()
    @JvmField val lightOnSecondary: Long = light.onSecondary.packed()
    @JvmField val lightTertiary: Long = light.tertiary.packed()
    @JvmField val lightOnTertiary: Long = light.onTertiary.packed()
    @JvmField val lightBackground: Long = light.background.packed()
    @JvmField val lightInverseOnSurface: Long = light.inverseOnSurface.packed()
    @JvmField val lightOutline: Long = light.outline.packed()
    @JvmField val lightSurfaceContainer: Long = light.surfaceContainer.packed()
    @JvmField val lightSurfaceContainerHigh: Long = light.surfaceContainerHigh.packed()
    @JvmField val lightSurfaceContainerLow: Long = light.surfaceContainerLow.packed()
    @JvmField val lightSurfaceContainerLowest: Long = light.surfaceContainerLowest.packed()
    @JvmField val lightSurfaceDim: Long = light.surfaceDim.packed()
    /** The scrim, the same neutral tone in both schemes. */
    @JvmField val scrim: Long = dark.scrim.packed()

    private companion object {
        fun Color.packed(): Long = value.toLong()
    }
}
