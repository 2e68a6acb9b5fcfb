package billing

import androidx.lifecycle.ViewModelProvider
import app.paywall2.PaywallViewModel
import app.referral.ReferralBottomSheet
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.await
import testing.component
import testing.find
import testing.storeSignedInDayWithLunch

/**
 * The referral sheet opened by the plan's open view "referralPrograms": the plan's load sets up billing
 * (BillingPriceLoader), which brings the stored user into the main screen's paywall view model, so the
 * sheet shows the user's invite link with the user's referral code.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ReferralLinkTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theReferralOpenViewShowsTheUsersInviteLink() {
        val user = storeSignedInDayWithLunch("referral", premium = false)
        user.referralID = "ANA7Q2"
        component.createUserLocalDataSource().saveUser(user)
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        // The plan's load sets up billing, which brings the stored user into the activity's paywall view model.
        await("the paywall view model's user") { ViewModelProvider(menu)[PaywallViewModel::class.java].user?.referralID == "ANA7Q2" }
        menu.menuSharedViewModel.openView("referralPrograms")
        fun sheet() = menu.supportFragmentManager.find { it is ReferralBottomSheet && it.isResumed } as ReferralBottomSheet?
        await("the referral sheet's link") { sheet()?.binding?.linkText?.text?.contains("ref=") == true }
        assertEquals(
            "https://referral.example/referral?ref=ANA7Q2&utm_source=referral&utm_medium=link&utm_campaign=referral&utm_content=referral_link",
            sheet()!!.binding!!.linkText.text.toString(),
        )
    }
}
