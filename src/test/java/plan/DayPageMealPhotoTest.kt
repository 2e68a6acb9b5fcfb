/*
 * Drives the signed-in day page through breakfast's photo flow, one activity after another. A tap
 * on breakfast's card starts the camera. A result with a file URI is sent back to the page's
 * activity, and the photo share activity that follows is built and set up. The test then polls
 * today's daily record until breakfast has both the URI and an uploaded URL. Each step waits for
 * the activity that the previous step started.
 */
package plan

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.plan.ui.MealItemViewHolder3
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.PlanAdapterHeaderMeal
import com.dalrivo.technologies.Draleto.refactor.ui.cameraDefault.CameraDefaultActivity
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.pelneTec.PelneTecActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.AppProcess
import java.io.File
import java.util.Date

/** The meal's photo button on the day page, the camera's image, the meal's picture uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class DayPageMealPhotoTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Signing out after each test keeps the shared Firebase auth user from carrying over into the
     * next test.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private val day = SignedInDayPage()

    /**
     * Blocks on the repository for today's record and picks meal type 0; the cast fails unless the
     * answer is Success, and single fails if breakfast is absent or repeated.
     */
    private fun breakfast() = runBlocking {
        (day.component.createDailyRecordRepository2().getDailyRecordByDate(Date()) as Response.Success).data!!
            .mealProgress.meals.single { it.mealTypeModel.id == 0 }
    }

    /** The camera's image becomes breakfast's picture, which the photo share uploads and stores with the day. */
    @Test
    fun theCamerasImageBecomesTheMealsUploadedPicture() {
        day.open()
        val row = day.row { it is PlanAdapterHeaderMeal && it.headerMeal.meal.mealTypeModel.id == 0 }
        (day.page()!!.binding!!.recyclerViewPlanner.getChildViewHolder(row) as MealItemViewHolder3).binding.cardView.performClick()
        val app = shadowOf(day.menu.application)
        // Peeking leaves the camera intent queued, so nextStartedActivity below can still hand it
        // to receiveResult.
        day.await("the camera") { app.peekNextStartedActivity()?.component?.className == CameraDefaultActivity::class.java.name }
        // The file only has to exist under the activity's cache for its URI to be passed along.
        val photo = File(day.menu.cacheDir, "breakfast.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val uri = Uri.fromFile(photo).toString()
        // The camera hands the image back as its gallery button does (UiCallback kind 10).
        shadowOf(day.menu).receiveResult(app.nextStartedActivity, Activity.RESULT_OK, Intent().putExtra("ARGS_URI", uri))
        day.await("the photo share") { app.peekNextStartedActivity()?.component?.className == PelneTecActivity::class.java.name }
        // Robolectric only records started intents, so the share activity is built from its intent
        // and set up here for its upload to run.
        Robolectric.buildActivity(PelneTecActivity::class.java, app.nextStartedActivity).setup()
        // The upload finishes in the background, so the stored URL is polled for.
        day.await("the uploaded picture stored") { breakfast().pictureURL != null }
        assertEquals(uri, breakfast().pictureUri)
        assertTrue(breakfast().pictureURL!!.contains("mealsPictures/"))
    }
}
