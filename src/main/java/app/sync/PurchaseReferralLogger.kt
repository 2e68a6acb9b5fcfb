/*
 * Records a purchase referral by first sending the params to the log services, then logging an
 * analytics event that carries the referral code and its owner's user id when one exists.
 */
package app.sync

import android.os.Bundle
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.ReferralCode
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments

class PurchaseReferralLogger(
    val service: AuthHelper,
    val params: HashMap<String, Any?>,
    val purchaseArguments: PurchaseArguments) {
    suspend operator fun invoke() {
        val logServices: LogServices = service.logServices
        logServices.setPurchaseReferralPaymentProgram(params)
        val eventLogger = service.draletoEventLogger
        val referralCode: ReferralCode? = purchaseArguments.referralCode
        // Only bundle building and event logging are guarded, so a failure there is printed and
        // swallowed, while one from the service call above still propagates.
        try {
            val bundle = Bundle()
            // Without a referral code the event is still logged, with an empty bundle.
            if (referralCode != null) {
                bundle.putString("referralCode", referralCode.code)
                bundle.putString("userID", referralCode.ownerUserID)
            }
            eventLogger.analytics().logEvent("purchaseReferralUser5Dollars", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
