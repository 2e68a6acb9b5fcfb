package palette;

import androidx.compose.ui.graphics.ColorKt;

/** The dark theme's sheet colors. */
public final class DarkPalette implements AppPalette {
    public static final DarkPalette INSTANCE = new DarkPalette();

    private DarkPalette() {
    }

    @Override
    public long sheetBackground() {
        return ColorKt.Color(0xFF1C1C1E);
    }

    @Override
    public long content() {
        return ColorKt.Color(0xFFF2F2F7);
    }

    @Override
    public long accent() {
        return ColorKt.Color(0xFF66BB6A);
    }
}
