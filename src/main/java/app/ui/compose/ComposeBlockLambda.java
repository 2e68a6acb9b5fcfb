package app.ui.compose;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A compiled composable block that wraps content. Kind 21 (ThemeKt.ThemedContentWithBackground)
 * provides the theme's text selection colours (first value) to the content (second value) through
 * LocalTextSelectionColors.
 */
public final class ComposeBlockLambda implements Function2<Composer, Integer, Unit> {
    private final Object first;
    private final Object second;
    private final int kind;

    public ComposeBlockLambda(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer changed) {
        if (kind != 21) {
            throw new IllegalStateException("no composable block of kind " + kind);
        }
        // Skipped when the parent allows it and nothing this block reads has changed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        TextSelectionColors colors = (TextSelectionColors) first;
        Function2<Composer, Integer, Unit> content = (Function2<Composer, Integer, Unit>) second;
        CompositionLocalKt.CompositionLocalProvider(TextSelectionColorsKt.getLocalTextSelectionColors().provides(colors),
                content, composer, 0);
        return Unit.INSTANCE;
    }
}
