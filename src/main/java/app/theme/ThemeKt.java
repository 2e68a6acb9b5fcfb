/*
 * Builds color schemes, typography and shapes and hands them, with a content lambda, to
 * OfferTypeSwitchMap.applyTheme. AppTheme picks a color scheme from system color resources on API
 * 34 and up, from a dynamic tonal palette on API 31 to 33, or from the static DarkColorScheme and
 * LightColorScheme otherwise, and pairs it with the shared static Typography.
 * MaterialThemeWithDefaults and ThemedContentWithBackground build their own typography from
 * resource fonts, a theme color and rounded shapes, and pass no color scheme; appTheme forwards to
 * the second of these. Each composable opens a restart group, may skip its body based on the
 * changed flags, and registers a lambda that recomposes it with the same arguments.
 */
package app.theme;

import app.actions2.ChangeListener;
import androidx.compose.material3.ColorScheme;
import app.actions2.DynamicColorScheme;
import app.actions2.HorizontalDivider;
import app.actions2.OfferTypeSwitchMap;
import app.actions2.RecomposeLambda;
import app.actions2.ThemeColors;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import app.ui.actions.DefaultProviderSupplier;
import app.ui.compose.ComposeBlockLambda;
import app.meal.actions.ComposeActionHandler;
import app.util3.AppUtilsKt;
import app.util.dates.AppUtils;
import app.ui.helpers2.AppUiHelpers;
import app.navigation.UiHelpers;
import kotlin.LazyKt;
import androidx.compose.foundation.text.selection.TextSelectionColors;
import app.actions2.SelectionColors;
import ui2.LayoutNode;
import shapes.Color2;
import corners.CornerShape;
import corners.CornerShapes;
import fonts.FontFamily;
import fonts.FontFamilies;
import androidx.compose.ui.text.font.FontWeight;
import fonts.Painter;
import lambdas.ComposableLambda;
import composable.ComposableLambdaFactory;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ThemeKt {
    /**
     * Fallback used in dark mode when dynamic color is off or the device is below API 31; built
     * once when the class loads.
     */
    public static final ColorScheme DarkColorScheme;
    /**
     * Light counterpart of DarkColorScheme, chosen under the same conditions when darkTheme is
     * false.
     */
    public static final ColorScheme LightColorScheme;
    /**
     * Shared by every AppTheme call; the other two composables build a typography of their own
     * instead.
     */
    public static final Typography Typography;

    static {
        LazyKt.lazy(new DefaultProviderSupplier(11));
        LazyKt.lazy(new DefaultProviderSupplier(12));
        // Only the primary, secondary and tertiary positions get explicit colors from Color2;
        // every other color argument is 0L, and the trailing integers are handed to darkScheme as
        // written.
        DarkColorScheme = ChangeListener.darkScheme(Color2.primaryBase, 0L, 0L, 0L, 0L, Color2.secondaryBase, 0L, 0L, 0L, Color2.tertiaryBase,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, -546, 65535);
        // Same base colors and arguments as the dark scheme; the two differ only in going through
        // lightScheme rather than darkScheme.
        LightColorScheme = ChangeListener.lightScheme(Color2.primaryBase, 0L, 0L, 0L, 0L, Color2.secondaryBase, 0L, 0L, 0L, Color2.tertiaryBase,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, -546, 65535);
        FontFamily fontFamily = FontFamilies.defaultFamily;
        FontWeight fontWeight = FontWeight.Companion.getNormal();
        // These sp values are computed once here, so every later AppTheme call reuses them through
        // Typography.
        long sp16 = units.AppUtilsKt.intToSp(16);
        long sp24 = units.AppUtilsKt.intToSp(24);
        long sp05 = units.AppUtilsKt.doubleToSp(0.5);
        // A single text style, built from the default font family, normal weight and the 16, 24
        // and 0.5 sp values, backs the whole static Typography.
        LayoutNode textStyle = new LayoutNode(0L, sp16, fontWeight, fontFamily, sp05, null, 0, 0, sp24, 16645977);
        // LayoutNode.typography receives only this one style and the integer after it; which
        // typography slots take the style is decided inside that method.
        Typography = LayoutNode.typography(textStyle, 32255);
    }

    public static final void MaterialThemeWithDefaults(ComposableLambda content, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The integer is the restart group's key; it has to stay the same across compositions for
        // Compose to match and restart this group.
        composerImpl.startRestartGroup(-130648599);
        // Skips only when the masked flags equal 2 and the composer allows skipping: i = 2 gives 2
        // & 11 = 2 and i = 6 gives 6 & 11 = 2, so both may skip, while i = 3 gives 3 and i = 10
        // gives 10, so the body runs.
        if ((i & 11) == 2 && composerImpl.getSkipping()) {
            // Leaves the previously emitted theme in place, and the styles and shapes below are
            // not rebuilt.
            composerImpl.skipToGroupEnd();
        } else {
            // The 14 sp style: a single resource font wrapped by createStableListOf, with a theme
            // color resolved through the composer.
            Painter painterAlt2 = AppUtilsKt.createStableListOf(UiHelpers.createTextStyleFromRes(2131296257));
            long sp14 = units.AppUtilsKt.intToSp(14);
            long color = AppUtils.getThemeColor(composerImpl, 2131099898);
            LayoutNode style = new LayoutNode(color, sp14, null, painterAlt2, 0L, null, 0, 0, 0L, 16777180);
            // The 18 sp style differs from the 14 sp one only in its font resource and size; both
            // use the same theme color resource.
            Painter painterAlt3 = AppUtilsKt.createStableListOf(UiHelpers.createTextStyleFromRes(2131296256));
            long sp18 = units.AppUtilsKt.intToSp(18);
            long color2 = AppUtils.getThemeColor(composerImpl, 2131099898);
            LayoutNode style2 = new LayoutNode(color2, sp18, null, painterAlt3, 0L, null, 0, 0, 0L, 16777180);
            // Fifteen styles are passed by position: the 18 sp style2 goes to the first, fourth
            // and seventh, and the 14 sp style to the other twelve.
            Typography typography = LayoutNode.typography(style2, style, style, style2, style, style, style2, style, style, style, style, style, style, style, style);
            float radius = 15;
            CornerShape shape = CornerShapes.rounded(radius);
            CornerShape shape2 = CornerShapes.rounded(radius);
            CornerShape shape3 = CornerShapes.rounded(radius);
            CornerShape shape4 = CornerShapes.rounded(20);
            CornerShape shape5 = CornerShapes.rounded(radius);
            // ThemeColors receives the radius-20 shape first and then the four radius-15 shapes;
            // the null first argument means applyTheme gets no color scheme from here.
            OfferTypeSwitchMap.applyTheme(null, new ThemeColors(shape4, shape, shape2, shape3, shape5), typography, content, composerImpl, 3072, 1);
        }
        // endRestartGroup returns null when Compose has no scope to restart, and in that case no
        // recompose callback is registered.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        // The registered lambda lets Compose rerun this function alone, with the same content and
        // flags, when its scope is invalidated.
        scopeUpdateScope.updateScope(new RecomposeLambda(content, i, 1));
    }

    /**
     * Builds the same kind of theme as MaterialThemeWithDefaults, but from other font resources,
     * and wraps the content together with text selection colors; darkTheme is a parameter with a
     * computed default.
     */
    public static final void ThemedContentWithBackground(boolean darkTheme, ComposableLambda content, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-666883927);
        // Here the mask is 81 and the target is 16: i = 16, and i = 48 (48 & 81 = 16), may skip
        // when the composer is skipping, but any odd i sets bit 0 and always runs the body.
        if ((i & 81) == 16 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The defaults block decides darkTheme: with bit 0 of i set and defaults still valid,
            // the passed-in value is kept; otherwise it is overwritten by
            // AppUiHelpers.isDarkTheme, whatever the caller passed.
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                darkTheme = AppUiHelpers.isDarkTheme(composerImpl);
            }
            composerImpl.endDefaults();
            // The font resources differ from MaterialThemeWithDefaults, but the sizes (14 and 18
            // sp) and the color resource are the same.
            Painter painterAlt = AppUtilsKt.createStableListOf(UiHelpers.createTextStyleFromRes(2131296286));
            long sp14 = units.AppUtilsKt.intToSp(14);
            long color = AppUtils.getThemeColor(composerImpl, 2131099898);
            LayoutNode style = new LayoutNode(color, sp14, null, painterAlt, 0L, null, 0, 0, 0L, 16777180);
            Painter painterAlt2 = AppUtilsKt.createStableListOf(UiHelpers.createTextStyleFromRes(2131296279));
            long sp18 = units.AppUtilsKt.intToSp(18);
            long color2 = AppUtils.getThemeColor(composerImpl, 2131099898);
            LayoutNode style2 = new LayoutNode(color2, sp18, null, painterAlt2, 0L, null, 0, 0, 0L, 16777180);
            // Both selection colors come from one theme color resource; the second is that color
            // with its alpha set to 0.4f by Color2.withAlpha.
            TextSelectionColors selectionColors = SelectionColors.of(AppUtils.getThemeColor(composerImpl, 2131099915), Color2.withAlpha(AppUtils.getThemeColor(composerImpl, 2131099915), 0.4f));
            // Same fifteen-slot layout as in MaterialThemeWithDefaults: style2 in slots one, four
            // and seven, and style in the rest.
            Typography typography = LayoutNode.typography(style2, style, style, style2, style, style, style2, style, style, style, style, style, style, style, style);
            float radius = 15;
            CornerShape shape = CornerShapes.rounded(radius);
            CornerShape shape2 = CornerShapes.rounded(radius);
            CornerShape shape3 = CornerShapes.rounded(radius);
            CornerShape shape4 = CornerShapes.rounded(20);
            CornerShape shape5 = CornerShapes.rounded(radius);
            // The content is wrapped in a composable lambda with a fixed key, and that lambda
            // takes selectionColors together with content, so the selection colors built on this
            // run travel with the content into applyTheme; the key has to stay stable for the
            // lambda to be matched across compositions.
            OfferTypeSwitchMap.applyTheme(null, new ThemeColors(shape4, shape, shape2, shape3, shape5), typography, ComposableLambdaFactory.composableLambda(-108219523, new ComposeBlockLambda(selectionColors, content, 21), composerImpl), composerImpl, 3072, 1);
        }
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        // When the body ran, darkTheme holds the value left by the defaults block, so a restart
        // passes on what isDarkTheme returned rather than the caller's original argument.
        scopeUpdateScope.updateScope(new RecomposeLambda(darkTheme, content, i, 3));
    }

    /** The theme as the sheets' Compose content calls it (appTheme): ThemedContentWithBackground. */
    public static final void appTheme(boolean darkTheme, ComposableLambda content, Composer composer, int i) {
        // The flags are forwarded untouched, so skipping and defaults behave exactly as they do in
        // ThemedContentWithBackground.
        ThemedContentWithBackground(darkTheme, content, composer, i);
    }

    /**
     * Applies a color scheme chosen from darkTheme, dynamicColor and the API level, together with
     * the static Typography; shapes are passed as null.
     */
    public static final void AppTheme(boolean darkTheme, boolean dynamicColor, ComposableLambda content, Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(476069725);
        // ORing in 50 forces bits 1 and 4 on, so only bits 0, 3, 6, 7 and 9 of i decide the match
        // with 146: i = 128 gives 178 & 731 = 146 and may skip, while i = 129 adds bit 0 and
        // always runs the body.
        if (((i | 50) & 731) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // When defaults are recomputed, darkTheme comes from AppUiHelpers.isDarkTheme and
            // dynamicColor is forced to true, overriding both arguments; with bit 0 set and
            // defaults still valid, the passed values stand.
            composerImpl.startDefaults();
            if ((i & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            } else {
                darkTheme = AppUiHelpers.isDarkTheme(composerImpl);
                dynamicColor = true;
            }
            composerImpl.endDefaults();
            // The branching scheme choice sits in its own replaceable group, so switching branches
            // between compositions replaces just this group and does not disturb the groups after
            // it.
            composerImpl.startReplaceableGroup(-1015091830);
            ColorScheme colorScheme;
            if (dynamicColor) {
                int sdkInt = Build.VERSION.SDK_INT;
                // System colors are read from resources on API 34+, from the tonal palette on API 31-33;
                // older devices fall back to the static schemes.
                if (sdkInt >= 31) {
                    // LocalContext is read through the composer only on API 31 and up, because
                    // both dynamic paths need a Context and the static fallback does not.
                    Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                    if (darkTheme) {
                        // Each role is read from its android.R.color system resource with the dark
                        // suffix, but the inverse roles take light resources: inversePrimary from
                        // system_primary_light, and inverseSurface and inverseOnSurface from the
                        // surface light resources.
                        if (sdkInt >= 34) {
                            long primary = HorizontalDivider.colorFromResource(android.R.color.system_primary_dark, context);
                            long onPrimary = HorizontalDivider.colorFromResource(android.R.color.system_on_primary_dark, context);
                            long primaryContainer = HorizontalDivider.colorFromResource(android.R.color.system_primary_container_dark, context);
                            long onPrimaryContainer = HorizontalDivider.colorFromResource(android.R.color.system_on_primary_container_dark, context);
                            long inversePrimary = HorizontalDivider.colorFromResource(android.R.color.system_primary_light, context);
                            long secondary = HorizontalDivider.colorFromResource(android.R.color.system_secondary_dark, context);
                            long onSecondary = HorizontalDivider.colorFromResource(android.R.color.system_on_secondary_dark, context);
                            long secondaryContainer = HorizontalDivider.colorFromResource(android.R.color.system_secondary_container_dark, context);
                            long onSecondaryContainer = HorizontalDivider.colorFromResource(android.R.color.system_on_secondary_container_dark, context);
                            long tertiary = HorizontalDivider.colorFromResource(android.R.color.system_tertiary_dark, context);
                            long onTertiary = HorizontalDivider.colorFromResource(android.R.color.system_on_tertiary_dark, context);
                            long tertiaryContainer = HorizontalDivider.colorFromResource(android.R.color.system_tertiary_container_dark, context);
                            long onTertiaryContainer = HorizontalDivider.colorFromResource(android.R.color.system_on_tertiary_container_dark, context);
                            long background = HorizontalDivider.colorFromResource(android.R.color.system_background_dark, context);
                            long onBackground = HorizontalDivider.colorFromResource(android.R.color.system_on_background_dark, context);
                            long surface = HorizontalDivider.colorFromResource(android.R.color.system_surface_dark, context);
                            long onSurface = HorizontalDivider.colorFromResource(android.R.color.system_on_surface_dark, context);
                            long surfaceVariant = HorizontalDivider.colorFromResource(android.R.color.system_surface_variant_dark, context);
                            long onSurfaceVariant = HorizontalDivider.colorFromResource(android.R.color.system_on_surface_variant_dark, context);
                            long inverseSurface = HorizontalDivider.colorFromResource(android.R.color.system_surface_light, context);
                            long inverseOnSurface = HorizontalDivider.colorFromResource(android.R.color.system_on_surface_light, context);
                            long outline = HorizontalDivider.colorFromResource(android.R.color.system_outline_dark, context);
                            long outlineVariant = HorizontalDivider.colorFromResource(android.R.color.system_outline_variant_dark, context);
                            long surfaceBright = HorizontalDivider.colorFromResource(android.R.color.system_surface_bright_dark, context);
                            long surfaceDim = HorizontalDivider.colorFromResource(android.R.color.system_surface_dim_dark, context);
                            long surfaceContainer = HorizontalDivider.colorFromResource(android.R.color.system_surface_container_dark, context);
                            long surfaceContainerHigh = HorizontalDivider.colorFromResource(android.R.color.system_surface_container_high_dark, context);
                            long surfaceContainerHighest = HorizontalDivider.colorFromResource(android.R.color.system_surface_container_highest_dark, context);
                            long surfaceContainerLow = HorizontalDivider.colorFromResource(android.R.color.system_surface_container_low_dark, context);
                            long surfaceContainerLowest = HorizontalDivider.colorFromResource(android.R.color.system_surface_container_lowest_dark, context);
                            // Arguments are matched to roles by position alone: the one after
                            // onSurfaceVariant is read again from system_primary_dark, the one
                            // after outlineVariant is 0L, and the fixed colors use the same
                            // resources as the light branch.
                            colorScheme = ChangeListener.darkScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                    secondary, onSecondary, secondaryContainer, onSecondaryContainer,
                                    tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                                    background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                                    HorizontalDivider.colorFromResource(android.R.color.system_primary_dark, context),
                                    inverseSurface, inverseOnSurface, outline, outlineVariant, 0L,
                                    surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                                    surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                                    HorizontalDivider.colorFromResource(android.R.color.system_primary_fixed, context),
                                    HorizontalDivider.colorFromResource(android.R.color.system_primary_fixed_dim, context),
                                    HorizontalDivider.colorFromResource(android.R.color.system_on_primary_fixed, context),
                                    HorizontalDivider.colorFromResource(android.R.color.system_on_primary_fixed_variant, context),
                                    HorizontalDivider.colorFromResource(android.R.color.system_secondary_fixed, context),
                                    HorizontalDivider.colorFromResource(android.R.color.system_secondary_fixed_dim, context),
                                    HorizontalDivider.colorFromResource(android.R.color.system_on_secondary_fixed, context),
                                    HorizontalDivider.colorFromResource(android.R.color.system_on_secondary_fixed_variant, context),
                                    HorizontalDivider.colorFromResource(android.R.color.system_tertiary_fixed, context),
                                    HorizontalDivider.colorFromResource(android.R.color.system_tertiary_fixed_dim, context),
                                    HorizontalDivider.colorFromResource(android.R.color.system_on_tertiary_fixed, context),
                                    HorizontalDivider.colorFromResource(android.R.color.system_on_tertiary_fixed_variant, context),
                                    331350016, 0);
                        } else {
                            // Below API 34, every dark role is taken from the tonal palette object
                            // built from the context.
                            DynamicColorScheme dynamicColorScheme = HorizontalDivider.dynamicTonalPalette(context);
                            // Several positions reuse one palette field: darkBackground,
                            // darkOnBackground and darkPrimary each fill three slots, so those
                            // slots always hold equal colors in this branch.
                            colorScheme = ChangeListener.darkScheme(dynamicColorScheme.darkPrimary, dynamicColorScheme.darkOnPrimary,
                                    dynamicColorScheme.darkPrimaryContainer, dynamicColorScheme.darkOnPrimaryContainer,
                                    dynamicColorScheme.darkInversePrimary, dynamicColorScheme.darkSecondary,
                                    dynamicColorScheme.darkOnSecondary, dynamicColorScheme.darkSecondaryContainer,
                                    dynamicColorScheme.darkOnSecondaryContainer, dynamicColorScheme.darkTertiary,
                                    dynamicColorScheme.darkOnTertiary, dynamicColorScheme.darkTertiaryContainer,
                                    dynamicColorScheme.darkOnTertiaryContainer, dynamicColorScheme.darkBackground,
                                    dynamicColorScheme.darkOnBackground, dynamicColorScheme.darkBackground,
                                    dynamicColorScheme.darkOnBackground, dynamicColorScheme.darkSurfaceVariant,
                                    dynamicColorScheme.darkOnSurfaceVariant, dynamicColorScheme.darkPrimary,
                                    dynamicColorScheme.darkOnBackground, dynamicColorScheme.darkInverseOnSurface,
                                    dynamicColorScheme.darkOutline, dynamicColorScheme.darkSurfaceVariant,
                                    dynamicColorScheme.scrim, dynamicColorScheme.darkSurfaceBright,
                                    dynamicColorScheme.darkSurfaceContainer, dynamicColorScheme.darkSurfaceContainerHigh,
                                    dynamicColorScheme.darkSurfaceContainerHighest, dynamicColorScheme.darkSurfaceContainerLow,
                                    dynamicColorScheme.darkSurfaceContainerLowest, dynamicColorScheme.darkBackground,
                                    dynamicColorScheme.darkOnPrimaryContainer, dynamicColorScheme.darkPrimary,
                                    dynamicColorScheme.darkOnPrimaryFixed, dynamicColorScheme.darkPrimaryContainer,
                                    dynamicColorScheme.darkOnSecondaryContainer, dynamicColorScheme.darkSecondary,
                                    dynamicColorScheme.darkOnSecondaryFixed, dynamicColorScheme.darkSecondaryContainer,
                                    dynamicColorScheme.darkOnTertiaryContainer, dynamicColorScheme.darkTertiary,
                                    dynamicColorScheme.darkOnTertiaryFixed, dynamicColorScheme.darkTertiaryContainer,
                                    62914560, 0);
                        }
                    } else if (sdkInt >= 34) {
                        // Mirrors the dark API 34+ branch with light resources; inversePrimary,
                        // inverseSurface and inverseOnSurface are read from the dark resources.
                        long primary = HorizontalDivider.colorFromResource(android.R.color.system_primary_light, context);
                        long onPrimary = HorizontalDivider.colorFromResource(android.R.color.system_on_primary_light, context);
                        long primaryContainer = HorizontalDivider.colorFromResource(android.R.color.system_primary_container_light, context);
                        long onPrimaryContainer = HorizontalDivider.colorFromResource(android.R.color.system_on_primary_container_light, context);
                        long inversePrimary = HorizontalDivider.colorFromResource(android.R.color.system_primary_dark, context);
                        long secondary = HorizontalDivider.colorFromResource(android.R.color.system_secondary_light, context);
                        long onSecondary = HorizontalDivider.colorFromResource(android.R.color.system_on_secondary_light, context);
                        long secondaryContainer = HorizontalDivider.colorFromResource(android.R.color.system_secondary_container_light, context);
                        long onSecondaryContainer = HorizontalDivider.colorFromResource(android.R.color.system_on_secondary_container_light, context);
                        long tertiary = HorizontalDivider.colorFromResource(android.R.color.system_tertiary_light, context);
                        long onTertiary = HorizontalDivider.colorFromResource(android.R.color.system_on_tertiary_light, context);
                        long tertiaryContainer = HorizontalDivider.colorFromResource(android.R.color.system_tertiary_container_light, context);
                        long onTertiaryContainer = HorizontalDivider.colorFromResource(android.R.color.system_on_tertiary_container_light, context);
                        long background = HorizontalDivider.colorFromResource(android.R.color.system_background_light, context);
                        long onBackground = HorizontalDivider.colorFromResource(android.R.color.system_on_background_light, context);
                        long surface = HorizontalDivider.colorFromResource(android.R.color.system_surface_light, context);
                        long onSurface = HorizontalDivider.colorFromResource(android.R.color.system_on_surface_light, context);
                        long surfaceVariant = HorizontalDivider.colorFromResource(android.R.color.system_surface_variant_light, context);
                        long onSurfaceVariant = HorizontalDivider.colorFromResource(android.R.color.system_on_surface_variant_light, context);
                        long inverseSurface = HorizontalDivider.colorFromResource(android.R.color.system_surface_dark, context);
                        long inverseOnSurface = HorizontalDivider.colorFromResource(android.R.color.system_on_surface_dark, context);
                        long outline = HorizontalDivider.colorFromResource(android.R.color.system_outline_light, context);
                        long outlineVariant = HorizontalDivider.colorFromResource(android.R.color.system_outline_variant_light, context);
                        long surfaceBright = HorizontalDivider.colorFromResource(android.R.color.system_surface_bright_light, context);
                        long surfaceDim = HorizontalDivider.colorFromResource(android.R.color.system_surface_dim_light, context);
                        long surfaceContainer = HorizontalDivider.colorFromResource(android.R.color.system_surface_container_light, context);
                        long surfaceContainerHigh = HorizontalDivider.colorFromResource(android.R.color.system_surface_container_high_light, context);
                        long surfaceContainerHighest = HorizontalDivider.colorFromResource(android.R.color.system_surface_container_highest_light, context);
                        long surfaceContainerLow = HorizontalDivider.colorFromResource(android.R.color.system_surface_container_low_light, context);
                        long surfaceContainerLowest = HorizontalDivider.colorFromResource(android.R.color.system_surface_container_lowest_light, context);
                        // The value after onSurfaceVariant is read from system_primary_light here;
                        // the fixed color resources and the trailing integers are identical to the
                        // dark branch.
                        colorScheme = ChangeListener.lightScheme(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary,
                                secondary, onSecondary, secondaryContainer, onSecondaryContainer,
                                tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                                background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                                HorizontalDivider.colorFromResource(android.R.color.system_primary_light, context),
                                inverseSurface, inverseOnSurface, outline, outlineVariant, 0L,
                                surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                                surfaceContainerLow, surfaceContainerLowest, surfaceDim,
                                HorizontalDivider.colorFromResource(android.R.color.system_primary_fixed, context),
                                HorizontalDivider.colorFromResource(android.R.color.system_primary_fixed_dim, context),
                                HorizontalDivider.colorFromResource(android.R.color.system_on_primary_fixed, context),
                                HorizontalDivider.colorFromResource(android.R.color.system_on_primary_fixed_variant, context),
                                HorizontalDivider.colorFromResource(android.R.color.system_secondary_fixed, context),
                                HorizontalDivider.colorFromResource(android.R.color.system_secondary_fixed_dim, context),
                                HorizontalDivider.colorFromResource(android.R.color.system_on_secondary_fixed, context),
                                HorizontalDivider.colorFromResource(android.R.color.system_on_secondary_fixed_variant, context),
                                HorizontalDivider.colorFromResource(android.R.color.system_tertiary_fixed, context),
                                HorizontalDivider.colorFromResource(android.R.color.system_tertiary_fixed_dim, context),
                                HorizontalDivider.colorFromResource(android.R.color.system_on_tertiary_fixed, context),
                                HorizontalDivider.colorFromResource(android.R.color.system_on_tertiary_fixed_variant, context),
                                331350016, 0);
                    } else {
                        // Light roles on API 31 to 33 also come from the tonal palette.
                        DynamicColorScheme dynamicColorScheme = HorizontalDivider.dynamicTonalPalette(context);
                        // Fields are picked purely by position: lightBackground fills three slots
                        // and darkInversePrimary two (the first and the twentieth), so reordering
                        // the arguments silently moves colors between roles.
                        colorScheme = ChangeListener.lightScheme(dynamicColorScheme.darkInversePrimary, dynamicColorScheme.lightOnPrimary,
                                dynamicColorScheme.darkOnPrimaryContainer, dynamicColorScheme.darkOnPrimaryFixed,
                                dynamicColorScheme.darkPrimary, dynamicColorScheme.lightSecondary,
                                dynamicColorScheme.lightOnSecondary, dynamicColorScheme.darkOnSecondaryContainer,
                                dynamicColorScheme.darkOnSecondaryFixed, dynamicColorScheme.lightTertiary,
                                dynamicColorScheme.lightOnTertiary, dynamicColorScheme.darkOnTertiaryContainer,
                                dynamicColorScheme.darkOnTertiaryFixed, dynamicColorScheme.lightBackground,
                                dynamicColorScheme.darkSurfaceContainerLow, dynamicColorScheme.lightBackground,
                                dynamicColorScheme.darkSurfaceContainerLow, dynamicColorScheme.darkOnBackground,
                                dynamicColorScheme.darkSurfaceVariant, dynamicColorScheme.darkInversePrimary,
                                dynamicColorScheme.darkInverseOnSurface, dynamicColorScheme.lightInverseOnSurface,
                                dynamicColorScheme.lightOutline, dynamicColorScheme.darkOnSurfaceVariant,
                                dynamicColorScheme.scrim, dynamicColorScheme.lightBackground,
                                dynamicColorScheme.lightSurfaceContainer, dynamicColorScheme.lightSurfaceContainerHigh,
                                dynamicColorScheme.darkOnBackground, dynamicColorScheme.lightSurfaceContainerLow,
                                dynamicColorScheme.lightSurfaceContainerLowest, dynamicColorScheme.lightSurfaceDim,
                                dynamicColorScheme.darkOnPrimaryContainer, dynamicColorScheme.darkPrimary,
                                dynamicColorScheme.darkOnPrimaryFixed, dynamicColorScheme.darkPrimaryContainer,
                                dynamicColorScheme.darkOnSecondaryContainer, dynamicColorScheme.darkSecondary,
                                dynamicColorScheme.darkOnSecondaryFixed, dynamicColorScheme.darkSecondaryContainer,
                                dynamicColorScheme.darkOnTertiaryContainer, dynamicColorScheme.darkTertiary,
                                dynamicColorScheme.darkOnTertiaryFixed, dynamicColorScheme.darkTertiaryContainer,
                                62914560, 0);
                    }
                } else {
                    // Dynamic color was requested but the device is below API 31, so the static
                    // scheme for the current mode is used.
                    colorScheme = darkTheme ? DarkColorScheme : LightColorScheme;
                }
            } else {
                // dynamicColor is false only when the caller passed false and the defaults block
                // kept it; the static schemes then apply on every API level.
                colorScheme = darkTheme ? DarkColorScheme : LightColorScheme;
            }
            composerImpl.endReplaceableGroup();
            // Unlike the other two composables, this passes a color scheme and the static
            // Typography, and leaves shapes null.
            OfferTypeSwitchMap.applyTheme(colorScheme, null, Typography, content, composerImpl, 3456, 2);
        }
        // Same null check as the other composables: with no scope to restart, nothing is
        // registered.
        ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope == null) {
            return;
        }
        // The restart lambda takes darkTheme and dynamicColor as left by the defaults block;
        // AppThemeLambda adds bit 0 to the flags on replay, which lets the defaults branch keep
        // these values while defaults remain valid.
        scopeUpdateScope.updateScope(new AppThemeLambda(darkTheme, dynamicColor, content, i));
    }
}
