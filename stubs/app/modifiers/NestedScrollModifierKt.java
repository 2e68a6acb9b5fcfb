// Readable name the decompiled Compose code gives to Compose UI's NestedScrollModifierKt (package
// app.modifiers; Kotlin can't name the library's file facade).
package app.modifiers;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;

public final class NestedScrollModifierKt {
    private NestedScrollModifierKt() {
    }

    /** modifier.nestedScroll(connection, dispatcher) */
    public static Modifier nestedScroll(Modifier modifier, NestedScrollConnection connection,
            NestedScrollDispatcher dispatcher) {
        return androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt.nestedScroll(modifier, connection,
                dispatcher);
    }
}
