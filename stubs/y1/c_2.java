// Stand-in for Compose UI's PainterResources_androidKt as the minifier left it (y1.c_2):
// i0(id, composer, changed) is painterResource(id); s is the app's settings field (SettingTextFieldKt); r an option row of a settings list (OptionRowKt); d0, D and L0 are CameraX's Logger (isLogLevelEnabled, d, e); x is kotlinx.serialization's buildSerialDescriptor.
package y1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class c_2 {
    private c_2() {
    }

    /** painterResource(id) */
    public static Painter i0(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** kotlinx.serialization's buildSerialDescriptor(serialName, kind, typeParameters, builder) */
    public static kotlinx.serialization.descriptors.SerialDescriptor x(String serialName,
            kotlinx.serialization.descriptors.SerialKind kind,
            kotlinx.serialization.descriptors.SerialDescriptor[] typeParameters,
            kotlin.jvm.functions.Function1 builder) {
        return kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(
                serialName, kind, typeParameters, builder);
    }

    /**
     * CameraX Logger's isLogLevelEnabled(tag, level): on from its default minimum level (debug) up,
     * or where the tag is loggable at that level.
     */
    public static boolean d0(int level, String tag) {
        return level >= android.util.Log.DEBUG || android.util.Log.isLoggable(tag, level);
    }

    /** CameraX's Logger.d(tag, message) */
    public static void D(String tag, String message) {
        androidx.camera.core.Logger.d(tag, message);
    }

    /** CameraX's Logger.e(tag, message, throwable) */
    public static void L0(String tag, String message, Throwable throwable) {
        androidx.camera.core.Logger.e(tag, message, throwable);
    }

    /**
     * The app's settings field in compiled form (SettingTextFieldRenderer): label, value, colour (boxed),
     * enabled, readOnly, singleLine, isError, the edit and tap callbacks and the trailing content.
     */
    public static void s(String name, String value, Object color, boolean enabled, boolean readOnly,
            boolean singleLine, boolean isError, kotlin.jvm.functions.Function0 onValueChange, b1.c_2 trailing,
            kotlin.jvm.functions.Function0 onClick, Composer composer, int changed, int changed1, int defaults) {
        app.ui.compose2.SettingTextFieldKt.settingTextField(name, value, color, enabled, readOnly, singleLine,
                isError, onValueChange, trailing, onClick, composer, changed);
    }

    /**
     * An option row of a settings list in compiled form (DialogComponentEntry, case 0): name, selected,
     * enabled, icon (nullable drawable id) and the callback the name is handed to on a tap.
     */
    public static void r(String name, boolean selected, boolean enabled, Integer iconRes,
            kotlin.jvm.functions.Function1 onSelect, Composer composer, int changed, int defaults) {
        app.ui.compose2.OptionRowKt.optionRow(name, selected, enabled, iconRes, onSelect, composer, changed);
    }
}
