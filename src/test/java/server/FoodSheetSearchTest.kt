package server

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.DatabaseFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import java.util.UUID

/** The food sheet of the main screen searches the food database on the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class FoodSheetSearchTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** A signed-in user whose record is stored: the main screen stays and opens the food sheet. */
    @Test
    fun theFoodSheetListsTheFoodsThatMatchTheSearch() {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        val auth = FirebaseAuth.getInstance().createUserWithEmailAndPassword("user-${UUID.randomUUID()}@example.org", "secret-123").result.user!!
        component.createUserLocalDataSource().saveUser(User(
            auth.uid, "Ana", auth.email!!, Date(0), 165, "F", "US", "", false, false, Date(), "EN", "EN",
            Diet(Date(), true, false, 0, false, 3, "Perder Peso", 60.0, 70.0, "normal", arrayListOf(0, 2, 4), arrayListOf(), null, null),
        ))
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = DatabaseFragment()
        sheet.show(menu.supportFragmentManager, "database")
        shadowOf(Looper.getMainLooper()).idle()
        sheet.searchFoods("", "rice", false)
        val until = System.currentTimeMillis() + 10_000
        while (sheet.binding.searchCountView.text.isEmpty() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("rice", sheet.binding.searchTitle.text.toString())
        assertEquals("2", sheet.binding.searchCountView.text.toString())
        assertEquals(listOf("White rice, cooked", "Brown rice, cooked"), sheet.searchAdapter!!.items.map { it.name })
    }
}
