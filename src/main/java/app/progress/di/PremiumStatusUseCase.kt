package app.progress.di

import billing.BillingRepository
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Date

/**
 * Re-reads a premium user's subscription after their plan changed (ChangeDietTypeUseCase calls
 * [check] for a premium user; PremiumWeightSyncAction calls [execute]). Written from those callers:
 * it asks the store again for a paid subscription through [billingRepository]
 * (BillingRepository.isSubscribed follows the answer) and grants nothing, as the other subscription
 * reads do. [user] and [date] are what the callers hand over; the store's answer needs neither
 * (reading).
 */
class PremiumStatusUseCase(private val billingRepository: BillingRepository) {

    @Suppress("UNUSED_PARAMETER")
    suspend fun check(user: User, date: Date) {
        billingRepository.refreshStatus()
    }

    suspend fun execute(user: User, date: Date) = check(user, date)
}
