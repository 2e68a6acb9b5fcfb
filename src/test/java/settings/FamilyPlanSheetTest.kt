/*
 * A signed-out user opens a family invite link. The owner creates a family through the repository
 * and signs out, and the link is built from the family's id and invite code. The test then follows
 * the started activities by hand, from SplashActivity to MenuActivity to OnBoardingActivity,
 * building each one from the intent the previous one started, until PriveRiaBottomSheet has a
 * view. It checks one label on the sheet, clicks close, and expects the sheet gone and the shared
 * invite metadata cleared.
 */
package settings

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaRequest
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.SettingsScreens.component
import testing.texts
import settings.SettingsScreens.waitFor
import testing.AppProcess
import testing.semanticsNodes

/** The family-plan sheet (PriveRiaBottomSheet) draws the first commit's screen of its step (UiHelpers). */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class FamilyPlanSheetTest {
    @get:Rule
    val process = AppProcess.Rule()

    /** A new user's invite link: the join screen (join and close); its close drops the invite and the sheet. */
    @Test
    fun theInvitesJoinScreenClosesAndDropsTheInvite() {
        val owner = FirebaseAuth.getInstance().signInWithCustomToken("family-owner").result.user!!.uid
        // The family is created under the signed-in owner's uid; a cast failure means the create
        // call did not succeed.
        val family = runBlocking { (component.createPriveRiaRepository().createPriveRia(CreatePriveRiaRequest(owner)) as Response.Success).data!! }
        // Signing out before the link is opened leads the user into onboarding, where the join
        // sheet appears.
        FirebaseAuth.getInstance().signOut()
        // The family id goes in the path and the invite code in the query parameter c.
        val link = Uri.parse("https://go.mealtracker.example/fam/${family.id}?c=${family.inviteCode}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        // peekNextStartedActivity does not take the intent off the queue, so nextStartedActivity
        // below still finds it.
        waitFor("the main screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        waitFor("the onboarding") { shadowOf(menu).peekNextStartedActivity() != null }
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // The sheet must have a view, not just be added, before its semantics tree can be read.
        waitFor("the join sheet") { onboarding.supportFragmentManager.fragments.any { it is PriveRiaBottomSheet && it.view != null } }
        val sheet = onboarding.supportFragmentManager.fragments.first { it is PriveRiaBottomSheet }

        val shown = semanticsNodes(sheet.requireView())
        assertTrue(shown.any { it.texts() == onboarding.getString(2132018508) })
        // The close label is matched exactly on the node itself, and the click goes to its nearest
        // clickable ancestor, or to the node itself if it is clickable.
        val close = shown.last { it.texts() == onboarding.getString(2132020142) }
        generateSequence(close) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the sheet closed") { onboarding.supportFragmentManager.fragments.none { it is PriveRiaBottomSheet } }
        // Closing the join screen clears the invite from the shared repository, not just the
        // sheet.
        assertNull(onboarding.paywallShareDataRepository.metadata.value)
    }
}
