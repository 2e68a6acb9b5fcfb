// Stand-in for Compose foundation's BackgroundKt as the minifier left it
// (androidx.compose.foundation.a_2): b(modifier, color, shape) is modifier.background(color, shape), a(modifier,
// brush, shape, mask) modifier.background(brush, shape, alpha) in its default-argument form (mask bit 4: alpha
// 1), and d
// (merged into the same class) ClickableKt's modifier.clickable(interactionSource, indication, enabled,
// onClickLabel, onClick) with no role; e is its default-argument form (mask bit 4: enabled true, bit 8:
// no label, bit 16: no role); f(modifier, label, onClick, mask) is modifier.clickable(onClick = onClick),
// enabled, with no role, the label only where the mask doesn't default it (bit 2). The Color and Role overloads' JVM names ("background-bw27NRU",
// "clickable-O2vRcR0") cannot be written in Java source, so they are looked up once.
package androidx.compose.foundation;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.Shape;

public final class a_2 {
    private a_2() {
    }

    private static final MethodHandle BACKGROUND_COLOR;
    private static final MethodHandle CLICKABLE;
    private static final MethodHandle CLICKABLE_PLAIN;

    static {
        try {
            BACKGROUND_COLOR = MethodHandles.publicLookup().findStatic(BackgroundKt.class, "background-bw27NRU",
                    MethodType.methodType(Modifier.class, Modifier.class, long.class, Shape.class));
            CLICKABLE = MethodHandles.publicLookup().findStatic(ClickableKt.class, "clickable-O2vRcR0",
                    MethodType.methodType(Modifier.class, Modifier.class, MutableInteractionSource.class,
                            Indication.class, boolean.class, String.class, Role.class, Function0.class));
            CLICKABLE_PLAIN = MethodHandles.publicLookup().findStatic(ClickableKt.class, "clickable-XHw0xAI",
                    MethodType.methodType(Modifier.class, Modifier.class, boolean.class, String.class, Role.class,
                            Function0.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** modifier.background(brush, shape) in its default-argument form: mask bit 4 leaves alpha at 1. */
    public static Modifier a(Modifier modifier, androidx.compose.ui.graphics.Brush brush, Shape shape, int mask) {
        return BackgroundKt.background(modifier, brush, shape, 1.0f);
    }

    /** modifier.background(color, shape) */
    public static Modifier b(Modifier modifier, long color, Shape shape) {
        try {
            return (Modifier) BACKGROUND_COLOR.invokeExact(modifier, color, shape);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** modifier.clickable(interactionSource, indication, enabled, onClickLabel, role = null, onClick) */
    public static Modifier d(Modifier modifier, MutableInteractionSource interactionSource, Indication indication,
            boolean enabled, String onClickLabel, Function0<kotlin.Unit> onClick) {
        try {
            return (Modifier) CLICKABLE.invokeExact(modifier, interactionSource, indication, enabled, onClickLabel,
                    (Role) null, (Function0) onClick);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /** modifier.clickable(interactionSource, indication, enabled, onClickLabel, onClick) with the defaults in mask */
    public static Modifier e(Modifier modifier, MutableInteractionSource interactionSource, Indication indication,
            boolean enabled, String onClickLabel, Function0<kotlin.Unit> onClick, int mask) {
        return d(modifier, interactionSource, indication, (mask & 4) != 0 || enabled,
                (mask & 8) != 0 ? null : onClickLabel, onClick);
    }

    /** modifier.clickable(enabled = true, onClickLabel, role = null, onClick) in its default-argument form */
    public static Modifier f(Modifier modifier, String onClickLabel, Function0<?> onClick, int mask) {
        @SuppressWarnings("unchecked")
        Function0<kotlin.Unit> click = (Function0<kotlin.Unit>) onClick;
        try {
            return (Modifier) CLICKABLE_PLAIN.invokeExact(modifier, true, (mask & 2) != 0 ? (String) null : onClickLabel,
                    (Role) null, (Function0) click);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    /**
     * foundation's older scrollingContainer(state, orientation, enabled, reverseScrolling, flingBehavior,
     * interactionSource, useLocalOverscrollFactory, overscrollEffect, bringIntoViewSpec), which the library
     * now has as the public scrollableArea. The interaction source is handed on where it is a mutable
     * one (LazyListState's own is); the local overscroll factory is not read when an effect is given.
     */
    public static Modifier k(Modifier modifier, androidx.compose.foundation.gestures.ScrollableState state,
            androidx.compose.foundation.gestures.Orientation orientation, boolean enabled, boolean reverseScrolling,
            Object flingBehavior, Object interactionSource, boolean useLocalOverscrollFactory, Object overscrollEffect,
            Object bringIntoViewSpec) {
        MutableInteractionSource mutableSource = interactionSource instanceof MutableInteractionSource
                ? (MutableInteractionSource) interactionSource : null;
        return ScrollableAreaKt.scrollableArea(modifier, state, orientation,
                (OverscrollEffect) overscrollEffect, enabled, reverseScrolling,
                (androidx.compose.foundation.gestures.FlingBehavior) flingBehavior, mutableSource,
                (androidx.compose.foundation.gestures.BringIntoViewSpec) bringIntoViewSpec);
    }
}
