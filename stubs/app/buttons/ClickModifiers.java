// Readable name the decompiled Compose code gives to a click modifier without ripple (package
// app.buttons): foundation's clickable with no indication. clickable's JVM name carries the
// value-class mangling, which Java source can't write, so it is looked up once.
package app.buttons;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;

public final class ClickModifiers {
    private ClickModifiers() {
    }

    private static final MethodHandle CLICKABLE;

    static {
        try {
            CLICKABLE = MethodHandles.publicLookup().findStatic(ClickableKt.class, "clickable-O2vRcR0",
                    MethodType.methodType(Modifier.class, Modifier.class, MutableInteractionSource.class,
                            Indication.class, boolean.class, String.class, Role.class, Function0.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** modifier.clickable(interactionSource = null, indication = null, onClick = onClick) */
    public static Modifier noRippleClickable(Modifier modifier, Function0 onClick) {
        try {
            return (Modifier) CLICKABLE.invokeExact(modifier, (MutableInteractionSource) null, (Indication) null, true,
                    (String) null, (Role) null, onClick);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
