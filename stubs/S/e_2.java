// Stand-in for the class the minifier merged as S.e_2 (dagger's Preconditions together with app
// composables). o is an app composable with no parameters that no file describes, called in compiled
// form by app.priveria.ui.DispatchLambda; this plain stand-in emits nothing. r is foundation's LazyColumn
// in compiled form, handed on as it is: its callers are vertical lists (the recipe detail's list under a
// nested scroll, the progress widgets sheet's full-size list, ScreenContentLambda kind 23's options
// under a title with 12 dp spacing). j draws a chat part card (WidgetPagerLambda kind 2) and i the fasting
// screen's loading placeholder (ComposeScreenLambda kind 2), each handing on to the app's composable.
package S;

import androidx.compose.runtime.Composer;

public final class e_2 {
    private e_2() {
    }

    /** The parameterless app composable in compiled form (composer, changed): emits nothing. */
    public static void o(Composer composer, int changed) {
    }

    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
     *  flingBehavior, userScrollEnabled, overscrollEffect, content) in compiled form (changed, defaults). */
    @SuppressWarnings("unchecked")
    public static void r(androidx.compose.ui.Modifier modifier,
            androidx.compose.foundation.lazy.LazyListState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding, boolean reverseLayout,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement,
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment,
            androidx.compose.foundation.gestures.FlingBehavior flingBehavior, boolean userScrollEnabled,
            androidx.compose.foundation.OverscrollEffect overscrollEffect,
            kotlin.jvm.functions.Function1 content, Composer composer, int changed, int defaults) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout,
                verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, overscrollEffect,
                content, composer, changed, defaults);
    }

    /** The chat part card of WidgetPagerLambda kind 2 in compiled form: [item]'s content, a tap handed to [handler]. */
    public static void j(mf.V_2 item, app.meals.ui.K_2 handler, Composer composer, int changed) {
        ui.widgets.ChatPartCardsKt.chatPartCard(item, item.content, handler, composer, changed);
    }

    /** The fasting screen's loading placeholder in compiled form (ComposeScreenLambda kind 2): ShimmerComposables.ShimmerPlaceholder. */
    public static void i(com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams composeParams, int rows,
            boolean flag, float topPadding, Composer composer, int changed, int defaults) {
        app.shimmer.ShimmerComposables.ShimmerPlaceholder(composeParams, rows, flag, topPadding, composer, changed, defaults);
    }
}
