/*
 * Composable content that draws the stored label through TextComponent.text in the theme's text
 * colour. actionCode 0 sets a 16 sp size and a font family built from a font resource. Code 1 and
 * every other value use the same call without size or font. In each branch, drawing is skipped
 * when the masked integer argument equals 2 and the composer reports skipping.
 */
package app.databasetab;

import app.actions2.TextComponent;
import theme.AppColors;

public final class LabelTextComposable implements kotlin.jvm.functions.Function2 {
    public final int actionCode;
    public final String label;
    public final AppColors appUtils;

    public LabelTextComposable(int actionCode, AppColors appUtils, String str) {
		this.actionCode = actionCode;
        this.label = str;
        this.appUtils = appUtils;
    }

	@Override
	public final Object invoke(Object obj, Object obj2) {
		switch (this.actionCode) {
			case 0: {
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
				androidx.compose.runtime.ComposerImpl composerImpl;
				if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
					composerImpl.skipToGroupEnd();
				} else {
					long color = this.appUtils.getTextColor();
					long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(16);
					androidx.compose.ui.text.font.FontFamily fontFamily = androidx.compose.ui.text.font.FontFamilyKt.FontFamily(fonts.FontResources.font(2131296286));
					// Only this branch fills the size and font slots, and its trailing integer
					// arguments differ from those of the other branches. Slots left null or 0 are
					// passed through unchanged to text.
					TextComponent.text(this.label, null, color, fontSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 261994);
				}
				return kotlin.Unit.INSTANCE;
			}
			case 1: {
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
				androidx.compose.runtime.ComposerImpl composerImpl;
				if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
					composerImpl.skipToGroupEnd();
				} else {
					long color = this.appUtils.getTextColor();
					// Code 1 and the default branch are identical, so a new code renders this way
					// unless it gets its own case.
					TextComponent.text(this.label, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
				}
				return kotlin.Unit.INSTANCE;
			}
			default: {
				androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
				androidx.compose.runtime.ComposerImpl composerImpl;
				if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
					composerImpl.skipToGroupEnd();
				} else {
					long color = this.appUtils.getTextColor();
					TextComponent.text(this.label, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
				}
				return kotlin.Unit.INSTANCE;
			}
		}
	}
}
