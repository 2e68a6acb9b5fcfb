/*
 * Tests that quick items written through RegularItemsRepository can be read back per meal, updated
 * and deleted, and that items dated after now are left out of the recent list. Writes go through
 * the repository and reads go through QuickItemDaoImpl, and both wrap the same DAO of an in-memory
 * Room database. JUnit builds a new test instance for each test, so each test starts with an empty
 * database, which is closed afterwards.
 */
package local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.zalretec.QuickItemDaoImpl
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.mealItems.QuickItemModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date
import testing.AppProcess

/** Quick items (calories logged without a food) stored in the app's Room database and read back by meal. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RegularItemsRepositoryTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * The in-memory database holds data only for this test instance; allowMainThreadQueries lets
     * the test call the DAO on its own thread without Room's main-thread check throwing.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), DraletoDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * The repository and the reader share database.exerciseRecord(), so rows the repository writes
     * are the ones getRecentByMealUid reads.
     */
    private val repository = RegularItemsRepository(database.exerciseRecord())
    private val quickItems = QuickItemDaoImpl(database.exerciseRecord())

    @After
    fun close() = database.close()

    /**
     * The date is now minus daysAgo days; the Long literal makes the product a Long, and a
     * negative daysAgo gives a future date, e.g. -2 is two days ahead.
     */
    private fun item(id: String, meal: String, daysAgo: Int, calories: Double) =
        QuickItemModel(id, meal, "item $id", Date(System.currentTimeMillis() - daysAgo * 86_400_000L), false, 0, calories, 1.0, null, 2.0)

    @Test
    fun storedItemsAreReadBackByMealNewestFirstAndDeleted() {
        // Two items for meal "m1" dated 2 and 1 days ago, and one for "m2" that must not show up
        // in m1's results.
        repository.insertAll(listOf(item("a", "m1", 2, 100.0), item("b", "m1", 1, 150.0), item("c", "m2", 1, 90.0)))

        val recent = quickItems.getRecentByMealUid("m1")
        // "b" is one day old and "a" is two, so newest first gives ["b", "a"]; "c" is dropped
        // because it belongs to "m2".
        assertEquals(listOf("b", "a"), recent.map { it.uniqueID })
        assertEquals(150.0, recent[0].calories, 0.0)
        assertEquals(null, recent[0].carbs)

        // Update matches on the id "a" and changes its calories to 120; the delete then removes
        // "b", leaving just [120.0].
        repository.updateAll(listOf(item("a", "m1", 2, 120.0)))
        repository.deleteAll(listOf(item("b", "m1", 1, 150.0)))
        assertEquals(listOf(120.0), quickItems.getRecentByMealUid("m1").map { it.calories })
    }

    @Test
    fun itemsDatedAfterTodayAreNotRecent() {
        // "tomorrow" is dated two days ahead (daysAgo -2), so only "past" counts as recent.
        repository.insertAll(listOf(item("past", "m1", 1, 100.0), item("tomorrow", "m1", -2, 100.0)))

        assertEquals(listOf("past"), quickItems.getRecentByMealUid("m1").map { it.uniqueID })
    }
}
