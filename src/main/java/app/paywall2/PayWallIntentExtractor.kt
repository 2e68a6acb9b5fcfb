/*
 * Resolves one paywall value or action per type code each time it is invoked, so an instance works
 * as a lazy supplier. Types 0 to 11 read extras from the activity's intent, defaulting missing
 * booleans to false and some strings to empty, or read the view model's current success value.
 * Types 12, 13 and every other code change view model state and return Unit. Object extras go
 * through IntentExtras on API 33 and newer, and through getSerializableExtra with a safe cast on
 * older releases.
 */
package app.paywall2

import app.locale.SpecialOffer
import app.locale.PlanEventType as BannerType

import android.os.Build

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.InfluencerCode
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.disccount.ReferralCode
import com.dalrivo.technologies.Draleto.refactor.ui.activities.dataclass.PurchaseArguments
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity

import app.repository.IntentExtras
import app.dialogs.PlanDialogFactory
import chat.ChatSource

// Lazy intent arguments and actions of the paywall, selected by type
class PayWallIntentExtractor(private val activity: PayWallActivity, private val type: Int) : Function0<Any?> {
    override fun invoke(): Any? = when(type) {
        0 -> activity.intent.getStringExtra("suscriptionCancelled") ?: ""
        1 -> activity.intent?.getBooleanExtra("FROM_REDO_PLAN", false) ?: false
        2 -> activity.paywallViewModel.successLiveData.value
        3 -> activity.intent?.getBooleanExtra("SHOW_FREE_TRIAL_EXPIRED", false) ?: false
        4 -> activity.intent?.getBooleanExtra("SHOW_SUBSCRIPTION_EXPIRED", false) ?: false
        5 -> activity.intent?.getStringExtra("SHOW_CUSTOM_PAYWALL")
        // A missing intent, a missing extra or an object of another class all give null.
        6 -> activity.intent?.let { if (Build.VERSION.SDK_INT >= 33) IntentExtras.getArgsSource(it) else it.getSerializableExtra("ARGS_SOURCE") as? ChatSource }
        7 -> activity.intent?.getBooleanExtra("FROM_ONBOARDING", false) ?: false
        8 -> {
            val influencerCode = activity.intent?.let { if (Build.VERSION.SDK_INT >= 33) IntentExtras.getInfluencerCode(it) else it.getSerializableExtra("INFLUENCER_CODE") as? InfluencerCode }
            // Empty string when there is no influencer code or its id is null, otherwise the id as
            // text; for example, id 42 becomes "42".
            val influencerId = if (influencerCode?.id != null) activity.intent?.let { if (Build.VERSION.SDK_INT >= 33) IntentExtras.getInfluencerCode(it) else it.getSerializableExtra("INFLUENCER_CODE") as? InfluencerCode }?.id.toString() else ""
            val supportArguments = activity.intent.getStringExtra("ARGS_AUDIENCE") ?: ""
            val referralCode = activity.intent?.let { if (Build.VERSION.SDK_INT >= 33) IntentExtras.getReferralCode(it) else it.getSerializableExtra("ARGS_REFERRAL_CODE") as? ReferralCode }
            val singularWelcomeMail = activity.intent?.getBooleanExtra("SINGULAR_WELCOME_MAIL", false) ?: false
            val singularWelcomeOfferMail = activity.intent?.getBooleanExtra("SINGULAR_WELCOME_OFFER_MAIL", false) ?: false
            val singular12MonthsOfferWinbackMail = activity.intent?.getBooleanExtra("SINGULAR_12_MONTHS_OFFER_WINBACK", false) ?: false
            val singular12MonthsOfferHeavyUserMail = activity.intent?.getBooleanExtra("SINGULAR_12_MONTHS_OFFER_HEAVY_USER", false) ?: false
            // Only the influencer id, referral code, audience string and four mail flags come from
            // the intent; every other argument is fixed.
            PurchaseArguments(
                false,
                0,
                influencerId,
                null,
                referralCode,
                supportArguments,
                "",
                false,
                false,
                singularWelcomeMail,
                singularWelcomeOfferMail,
                singular12MonthsOfferWinbackMail,
                singular12MonthsOfferHeavyUserMail
            )
        }
        9 -> activity.intent?.let { if (Build.VERSION.SDK_INT >= 33) IntentExtras.getSpecialOffer(it) else it.getSerializableExtra("SPECIAL_OFFER") as? SpecialOffer }
        10 -> activity.intent?.getBooleanExtra("IS_FROM_SPLASH", false) ?: false
        // A missing origin extra reaches fromString as an empty string.
        11 -> BannerType.fromString(activity.intent?.getStringExtra("PAYWALL_COMES_FROM") ?: "")
        12 -> {
            // Selects a fixed free-trial product and turns the free-trial flag on; the trailing
            // Unit gives this branch a value.
            activity.paywallViewModel.setProductSelected("P1M_free_trial")
            activity.paywallViewModel.freeTrialEnabled.setValue(true)
            Unit
        }
        13 -> {
            activity.paywallViewModel.setShowDialog(false)
            Unit
        }
        else -> {
            // Any code below 0 or above 13 lands here: it hides the dialog state, shows a
            // PlanDialogFactory dialog and turns loading on.
            activity.paywallViewModel.setShowDialog(false)
            PlanDialogFactory.newInstance(2, true, false)
                .show(activity.supportFragmentManager, "")
            activity.paywallViewModel.setLoading(true)
            Unit
        }
    }
}
