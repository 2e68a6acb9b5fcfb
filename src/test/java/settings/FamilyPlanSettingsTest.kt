/*
 * The family plan's owner removes a member. "family-member" signs in first so its uid is known,
 * and ownersFamily then sets up the owner's family with that token. familyScreen waits until the
 * member list reads owner, then member. The member's delete is clicked, followed by the delete
 * button in the sheet that opens as the latest dialog. The test then waits for the view model to
 * drop the member and checks, through a refresh from the repository, that the host lists only the
 * owner as well.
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

/**
 * The family plan's settings screen (SettingsPriveRiaFragment) as the plan's family-plan open view opens it
 * in ProfilePlanActivity ("openView" priveRia, the settings menu's route), for the plan's owner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class FamilyPlanSettingsTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** The owner marks the member who joined; the member sheet's delete takes the member out on the memberships host. */
    @Test
    fun theOwnerTakesAMemberOut() {
        // The repository is kept so that, at the end, the host's member list can be read without
        // going through the screen.
        val families = component.createPriveRiaRepository()
        // The sign-in Task's result is read directly, and its uid is the expected second member.
        val member = FirebaseAuth.getInstance().signInWithCustomToken("family-member").result.user!!.uid
        // The member's token is handed to ownersFamily, and the family value it returns is not
        // used.
        val (owner, _) = ownersFamily("family-member")
        // Order matters: the screen counts as ready only once the list is exactly owner, then
        // member.
        val (activity, screen) = familyScreen { it.uiState.value?.priveRia?.members?.map { m -> m.userId } == listOf(owner, member) }
        // The activity-scoped view model is fetched so the removal can be observed in its uiState.
        val viewModel = ViewModelProvider(activity)[PriveRiaViewModel::class.java]

        // The owner's list: the member's delete (the owner's row has none) and the invite button.
        fun labelled(node: SemanticsNode): Boolean = node.texts().isNotEmpty() || node.children.any { labelled(it) }
        semanticsNodes(screen.requireView()).last { it.config.contains(SemanticsActions.OnClick) && !labelled(it) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The member sheet's delete button ("<delete> <name>").
        fun labelledDelete(node: SemanticsNode): Boolean =
            node.texts().startsWith(activity.getString(2132020731)) || node.children.any { labelledDelete(it) }
        // This returns null until a dialog exists, and later it searches the newest dialog's
        // window, which is why the wait polls it.
        fun deleteButton() = ShadowDialog.getLatestDialog()?.window?.decorView?.let { sheet ->
            semanticsNodes(sheet).lastOrNull { it.config.contains(SemanticsActions.OnClick) && labelledDelete(it) }
        }
        waitFor("the member sheet") { deleteButton() != null }
        deleteButton()!!.config[SemanticsActions.OnClick].action!!.invoke()

        // The member is gone once the view model's list is back to just the owner.
        waitFor("the member's removal") { viewModel.uiState.value?.priveRia?.members?.map { it.userId } == listOf(owner) }
        // refreshPriveRia is a suspend call, hence runBlocking. The cast throws if the response is
        // not a Success.
        assertEquals(listOf(owner), runBlocking { (families.refreshPriveRia(true) as Response.Success).data!!.members.map { it.userId } })
    }
}
