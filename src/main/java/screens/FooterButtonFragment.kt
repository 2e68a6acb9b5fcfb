package screens

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.dispatch5.CheckYourEmailBinding
import dispatch2.CallbackDispatcher

/**
 * A full-screen step with an action button at its foot. The content starts below the status bar
 * and the button keeps 50 dp above the navigation bar (the window insets are applied by
 * CallbackDispatcher's default kind).
 */
abstract class FooterButtonFragment : Fragment() {
    /** The screen's views; set by the subclass when its view is created, null once it is destroyed. */
    var binding: CheckYourEmailBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, CallbackDispatcher(this, 19))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
