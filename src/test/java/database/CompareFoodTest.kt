package database

import androidx.fragment.app.FragmentActivity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import com.dalrivo.technologies.Draleto.refactor.ui.activities.menuActivity.MenuActivity
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodActivity
import com.dalrivo.technologies.Draleto.refactor.ui.compareFoods.CompareFoodFragment
import com.google.firebase.auth.FirebaseAuth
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
import testing.find
import testing.storeSignedInDayWithLunch

/** The plan's open view "compareFoods": the compare screen of the plan's day, set up for the signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class CompareFoodTest {
    @get:Rule
    val process = AppProcess.Rule()

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theCompareFoodsOpenViewSetsUpTheCompareScreenForTheUser() {
        val user = storeSignedInDayWithLunch("compare-foods", false)
        val launch = Intent(ApplicationProvider.getApplicationContext(), MenuActivity::class.java).putExtra("openView", "compareFoods")
        val menu = Robolectric.buildActivity(MenuActivity::class.java, launch).setup().get()
        var started: Intent? = null
        await("the compare screen started") { started = shadowOf(menu).nextStartedActivity; started != null }
        assertEquals(CompareFoodActivity::class.java.name, started!!.component!!.className)

        val compare = Robolectric.buildActivity(CompareFoodActivity::class.java, started).setup().get()
        await("the compare lists set up") {
            (compare.supportFragmentManager.find { it is CompareFoodFragment } as CompareFoodFragment?)
                ?.let { it.view != null && it.compareFoodsAdapterReady() } == true
        }
        val fragment = compare.supportFragmentManager.find { it is CompareFoodFragment } as CompareFoodFragment
        assertEquals(user.userID, fragment.mUserViewModel!!.userID)
    }

    private fun CompareFoodFragment.compareFoodsAdapterReady(): Boolean =
        runCatching { compareFoodsAdapter; true }.getOrDefault(false)
}
