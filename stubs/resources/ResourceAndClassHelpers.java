// Readable name the decompiled code gives to two library helpers it shares (package resources):
// Compose UI's painterResource, and the Java classes of a Kotlin class (JvmClassMappingKt).
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ResourceAndClassHelpers {
    private ResourceAndClassHelpers() {
    }

    /** painterResource(id) */
    public static Painter painterOf(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** kClass.javaObjectType: the wrapper class for a primitive. */
    public static Class<?> objectClassOf(Object kClass) {
        return JvmClassMappingKt.getJavaObjectType((KClass<?>) kClass);
    }

    /** kClass.java */
    public static Class<?> javaClassOf(Object kClass) {
        return JvmClassMappingKt.getJavaClass((KClass<?>) kClass);
    }
}
