// Stand-in for the minifier's outline of Updater.set for an Int value (Vc.z0_2): n(hash, composer,
// hash, block) is Updater(composer).set(hash, block), as each node's composite key hash is set.
// i(modifier, height, composer, id, composer) is a spacer of that height followed by the string
// resource id (composeutil.ComposeShortcuts.spacerThenString).
// Updater.set's JVM name ("set-impl") cannot be written in Java source, so it is looked up once.
package Vc;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import kotlin.jvm.functions.Function2;

public final class z0_2 {
    private z0_2() {
    }

    private static final MethodHandle UPDATER_SET_INT;

    static {
        try {
            UPDATER_SET_INT = MethodHandles.publicLookup().findStatic(Updater.class, "set-impl",
                    MethodType.methodType(void.class, Composer.class, int.class, Function2.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Updater(composer).set(value, block) */
    public static void n(int value, Composer composer, int sameValue, Function2 block) {
        try {
            UPDATER_SET_INT.invokeExact(composer, value, block);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** A spacer height dp high on modifier, then the string resource id. */
    public static String i(androidx.compose.ui.Modifier modifier, float height, Composer composer, int id,
            Composer stringComposer) {
        return composeutil.ComposeShortcuts.spacerThenString(modifier, height, composer, id, stringComposer);
    }
}
