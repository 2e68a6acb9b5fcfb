/*
 * Checks that a link to a shared plan, opened from outside the app, ends with the signed-in user
 * joined to that plan. The test seeds Firestore with the user's document and an active plan that
 * has one member. It then launches SplashActivity with the link and confirms that it starts
 * MenuActivity. Next it builds MenuActivity from the very intent the splash screen started, and
 * polls until the menu's view model holds the joined plan. The FirebaseAuth singleton is the state
 * shared across tests, so it is signed out after each test.
 */
package firebase

import android.content.Intent
import android.net.Uri
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppProcess
import testing.await
import testing.component
import testing.signInWithToday

/** A shared plan's link opened from outside: the launcher hands its code to the main screen, which joins the user to that plan. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class PlanSyncLinkTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * FirebaseAuth.getInstance() is process-wide, so signing out here keeps this test's user from
     * leaking into later tests.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun aSharedPlansLinkJoinsTheUserToThatPlan() {
        val uid = signInWithToday("plan-sync-link")
        // The user's document on the server, and the shared plan another user created.
        runBlocking {
            // Both writes are awaited inside runBlocking, so the documents exist before the splash
            // screen reads the link; the plan starts with the single member "owner-1", which makes
            // the join visible as one added entry.
            FirebaseFirestore.getInstance().collection("Usuarios").document(uid).set(hashMapOf("nombre" to "Ana")).await()
            FirebaseFirestore.getInstance().collection("PlanSync").document("family-plan")
                .set(hashMapOf("status" to "active", "members" to arrayListOf("owner-1"), "selectedMeals" to arrayListOf("lunch"))).await()
        }

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://go.mealtracker.example/syncPlan/family-plan"))
        // setup() takes the activity through create, start and resume, so the splash screen
        // handles the link intent as it would at launch.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // The next activity may be started after setup returns, so peekNextStartedActivity polls
        // without consuming it; nextStartedActivity on the following line then takes it off the
        // queue.
        await("the main screen started") { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, next.component?.className)
        // Building from the started intent passes whatever the splash screen put on it, such as
        // the plan's code, on to MenuActivity.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, next).setup().get()

        // Joining runs asynchronously after the menu starts, so the test waits for planSync to
        // become non-null before reading members.
        await("the shared plan joined") { menu.viewModel.value.planSync.value != null }
        // Expected order is the existing owner followed by the joining user, e.g. ["owner-1",
        // uid].
        assertEquals(listOf("owner-1", uid), menu.viewModel.value.planSync.value!!.members.map { it.userID })
        // The join is also written to the locally stored user model, so the plan id is kept beyond
        // the view model.
        assertEquals("family-plan", component.createUserLocalDataSource().loadUserModel()!!.planSyncReferenceID)
    }
}
