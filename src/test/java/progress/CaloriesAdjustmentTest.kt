/*
 * Checks the calorie adjustment that a weigh-in runs, through a signed-in user set up with known
 * calorie settings and weight history. Each test calls weighIn, which stores that state, opens the
 * main screen on the check-in sheet, saves a weight and accepts the first confirmation dialog. The
 * tests then follow what appears next. One accepts the metabolic adjustment dialog and reads the
 * Firestore user document. Another confirms the new-goals sheet and reads the local user. A third
 * only reads the new-goals text.
 */
package progress

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.data.LocalDataSources
import app.zalretec.WeightDaoImpl
import checkin.CheckInBottomsheetFragment
import checkin.CheckInFragment
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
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
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import kotlin.math.roundToInt
import testing.AppProcess
import testing.await
import testing.component
import testing.find
import testing.signInWithToday

/** The automatic calorie adjustment that a weigh-in on the main screen's check-in sheet runs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class CaloriesAdjustmentTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * Signing out after each test keeps one test's Firebase user from carrying into the next.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * A user losing weight with the automatic adjustment on, last adjusted 20 days ago, whose weight stood
     * still for two weeks: the weigh-in's answer takes 100 kcal off, the metabolic adjustment's dialog
     * asks, and accepting it stores the adjustment on the user's document.
     */
    @Test
    fun aStillWeightTwoWeeksOnStoresTheMetabolicAdjustment() {
        // The stored weights are 80 kg, so a weigh-in of "80" is the case of a weight that has not
        // moved.
        val (uid, _, confirmation) = weighIn("80")

        // getLatestDialog still returns the accepted confirmation until another dialog opens, so
        // this waits for a different dialog that is showing.
        await("the metabolic adjustment is asked") { ShadowDialog.getLatestDialog().let { it !== confirmation && it.isShowing } }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val document = FirebaseFirestore.getInstance().collection("Usuarios").document(uid)
        // The write happens in the background, so the test polls the document until the field
        // appears and only then compares it.
        await("the adjustment is stored") { runBlocking { document.get().await() }.get("metabolicAdjustment") != null }
        // -100.0 is boxed as a Double, so the assertion fails if the field comes back as an
        // integer.
        assertEquals(-100.0, runBlocking { document.get().await() }.get("metabolicAdjustment"))
    }

    /** A weigh-in 5% above the calorie basis opens the new-goals sheet; its confirm stores the user with the goals it shows. */
    @Test
    fun aWeighInFourPercentOverTheBasisStoresTheNewGoals() {
        val (_, menu) = weighIn("84")
        // The sheet can be found before its user holds the new basis. Polling until it reads 84.0
        // makes sure the text below describes this weigh-in: 84 / 80 = 1.05, or 5% above the
        // basis.
        await("the new goals") { (menu.supportFragmentManager.findFragmentByTag("ChangeCaloriesDialog") as? CheckInBottomsheetFragment)?.user?.preferences?.caloriesAndMacrosPreference?.weightForCaloriesCalculation == 84.0 }
        val sheet = menu.supportFragmentManager.findFragmentByTag("ChangeCaloriesDialog") as CheckInBottomsheetFragment
        // The first " | " segment of the goals text is the calorie goal.
        assertEquals("1373 kcal", sheet.binding!!.tvNewGoals.text.toString().substringBefore(" |"))
        sheet.binding!!.confirmButton.performClick()

        // This is a lambda, so each call reads the local user again and the polling below can see
        // the save land.
        val stored = { runBlocking { component.createRecipeRepository().getLocalUser()!! }.preferences!!.caloriesAndMacrosPreference }
        await("the new goal is stored") { stored().caloriesGoal.roundToInt() == 1373 }
        assertEquals(84.0, stored().weightForCaloriesCalculation, 0.0)
    }

    /** A keto user's weigh-in 5% above the basis: the new-goals sheet labels the carbs as net carbs. */
    @Test
    fun aKetoUsersNewGoalsLabelTheCarbsAsNetCarbs() {
        val (_, menu) = weighIn("84", keto = true)
        await("the new goals") { (menu.supportFragmentManager.findFragmentByTag("ChangeCaloriesDialog") as? CheckInBottomsheetFragment)?.user?.preferences?.caloriesAndMacrosPreference?.weightForCaloriesCalculation == 84.0 }
        val sheet = menu.supportFragmentManager.findFragmentByTag("ChangeCaloriesDialog") as CheckInBottomsheetFragment
        val netCarbs = menu.getString(R.string.tallaria_results_0a49)
        // The third " | " segment is the carbs. Dropping everything up to its first space leaves
        // the unit and its label.
        assertEquals("g $netCarbs", sheet.binding!!.tvNewGoals.text.toString().split(" | ")[2].substringAfter(" "))
    }

    /** The user above (a keto one if [keto]) signs in, weighs in [kg] on the main screen's check-in sheet and accepts its confirmation. */
    private fun weighIn(kg: String, keto: Boolean = false): Triple<String, MenuActivity, AlertDialog> {
        val uid = signInWithToday("calories-adjustment", withMeal = true)
        val day = 86_400_000L
        runBlocking {
            // set without merge replaces the document with only a name, so no metabolicAdjustment
            // exists before the weigh-in.
            FirebaseFirestore.getInstance().collection("Usuarios").document(uid).set(hashMapOf("nombre" to "Ana")).await()
            val user = component.createRecipeRepository().getLocalUser()!!
            user.preferences!!.caloriesAndMacrosPreference.apply {
                isAutomaticCaloriesAdjustmentEnabled = true
                // The last adjustment was 20 days ago, and the basis of 80 kg matches the stored
                // weights.
                lastAutomaticCaloriesAdjustmentDate = Date(System.currentTimeMillis() - 20 * day)
                weightForCaloriesCalculation = 80.0
                if (keto) macrosDistributionType = "Keto"
            }
            // The changed preferences only count once they are saved back to the local user.
            component.createUserLocalDataSource().saveUser(user)
            val weights = LocalDataSources(WeightDaoImpl((component.database.get() as DraletoDatabase).weightDao(), component.createAuthSession()),
                component.createUserLocalDataSource(), component.createRecipeRepository())
            // Two 80 kg weights, 10 and 3 days ago, make up a history that has not moved.
            listOf(10, 3).forEach { ago ->
                val date = Date(System.currentTimeMillis() - ago * day)
                weights.saveWeight(Weight(WeightModel.generateWeightID(date, uid), 80.0, date, arrayListOf(), "draleto"))
            }
        }

        // The openView extra makes the main screen open the check-in sheet as soon as it starts.
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "checkInBottomsheet")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        // Waiting until the fragment has a view ensures its binding exists before the test types
        // into it.
        await("the check-in sheet") { menu.supportFragmentManager.find { it is CheckInFragment && it.view != null } != null }
        val sheet = menu.supportFragmentManager.find { it is CheckInFragment } as CheckInFragment
        sheet.binding.weightInput.setText(kg)
        sheet.binding.saveButton.performClick()
        // Idling the main looper runs the save's posted work, which shows the confirmation dialog
        // read on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The confirmation is returned so a caller can tell it apart from the dialogs that follow.
        return Triple(uid, menu, confirmation)
    }
}
