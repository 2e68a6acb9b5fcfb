package palette;

/**
 * The colors UiHelpers' sheets pick by theme (DarkPalette or LightPalette, by ThemeHelpers.isDarkTheme),
 * as packed Compose colors.
 */
public interface AppPalette {
    /** Background of a modal bottom sheet. */
    long sheetBackground();

    /** Text and field outlines on that background. */
    long content();

    /** The app's accent, for the confirming button. */
    long accent();
}
