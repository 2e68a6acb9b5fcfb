// Stand-in for a class of code sequences R8 outlined from compiled Compose functions (oe.b0_2): each
// member repeats the steps the call sites had inline, through the real Compose runtime and
// foundation-layout functions.
package oe;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import android.view.View;
import androidx.activity.ComponentActivity;

public final class b0_2 {
    private b0_2() {
    }

    /**
     * Opens the replaceable group key and returns the value remembered at this slot (Composer.Empty
     * on first composition); when invalidate is true the remembered value is treated as stale.
     */
    public static Object i(Composer composer, boolean invalidate, int key) {
        composer.startReplaceGroup(key);
        Object value = composer.rememberedValue();
        return invalidate ? Composer.Companion.getEmpty() : value;
    }

    /** mutableFloatStateOf(value), remembered at the current slot. */
    public static MutableFloatState c(float value, Composer composer) {
        MutableFloatState state = PrimitiveSnapshotStateKt.mutableFloatStateOf(value);
        composer.updateRememberedValue(state);
        return state;
    }

    /**
     * A Spacer of the given height (dp) on modifier, then next.fillMaxWidth(fraction): the modifier of
     * the element that follows the spacer.
     */
    public static Modifier h(Modifier modifier, float height, Composer composer, Modifier next, float fraction) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, height), composer, 0);
        return SizeKt.fillMaxWidth(next, fraction);
    }

    /** A Spacer of the given height (dp) on modifier, then the current value of state (read after it). */
    public static Object j(Modifier modifier, float height, Composer composer, State<?> state) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, height), composer, 0);
        return state.getValue();
    }

    /**
     * A Spacer of the given height (dp) on modifier, then the end of the node the caller opened:
     * endNode() when isNode, else endReplaceGroup() (composerImpl is the same composer).
     */
    public static void q(Modifier modifier, float height, Composer composer, Composer composerImpl, boolean isNode) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.h(modifier, height), composer, 0);
        if (isNode) {
            composerImpl.endNode();
        } else {
            composerImpl.endReplaceGroup();
        }
    }

    /** A Spacer of the given height (dp) on modifier, then the string resource id. */
    public static String n(Modifier modifier, float height, Composer composer, int id, Composer stringComposer) {
        return composeutil.ComposeShortcuts.spacerThenString(modifier, height, composer, id, stringComposer);
    }

    /**
     * A Spacer of the given width (dp) on modifier (the last child of a row), then the end of the node
     * the caller opened: endNode() when isNode, else endReplaceGroup().
     */
    public static void r(Modifier modifier, float width, Composer composer, boolean isNode) {
        SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.t(modifier, width), composer, 0);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /**
     * The ComponentActivity behind view's context, or null when there is none; message is the text of
     * the null check the compiled code made on getContext().
     */
    public static ComponentActivity g(View view, String message) {
        return views.ActivityLookup.findActivity(view, message);
    }
}
