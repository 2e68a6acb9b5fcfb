/*
 * A suspending action that runs the host's premium-status use case for the given date, but only
 * when a user exists and is premium.
 */
package app.weight

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.CoroutineScope
import java.util.Date

internal class PremiumWeightSyncAction(
    private val user: User?,
    private val host: InjectableBottomSheetHost,
    private val date: Date
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (user != null && user.isPremium) {
            host.premiumStatusUseCase.execute(
                user = user,
                date = date
            )
        }
    }
}
