// Readable name the decompiled Compose code (app/compose/lambda/ComposeSlotLambda.kt) gives to
// Material 3's DropdownMenuItem in compiled form (package app.material): the same call as
// material.MenuItems.menuItem, which it hands on to.
package app.material;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

public final class MenuItems {
    private MenuItems() {
    }

    /** DropdownMenuItem(text, onClick, modifier, enabled, colors, contentPadding) with its $default mask. */
    @SuppressWarnings("unchecked")
    public static void DropdownItem(Object text, Function0 onClick, Modifier modifier, boolean enabled,
            MenuItemColors colors, PaddingValues contentPadding, Composer composer, int changed, int defaults) {
        material.MenuItems.menuItem(text, onClick, modifier, enabled, colors, contentPadding, composer, changed, defaults);
    }
}
