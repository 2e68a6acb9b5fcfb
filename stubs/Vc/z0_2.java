// Stand-in for the minifier's outline of Updater.set for an Int value (Vc.z0_2): n(hash, composer,
// hash, block) is Updater(composer).set(hash, block), as each node's composite key hash is set.
// i(modifier, height, composer, id, composer) is a spacer of that height followed by the string
// resource id (composeutil.ComposeShortcuts.spacerThenString). q(modifier, height, composer, first, second)
// is a spacer of that height, then the end of two groups, each a layout node where its flag is set (a
// reading of its callers: each opened the groups it closes, and support.F_2.g closes the next ones).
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

    /** Spacer(modifier.height(height)), then two groups ended (a layout node where its flag is set). */
    public static void q(androidx.compose.ui.Modifier modifier, float height, Composer composer, boolean firstIsNode,
            boolean secondIsNode) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(
                androidx.compose.foundation.layout.c_2.h(modifier, height), composer, 0);
        runtime.ComposerCallsKt.end(composer, firstIsNode);
        runtime.ComposerCallsKt.end(composer, secondIsNode);
    }
}
