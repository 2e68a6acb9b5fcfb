package res

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.bundles.newBundle
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MetricPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.LanguageUnitsFragment
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits.show
import com.google.firebase.auth.FirebaseAuth
import layouts.IncludedLayoutBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import selection.SelectionItem
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.util.Date
import testing.AppProcess

/**
 * The language and units screen inflates its layout by number (0x7f0d017b) and looks its views up by
 * number. It is opened as the food database tab opens it: over the main screen of a signed-in user,
 * as a sheet (ARGS_IS_BOTTOMSHEET), showing the user's languages and units.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class LanguageUnitsScreenTest {
    @get:Rule
    val process = AppProcess.Rule()

    private val component by lazy {
        ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun user(uid: String, energyUnit: String): User {
        val day = Date()
        return User(
            uid, "Ana", "ana@example.org", Date(0), 165, "F", "PE", "", false, false, day, "ES", "EN",
            Diet(day, true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
            preferences = Preferences.preferencesDummy.copy(
                uid = uid, metricPreferences = MetricPreferences("imperial", "metric", energyUnit)
            ),
        )
    }

    /** Runs the main looper until the main screen's view model holds the signed-in user [uid]. */
    private fun awaitUser(menu: MenuActivity, uid: String, energyUnit: String) {
        val deadline = System.currentTimeMillis() + 10_000
        while (menu.menuSharedViewModel.userLiveData.value?.let {
                it.id == uid && it.preferences?.metricPreferences?.energyUnit == energyUnit
            } != true) {
            check(System.currentTimeMillis() < deadline) { "the main screen never got the signed-in user" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A signed-in user's main screen with the language and units sheet opened over it. */
    private fun openScreen(energyUnit: String): Pair<ActivityController<MenuActivity>, LanguageUnitsFragment> {
        val uid = FirebaseAuth.getInstance().signInWithCustomToken("language-units").result.user!!.uid
        component.createUserLocalDataSource().saveUser(user(uid, energyUnit))
        val controller = Robolectric.buildActivity(MenuActivity::class.java).setup()
        val menu = controller.get()
        awaitUser(menu, uid, energyUnit)

        val screen = LanguageUnitsFragment().apply { arguments = newBundle("ARGS_IS_BOTTOMSHEET", true) }
        screen.show(menu.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        return controller to screen
    }

    private fun text(screen: LanguageUnitsFragment, id: Int): String =
        screen.requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theSheetShowsTheSignedInUsersLanguagesAndUnits() {
        val (controller, screen) = openScreen("kj")
        // Over the main screen's content, as the database tab adds it.
        assertSame(controller.get().findViewById<View>(android.R.id.content), screen.requireView().parent)

        assertEquals(screen.getString(R.string.languageSpanish), text(screen, 2131366416))
        assertEquals(screen.getString(R.string.languageEnglish), text(screen, 2131366247))
        assertEquals("lb / oz / fl oz", text(screen, 2131366444))
        assertEquals("cm", text(screen, 2131366420))
        assertEquals("kJ", text(screen, 2131366302))

        // Opened as a sheet: the sheet's handle shows, the full screen's back header doesn't.
        val binding = screen.binding!!
        assertEquals(View.VISIBLE, (binding.sheetHeader as IncludedLayoutBinding).frameLayout!!.visibility)
        assertEquals(View.GONE, (binding.header as IncludedLayoutBinding).linearLayout!!.visibility)
    }

    @Test
    fun aPickedUnitIsStored() {
        val (_, screen) = openScreen("kj")
        assertEquals("kJ", text(screen, 2131366302))

        // The generic picker's answer for the energy row (kind 3): its first row, "kcal".
        screen.parentFragmentManager.setFragmentResult(
            "ARGS_CALLBACK_GENERIC_PICKER", Bundle().apply { putParcelableArrayList("ARGS_VALUE", arrayListOf(SelectionItem(3, 0, "kcal"))) }
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("kcal", text(screen, 2131366302))
        val deadline = System.currentTimeMillis() + 10_000
        while (component.createUserLocalDataSource().loadUser()?.preferences?.metricPreferences?.energyUnit != "kcal") {
            check(System.currentTimeMillis() < deadline) { "the picked unit was never stored" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
