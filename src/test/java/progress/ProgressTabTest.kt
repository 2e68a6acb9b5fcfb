package progress

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.data.LocalDataSources
import app.di.AppComponent
import app.zalretec.WeightDaoImpl
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecordModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterProgress
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.ProgressFragment
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date
import testing.AppProcess

/** The progress tab of a signed-in user with a stored weight, opened from the main screen's bottom bar. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class ProgressTabTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun texts(view: View): List<String> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        if (view is RootForTest) {
            view.measureAndLayoutForTest()
            return all(view.semanticsOwner.rootSemanticsNode).map { it.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") }
        }
        return if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
    }

    @Test
    fun theProgressTabShowsTheStoredWeight() {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("progress-tab").result.user!!.uid
        val day = Date()
        component.createUserLocalDataSource().saveUser(User(
            uid, "Lia", "lia@example.org", Date(0), 168, "F", "PE", "", false, false, day, "ES", "EN",
            Diet(day, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(uid = uid),
        ))
        val weights = LocalDataSources(
            WeightDaoImpl((component.database.get() as DraletoDatabase).weightDao(), component.createAuthSession()),
            component.createUserLocalDataSource(), component.createRecipeRepository(),
        )
        runBlocking {
            component.createDailyRecordRepository2().saveDailyRecord(DailyRecord(
                dailyRecordID = DailyRecordModel.generateDailyRecordIDModel(day, uid), registrationDate = day,
                mealProgress = MealProgress(2000.0, 100.0, 250.0, 60.0, null, null, null, null, null, null, 0.0, false, emptyList()),
                waterProgress = WaterProgress(),
            ))
            // A weight stored on the device, as the check-in stores it.
            weights.saveWeight(Weight(WeightModel.generateWeightID(day, uid), 72.4, day, arrayListOf(), "draleto"))
        }

        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 30_000
        while (menu.menuSharedViewModel.userLiveData.value?.id != uid) {
            check(System.currentTimeMillis() < deadline) { "the main screen never got the signed-in user" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        menu.binding.bottomNavigationView.selectedItemId = R.id.progressRootFragment
        shadowOf(Looper.getMainLooper()).idle()
        val progress = (menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as ProgressFragment
        while (texts(progress.requireView()).none { it.contains("72.4") }) {
            check(System.currentTimeMillis() < deadline + 30_000) { "the stored weight never showed" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }
}
