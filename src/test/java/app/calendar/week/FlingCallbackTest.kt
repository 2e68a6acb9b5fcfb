/*
 * Builds the real view model from the application component under Robolectric and wraps it in
 * FlingCallback as a nested-scroll connection. Neither scroll pass consumes anything. Only the
 * pre-scroll records an interaction time.
 */
package app.calendar.week

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.test.core.app.ApplicationProvider
import app.dialog.ShareAsTemplateViewModel
import app.di.AppComponent
import app.di.DependencyGraph
import com.dalrivo.technologies.Draleto.refactor.DraletoApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppProcess

@RunWith(RobolectricTestRunner::class)
@Config(application = DraletoApplication::class)
class FlingCallbackTest {
    @get:Rule
    val process = AppProcess.Rule()

    @Test
    fun aScrollBeforeTheContentMarksAnInteractionAndConsumesNothing() {
        val component = ApplicationProvider.getApplicationContext<DraletoApplication>().generatedComponent() as AppComponent
        val viewModel = DependencyGraph(component, null).provider32.get() as ShareAsTemplateViewModel
        val connection = FlingCallback(viewModel)

        assertEquals(Offset.Zero, connection.onPostScroll(Offset(1f, 2f), Offset(0f, 5f), NestedScrollSource.UserInput))
        // The post-scroll leaves lastInteraction at 0, so the later nonzero value comes from
        // onPreScroll alone.
        assertEquals(0L, viewModel.lastInteraction)
        assertEquals(Offset.Zero, connection.onPreScroll(Offset(0f, -12f), NestedScrollSource.UserInput))
        assertTrue(viewModel.lastInteraction > 0L)
    }
}
