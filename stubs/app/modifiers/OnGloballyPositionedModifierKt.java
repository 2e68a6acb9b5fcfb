// Readable name the decompiled Compose code gives to Compose UI's OnGloballyPositionedModifierKt
// (package app.modifiers; Kotlin can't name the library's file facade).
package app.modifiers;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class OnGloballyPositionedModifierKt {
    private OnGloballyPositionedModifierKt() {
    }

    /** modifier.onGloballyPositioned(onPositioned) */
    @SuppressWarnings("unchecked")
    public static Modifier onGloballyPositioned(Modifier modifier, Function1 onPositioned) {
        return androidx.compose.ui.layout.OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onPositioned);
    }
}
