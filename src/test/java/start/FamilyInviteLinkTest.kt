/*
 * Checks a family plan invite link opened with no signed-in user. The test creates a plan as the
 * owner, signs out and starts the launcher with a "/fam/<id>?c=<code>" link. It then follows each
 * started activity in turn: splash to main screen to onboarding. Finally it waits for the join
 * sheet and reads the shared metadata the onboarding holds for that invite.
 */
package start

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.priveria.ui.PriveRiaMethod
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaRequest
import com.dalrivo.technologies.Draleto.refactor.ui.activities.OnBoardingActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PriveRiaBottomSheet
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppProcess

/** A family plan's invite link opens the app of a new user: the onboarding shows the family's join sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class FamilyInviteLinkTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Checks the deadline before each idle, so a condition that never holds fails with an
     * IllegalStateException naming it after about 30 s.
     */
    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "$what never happened" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anInviteLinkShowsTheFamilysJoinSheetInTheOnboarding() {
        val app = ApplicationProvider.getApplicationContext<DraletoApplication>()
        val families = (app.generatedComponent() as AppComponent).createPriveRiaRepository()
        // Reads the sign-in task's result synchronously, so the owner's uid is known before the
        // plan is created.
        val owner = FirebaseAuth.getInstance().signInWithCustomToken("family-owner").result.user!!.uid
        val family = runBlocking { (families.createPriveRia(CreatePriveRiaRequest(owner)) as Response.Success).data!! }
        // Signing out makes the link open as a new user, which is the case that leads into the
        // onboarding.
        FirebaseAuth.getInstance().signOut()

        // The path carries the plan's id and the "c" parameter its invite code, both taken from
        // the plan just created.
        val link = Uri.parse("https://go.mealtracker.example/fam/${family.id}?c=${family.inviteCode}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()
        waitFor("the main screen") { shadowOf(splash).peekNextStartedActivity() != null }
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // With no user signed in, the main screen goes on to the onboarding. Its started intent is
        // read in the same way as the launcher's.
        waitFor("the onboarding") { shadowOf(menu).peekNextStartedActivity() != null }
        val onboarding = Robolectric.buildActivity(OnBoardingActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()

        waitFor("the join sheet") { onboarding.supportFragmentManager.fragments.any { it is PriveRiaBottomSheet } }
        val sheet = onboarding.supportFragmentManager.fragments.first { it is PriveRiaBottomSheet }
        // The sheet gets its mode as a serializable argument. Here it must be the member-join
        // mode, not another family plan action.
        assertEquals(PriveRiaMethod.FAMILY_PLAN_JOIN_MEMBER, sheet.requireArguments().getSerializable("FAMILY_PLAN_METHOD"))
        // The memberships host's answer for the link's family, shown once.
        val invite = onboarding.paywallShareDataRepository.metadata.value!!
        // The `!!` above fails if no metadata was stored for the link.
        assertEquals(family.id, invite.familyId)
        assertEquals(owner, invite.owner)
        assertFalse(invite.requireShow)
    }
}
