package app.ui.compose2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.PriveRiaSubscriptionResponse
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass.PriveRiaUIState
import familyplanui.PriveRiaComposables
import kotlinx.coroutines.CoroutineScope
import launchers.PremiumLaunchAction
import app.data.preferences.AppPreferences
import kotlin.jvm.internal.Ref

/**
 * Family plan list item: the subscription status banner followed by the members card.
 */
class PriveRiaItemContent(
    @JvmField val user: MutableState<*>?,
    @JvmField val priveRiaAccessToken: MutableState<*>?,
    @JvmField val isPremium: Boolean,
    @JvmField val isPriveRiaAccessLoading: MutableState<*>?,
    @JvmField val appPreferences: MutableState<*>,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val snackBarHostState: Ref.ObjectRef<*>,
    @JvmField val isPremiumUser: androidx.activity.ComponentActivity,
    @JvmField val isPriveRiaAccessSuccess: MutableState<*>,
    @JvmField val context: Ref.ObjectRef<*>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The banner is emitted before the members card, so it appears above it in the item. Null
     * states pass null through. appPreferences must hold AppPreferences and
     * isPriveRiaAccessSuccess a Boolean, or the casts throw.
     */
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // When the changed flags match and the composer allows skipping, this pass emits neither
        // the banner nor the card.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            //1.status banner
            PriveRiaComposables.SubscriptionStatusBanner(
                user?.value as User?,
                priveRiaAccessToken?.value as PriveRiaSubscriptionResponse?,
                appPreferences.value as AppPreferences,
                isPremium,
                PremiumLaunchAction(coroutineScope, snackBarHostState, isPremiumUser, 9),
                composer,
                584
            )

            //2.Members
            PriveRiaComposables.PriveRiaMembersCard(
                user?.value as User?,
                isPriveRiaAccessLoading?.value as PriveRiaUIState?,
                isPremium,
                isPriveRiaAccessSuccess.value as Boolean,
                FamilyMemberAction(context, 1),
                composer,
                72
            )
        }
    }
}
