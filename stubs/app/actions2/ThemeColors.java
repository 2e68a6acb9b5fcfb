// Readable name the decompiled theme code (app/theme/ThemeKt.java) gives to Material 3's Shapes, built
// from five corner shapes (extraSmall, small, medium, large, extraLarge); OfferTypeSwitchMap.applyTheme
// hands the real Shapes to MaterialTheme.
package app.actions2;

import androidx.compose.material3.Shapes;

import corners.CornerShape;

public final class ThemeColors {
    /** The real Material 3 shapes. */
    public final Shapes shapes;

    public ThemeColors(CornerShape extraSmall, CornerShape small, CornerShape medium, CornerShape large,
            CornerShape extraLarge) {
        this.shapes = new Shapes(extraSmall.shape, small.shape, medium.shape, large.shape, extraLarge.shape);
    }
}
