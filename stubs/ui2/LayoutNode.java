// Readable name the decompiled Compose code (app/theme/ThemeKt.java, ChartTextStyles.java) gives to
// Compose UI's TextStyle (package ui2), built in its compiled $default form:
// (color, fontSize, fontWeight, fontFamily, letterSpacing, drawStyle, textAlign, textDirection,
// lineHeight, mask), colours and text units packed, mask bit i set = parameter i of TextStyle's
// 24-parameter constructor left at its default. TextStyle's constructors take value classes, so
// their JVM forms are looked up once; typography(...) builds Material 3's Typography from these styles.
package ui2;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.compose.material3.Typography;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontSynthesis;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.intl.LocaleList;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.LineHeightStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;
import androidx.compose.ui.text.style.TextMotion;

import fonts.FontFamily;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LayoutNode {
    /** Material 3's Typography has 15 styles (displayLarge ... labelSmall). */
    private static final int TYPOGRAPHY_STYLES = 15;

    private static final MethodHandle TEXT_STYLE;
    private static final MethodHandle TYPOGRAPHY_DEFAULT;

    static {
        try {
            TEXT_STYLE = MethodHandles.publicLookup().findConstructor(TextStyle.class, MethodType.methodType(void.class,
                    new Class<?>[] {long.class, long.class, FontWeight.class, FontStyle.class, FontSynthesis.class,
                            androidx.compose.ui.text.font.FontFamily.class, String.class, long.class, BaselineShift.class,
                            TextGeometricTransform.class, LocaleList.class, long.class, TextDecoration.class, Shadow.class,
                            DrawStyle.class, int.class, int.class, long.class, TextIndent.class, PlatformTextStyle.class,
                            LineHeightStyle.class, int.class, int.class, TextMotion.class, int.class,
                            DefaultConstructorMarker.class}));
            Class<?>[] typographyParams = new Class<?>[TYPOGRAPHY_STYLES + 2];
            Arrays.fill(typographyParams, TextStyle.class);
            typographyParams[TYPOGRAPHY_STYLES] = int.class;
            typographyParams[TYPOGRAPHY_STYLES + 1] = DefaultConstructorMarker.class;
            TYPOGRAPHY_DEFAULT = MethodHandles.publicLookup().findConstructor(Typography.class,
                    MethodType.methodType(void.class, typographyParams));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** The real text style. */
    public final TextStyle style;

    public LayoutNode(long color, long fontSize, FontWeight fontWeight, FontFamily fontFamily, long letterSpacing,
            DrawStyle drawStyle, int textAlign, int textDirection, long lineHeight, int mask) {
        try {
            this.style = (TextStyle) TEXT_STYLE.invokeWithArguments(color, fontSize, fontWeight, null, null,
                    fontFamily == null ? null : fontFamily.family, null, letterSpacing, null, null, null, 0L, null, null,
                    drawStyle, textAlign, textDirection, lineHeight, null, null, null, 0, 0, null, mask, null);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** Typography(displayLarge, ..., labelSmall): the 15 styles in Material 3's order. */
    public static Typography typography(LayoutNode displayLarge, LayoutNode displayMedium, LayoutNode displaySmall,
            LayoutNode headlineLarge, LayoutNode headlineMedium, LayoutNode headlineSmall, LayoutNode titleLarge,
            LayoutNode titleMedium, LayoutNode titleSmall, LayoutNode bodyLarge, LayoutNode bodyMedium,
            LayoutNode bodySmall, LayoutNode labelLarge, LayoutNode labelMedium, LayoutNode labelSmall) {
        return new Typography(displayLarge.style, displayMedium.style, displaySmall.style, headlineLarge.style,
                headlineMedium.style, headlineSmall.style, titleLarge.style, titleMedium.style, titleSmall.style,
                bodyLarge.style, bodyMedium.style, bodySmall.style, labelLarge.style, labelMedium.style,
                labelSmall.style);
    }

    /**
     * Typography in its compiled $default form with one given style: style fills every slot whose mask
     * bit is clear (32255 leaves only bodyLarge), the others keep Material 3's defaults.
     */
    public static Typography typography(LayoutNode style, int mask) {
        List<Object> args = new ArrayList<>(TYPOGRAPHY_STYLES + 2);
        for (int i = 0; i < TYPOGRAPHY_STYLES; i++) {
            args.add((mask & (1 << i)) == 0 ? style.style : null);
        }
        args.add(mask);
        args.add(null);
        try {
            return (Typography) TYPOGRAPHY_DEFAULT.invokeWithArguments(args);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
