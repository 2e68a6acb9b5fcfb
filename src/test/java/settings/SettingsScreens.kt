/*
 * Helpers for the settings tests that set up a family plan and open its screen. ownersFamily signs
 * the owner in, creates the plan through the family repository and signs each listed member in to
 * join it with the plan's id and invite code. It then switches back to the owner and refreshes the
 * plan, so later reads see the members as the owner does. familyScreen then starts
 * ProfilePlanActivity with the "openView" extra. It pumps the main looper until the fragment has a
 * view and the caller's view-model condition holds. Callers should run ownersFamily before
 * familyScreen so the screen has a plan to load.
 */
package settings

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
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
import testing.await
import testing.signInWithToday
import java.time.Duration
import java.util.Date

/**
 * What the settings tests share: the looper's wait, the Compose semantics of a view, and the family plan's
 * owner with the family plan screen as the plan's family-plan open view opens it in ProfilePlanActivity
 * ("openView" priveRia, the settings menu's route).
 */
internal object SettingsScreens {
    /**
     * Delegates to the shared testing await, which repeats the check while the main looper runs.
     */
    fun waitFor(what: String, done: () -> Boolean) = await(what, done)

    /**
     * The cast to AppComponent runs again on each read, so every access returns the application's
     * current generated component.
     */
    val component get() = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent

    /** The plan's owner (signed in with today's day stored) and its family plan; [joined] members joined it with its code. */
    fun ownersFamily(vararg joined: String): Pair<String, com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRia> {
        val families = component.createPriveRiaRepository()
        val owner = signInWithToday("family-owner")
        // The cast fails with an exception if creation answers anything but Response.Success, and
        // the `!!` fails if the success carries no data, so the test stops here instead of working
        // with no plan.
        val family = runBlocking { (families.createPriveRia(CreatePriveRiaRequest(owner)) as Response.Success).data!! }
        for (token in joined) {
            // Each join runs as the member whose token signed in just before it, so the plan
            // records that member and not the owner.
            FirebaseAuth.getInstance().signInWithCustomToken(token)
            runBlocking { families.joinFamily(family.id, family.inviteCode) }
        }
        // Signs the owner back in, so the refresh and the screen that follows act for the owner.
        FirebaseAuth.getInstance().signInWithCustomToken("family-owner")
        runBlocking { families.refreshPriveRia(true) }
        return owner to family
    }

    /** The family plan screen as the plan's family-plan open view opens it, once its plan is shown. */
    fun familyScreen(viewModelDone: (PriveRiaViewModel) -> Boolean): Pair<ProfilePlanActivity, androidx.fragment.app.Fragment> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ProfilePlanActivity::class.java).putExtra("openView", "priveRia")
        val activity = Robolectric.buildActivity(ProfilePlanActivity::class.java, intent).setup().get()
        // Finds the activity's navigation host by this id. The cast fails if the fragment there is
        // not a NavHostFragment.
        val host = activity.supportFragmentManager.findFragmentById(2131364885) as NavHostFragment
        // The family fragment is the host's primary navigation fragment only after navigation to
        // the "priveRia" route has happened. Its view is non-null only once it has been created.
        waitFor("the family plan") { (host.childFragmentManager.primaryNavigationFragment as? SettingsPriveRiaFragment)?.view != null }
        val viewModel = ViewModelProvider(activity)[PriveRiaViewModel::class.java]
        // The caller decides when the view model has loaded enough, for example once its member
        // list has the expected size.
        waitFor("the plan's members") { viewModelDone(viewModel) }
        // Runs main-thread work that is still queued after the condition passed, so the returned
        // fragment has already drawn the loaded state.
        shadowOf(Looper.getMainLooper()).idle()
        // The `!!` holds because the first wait already saw this fragment as primary.
        return activity to host.childFragmentManager.primaryNavigationFragment!!
    }
}
