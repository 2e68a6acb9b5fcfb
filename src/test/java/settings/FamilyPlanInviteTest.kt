/*
 * Checks that a family invite link shared by the owner brings the family's invite to another
 * signed-in user. SettingsScreens' ownersFamily and familyScreen set up the owner's family and
 * open its screen. The test then takes the link out of the share chooser's wrapped text, signs in
 * a second user and opens the link in SplashActivity as an ACTION_VIEW intent. The result is read
 * directly from the metadata of the paywall share repository that component provides, not from the
 * UI. The teardown signs out of Firebase.
 */
package settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.priveRia.CreatePriveRiaRequest
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import android.net.Uri
import app.billing.PaywallShareDataRepository
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.ui.priveRia.SettingsPriveRiaFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import priveria.coroutines.PriveRiaViewModel
import testing.AppProcess
import settings.SettingsScreens.component
import settings.SettingsScreens.familyScreen
import settings.SettingsScreens.ownersFamily
import testing.texts
import settings.SettingsScreens.waitFor
import java.time.Duration
import java.util.Date
import testing.semanticsNodes

/** The family plan's invite, from the owner's family plan screen (the plan's family-plan open view) to the link's invite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class FamilyPlanInviteTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * The owner's invite button shares the plan's link; opened by another signed-in user through the launcher, the
     * link brings the plan's invite (its owner, members and capacity, the memberships host's answer) for the join sheet.
     */
    @Test
    fun theOwnersInviteLinkBringsItsFamilysInvite() {
        val (owner, family) = ownersFamily()
        // The screen counts as ready once the view model's member list holds exactly the owner's
        // id.
        val (activity, screen) = familyScreen { it.uiState.value?.priveRia?.members?.map { m -> m.userId } == listOf(owner) }
        // The label text node may not carry the click itself. generateSequence starts at that node
        // and walks up its parents to the first node with OnClick, and first() throws if none has
        // one.
        semanticsNodes(screen.requireView()).last { it.texts() == activity.getString(com.dalrivo.technologies.Draleto.R.string.family_invite_button) }
            .let { node -> generateSequence(node) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The share opens a chooser, so the started intent is the chooser. Its EXTRA_INTENT holds
        // the actual send intent with the message text.
        val chooser = shadowOf(activity).nextStartedActivity
        // The single-argument getParcelableExtra is deprecated on newer API levels; it is still
        // used here.
        @Suppress("DEPRECATION")
        val message = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val link = Regex("https://\\S+").find(message)!!.value

        // The link is opened by a different Firebase user than the owner, signed in with the
        // custom token "family-guest".
        FirebaseAuth.getInstance().signInWithCustomToken("family-guest")
        // The concrete repository type is needed to read metadata. The reference is taken before
        // the splash runs, and the wait below polls its value.
        val shared = (component.paywallShareDataRepositoryProvider.get() as PaywallShareDataRepository).metadata
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        waitFor("the invite's family") { shared.value != null }
        val invite = shared.value!!
        assertEquals(family.id, invite.familyId)
        assertEquals(owner, invite.owner)
        // Both counts are compared as one list, so a failure shows both numbers: 0 members and a
        // capacity of 6.
        assertEquals(listOf(0, 6), listOf(invite.membersCount, invite.maxCapacity))
        assertFalse(invite.isJoined)
    }
}
