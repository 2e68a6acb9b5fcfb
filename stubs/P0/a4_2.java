// Stand-in for Material 3's TextFieldDefaults under the name the minifier left (P0.a4_2; a is its
// instance). b is DecorationBox in the shape the minifier reduced it to: value, inner text field, one
// Boolean (enabled), visual transformation, interaction source, one slot (the placeholder), shape,
// colours, then content padding and container passed as null for their defaults. The arguments the
// minifier dropped keep the constant values read here: single line, no error, no label, icons,
// prefix, suffix or supporting text. Hands on to the real DecorationBox in its compiled form.
package P0;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function2;

public final class a4_2 {
    public static final a4_2 a = new a4_2();

    private a4_2() {
    }

    /** TextFieldDefaults.DecorationBox; changed carries the inner text field's bits (0x70) as DecorationBox's do. */
    @SuppressWarnings("unchecked")
    public void b(String value, Function2 innerTextField, boolean enabled, VisualTransformation visualTransformation,
            InteractionSource interactionSource, Function2 placeholder, Shape shape, TextFieldColors colors,
            PaddingValues contentPadding, Function2 container, Composer composer, int changed) {
        int defaults = (contentPadding == null ? 1 << 16 : 0) | (container == null ? 1 << 17 : 0);
        TextFieldDefaults.INSTANCE.DecorationBox(value, innerTextField, enabled, true, visualTransformation,
                interactionSource, false, null, placeholder, null, null, null, null, null, shape, colors,
                contentPadding, container, composer, changed & 0x70, 0, defaults);
    }
}
