package settings

import androidx.lifecycle.ViewModelProvider
import app.paywall2.PaywallViewModel
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.SettingsScreens.familyScreen
import settings.SettingsScreens.ownersFamily
import settings.SettingsScreens.waitFor
import testing.AppProcess

/**
 * The family plan's settings screen ("openView" priveRia) loads the members the plan is shared with
 * (LoadSharedDataCoroutine) from the memberships host.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class FamilyPlanSharedDataTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theSettingsScreenLoadsThePlansMembers() {
        val member = FirebaseAuth.getInstance().signInWithCustomToken("family-member").result.user!!.uid
        ownersFamily("family-member")
        val (activity, _) = familyScreen { it.uiState.value?.priveRia?.members?.size == 2 }
        val paywall = ViewModelProvider(activity)[PaywallViewModel::class.java]
        waitFor("the shared members") { paywall.sharedDataList.value?.map { it.userId } == listOf(member) }
    }
}
