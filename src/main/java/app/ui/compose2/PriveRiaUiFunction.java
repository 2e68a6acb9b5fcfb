/*
 * Captures a user, a UI state, two booleans and an action handler, and replays them into
 * PriveRiaMembersCard each time Compose invokes it with a Composer.
 */
package app.ui.compose2;

import kotlin.Unit;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat.ui.AppUtilsKt;

import kotlin.jvm.functions.Function2;

public final class PriveRiaUiFunction implements Function2 {

    public final User user;
    public final PriveRiaUIState uiState;
    public final boolean isLoading;
    public final boolean isEnabled;
    /**
     * Handed to the card as its fifth argument, after uiState, isLoading and isEnabled in that
     * order.
     */
    public final ActionInvoker onAction;

   public PriveRiaUiFunction(User user, PriveRiaUIState priveRiaUIState, boolean z, boolean z2, ActionInvoker onAction, int i) {
        this.user = user;
        this.uiState = priveRiaUIState;
        // isLoading and isEnabled keep the constructor's third and fourth arguments; swapping them
        // would swap what the card receives.
        this.isLoading = z;
        this.isEnabled = z2;
        this.onAction = onAction;
    }

/**
 * Always renders PriveRiaMembersCard with the captured values. The flags come from the fixed
 * value 73, not from the last constructor argument, which is not stored.
 */
@Override 
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int i = RecomposeScopeImplKt.updateChangedFlags(73);
        AppUtilsKt.PriveRiaMembersCard(this.user, this.uiState, this.isLoading, this.isEnabled, this.onAction, composer, i);
        return Unit.INSTANCE;
    }
}
