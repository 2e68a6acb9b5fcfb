// Readable name the decompiled Compose code (app/compose/lambda/ComposeSlotLambda.kt) gives to
// Material 3's MenuDefaults in compiled form (package app.material).
package app.material;

import androidx.compose.material3.MenuDefaults;
import androidx.compose.material3.MenuItemColors;
import androidx.compose.runtime.Composer;

public final class DropdownItemDefaults {
    private DropdownItemDefaults() {
    }

    /** MenuDefaults.itemColors() */
    public static MenuItemColors colors(Composer composer) {
        return MenuDefaults.INSTANCE.itemColors(composer, 0);
    }
}
