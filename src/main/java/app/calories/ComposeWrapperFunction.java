/*
 * Replays a call to AppContextProvider.wrap with the padding values, modifier, content and
 * defaults captured at construction, using the Composer supplied to invoke; the second argument is
 * only cast to Integer.
 */
package app.calories;

import contexts.AppContextProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapperFunction implements Function2 {
    public final float horizontalPadding;
    public final float verticalPadding;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final int defaults;
    public final b1.c_2 content;

    public ComposeWrapperFunction(float horizontalPadding, float verticalPadding, androidx.compose.ui.Modifier modifier, b1.c_2 content, int flags, int defaults) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        b1.c_2 composableLambda = content;
        // The stored flags are ORed with 1 before T0.t_2.K sees them. For example, flags 4 become
        // 5, and flags 5 stay 5.
        int updateChangedFlags = T0.t_2.K(flags | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        int defaults = this.defaults;
        AppContextProvider.wrap(horizontalPadding, verticalPadding, modifier, composableLambda, (androidx.compose.runtime.Composer) obj, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
