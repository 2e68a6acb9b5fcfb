package widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import toolbar.ActionIcon;
import toolbar.NavigationIcon;

/**
 * The readable name the decompiled cancel-flow screen (app/paywall/PaywallScreenKt.kt) gives to two
 * composables it calls in compiled form with the composer: the app's top bar (topbar.AppTopBar) and
 * runtime-livedata's observeAsState (through app.activityresult.ComposeBridges).
 */
public final class ComposeWidgets {
    private ComposeWidgets() {
    }

    /** liveData.observeAsState(initial) */
    public static <R, T extends R> State<R> observeAsState(LiveData<T> liveData, R initial, Composer composer,
            int changed) {
        return app.activityresult.ComposeBridges.observeAsState(liveData, initial, composer, changed);
    }

    /**
     * AppTopBar(navigationIcon, actionIcon, onNavigationClick, onActionClick, title, titleSize,
     * horizontalPadding, fontRes, titleColor). AppTopBar has no default parameters, so the defaults
     * mask of the compiled call has nothing to mark.
     */
    public static void toolbar(NavigationIcon navigationIcon, ActionIcon actionIcon,
            Function0<Unit> onNavigationClick, Function0<Unit> onActionClick, String title, float titleSize,
            float horizontalPadding, int fontRes, long titleColor, Composer composer, int changed, int defaults) {
        topbar.AppTopBarKt.AppTopBar(navigationIcon, actionIcon, onNavigationClick, onActionClick, title, titleSize,
                horizontalPadding, fontRes, titleColor, composer, changed);
    }
}
