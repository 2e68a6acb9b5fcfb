/*
 * Checks that a bottom sheet built on BaseBottomSheet moves its Material container up by the
 * keyboard's height. A minimal sheet installs the container insets listener on its view. The test
 * shows the sheet, sends hand-built window insets to that view and reads the container's bottom
 * margin.
 */
package sheets

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.AppProcess

/**
 * A bottom sheet that keeps its content above the keyboard through BaseBottomSheet's container
 * insets (setBottomsheetContainerWindowInsetsListenerIme).
 */
@RunWith(RobolectricTestRunner::class)
class SheetKeyboardInsetsTest {
    @get:Rule
    val process = AppProcess.Rule()

    /**
     * The smallest BaseBottomSheet possible: an empty FrameLayout with the three setup hooks left
     * empty, so only the insets listener acts on layout.
     */
    class KeyboardSheet : BaseBottomSheet() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(requireContext())

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Installed after the base class's own onViewCreated, so it acts on a view the base
            // has already prepared.
            setBottomsheetContainerWindowInsetsListenerIme(view)
        }

        override fun setupViews() {}
        override fun setupListeners() {}
        override fun setupObservers() {}
    }

    @Test
    fun theOpenKeyboardLiftsTheSheetContainer() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = KeyboardSheet()
        sheet.show(activity.supportFragmentManager, "keyboard")
        // Showing a dialog fragment is asynchronous. Idling the main looper creates the dialog and
        // the view before insets are sent to them.
        shadowOf(Looper.getMainLooper()).idle()

        // The keyboard opens, 600 px high, over 40 px of navigation bar.
        val insets = WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 50, 0, 40))
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, 600))
            .setVisible(WindowInsetsCompat.Type.ime(), true)
            .build()
        // Sent to the sheet's own view, the one the listener was installed on.
        ViewCompat.dispatchApplyWindowInsets(sheet.requireView(), insets)

        val container = sheet.requireDialog().findViewById<View>(com.google.android.material.R.id.container)!!
        // The expected margin is the keyboard's 600 px inset alone. The 40 px navigation bar is
        // neither added to it nor taken from it.
        assertEquals(600, (container.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }
}
