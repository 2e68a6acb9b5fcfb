/*
 * Captures a user, a subscription response, app preferences, an owner flag and a done callback,
 * and when Compose invokes it, draws SubscriptionStatusBanner with them. Kinds 0, 1 and any other
 * value all make the same call with the same fixed flags, so the kind does not change what is
 * drawn.
 */
package app.ui.compose2;

import kotlin.Unit;

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User;
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.PriveRiaSubscriptionResponse;

import app.data.preferences.AppPreferences;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.chat.ui.AppUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PriveRiaSubscriptionFunction implements Function2 {

    public final int kind;
    public final User user;
    public final PriveRiaSubscriptionResponse response;
    /**
     * Holds the AppPreferences argument despite its name; it is passed to the banner as the third
     * argument.
     */
    public final AppPreferences callbacks;
    public final boolean isOwner;
    public final Function0 onDone;

   /**
    * The first int is not stored and the second is the kind.
    */
   public PriveRiaSubscriptionFunction(User user, PriveRiaSubscriptionResponse priveRiaSubscriptionResponse, AppPreferences preferences, boolean z, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.user = user;
        this.response = priveRiaSubscriptionResponse;
        this.callbacks = preferences;
        this.isOwner = z;
        this.onDone = function0;
    }

@Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
        case 0:
        {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            int i = RecomposeScopeImplKt.updateChangedFlags(585);
            familyplanui.PriveRiaComposables.SubscriptionStatusBanner(this.user, this.response, this.callbacks, this.isOwner, this.onDone, composer, i);
            return Unit.INSTANCE;
        }
        case 1:
        {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            int i2 = RecomposeScopeImplKt.updateChangedFlags(585);
            familyplanui.PriveRiaComposables.SubscriptionStatusBanner(this.user, this.response, this.callbacks, this.isOwner, this.onDone, composer, i2);
            return Unit.INSTANCE;
        }
        // Any kind other than 0 or 1, including negatives, takes this branch.
        default:
        {
            Composer composer = (Composer) obj;
            ((Number) obj2).intValue();
            int i3 = RecomposeScopeImplKt.updateChangedFlags(585);
            familyplanui.PriveRiaComposables.SubscriptionStatusBanner(this.user, this.response, this.callbacks, this.isOwner, this.onDone, composer, i3);
            return Unit.INSTANCE;
        }
    }
}
}
