package palette;

import androidx.compose.ui.graphics.ColorKt;

/** The light theme's sheet colors. */
public final class LightPalette implements AppPalette {
    public static final LightPalette INSTANCE = new LightPalette();

    private LightPalette() {
    }

    @Override
    public long sheetBackground() {
        return ColorKt.Color(0xFFFFFFFF);
    }

    @Override
    public long content() {
        return ColorKt.Color(0xFF1B1B1F);
    }

    @Override
    public long accent() {
        return ColorKt.Color(0xFF2E7D32);
    }
}
