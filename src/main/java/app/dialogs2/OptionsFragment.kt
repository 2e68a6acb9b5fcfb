/*
 * Shows an options sheet from the fragment_options layout with two tappable controls, and each of
 * them only dismisses the sheet. onCreateView checks five required child views in turn and throws
 * for the first one missing. Only the button and the secondary text are kept in the binding.
 * onViewCreated then attaches their click listeners, which read the binding with !!, so they
 * depend on onCreateView having run first.
 */
package app.dialogs2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentOptionsBinding as LiveDataHolder
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OptionsFragment : PayWallLauncher() {

    private var binding: LiveDataHolder? = null

    companion object{
        const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_options, null, false)

        // Id of the first required view that could not be found
        var missingId = R.id.button
        // Each view that is found moves missingId on to the next view checked. For example, if
        // messageText is absent, missingId stays R.id.messageText and that name goes into the
        // exception.
        val button = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.button)
        if (button != null) {
            missingId = R.id.imageView
            // imageView, messageText and titleTextView are only checked for presence; they are not
            // stored.
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageView) != null) {
                missingId = R.id.messageText
                if (ViewBindings.findChildViewById<TextView>(view, R.id.messageText) != null) {
                    missingId = R.id.secondaryText
                    val secondaryText = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.secondaryText)
                    if (secondaryText != null) {
                        missingId = R.id.titleTextView
                        if (ViewBindings.findChildViewById<TextView>(view, R.id.titleTextView) != null) {
                            val layout = view as FrameLayout
                            binding = LiveDataHolder(layout, button, secondaryText, 25)
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Only the listeners are attached here; setupViews and setupObservers are not called.
        setupListeners()
    }

    override fun setupListeners() {

        binding!!.button.setOnClickListener {
            dismiss()
        }

        binding!!.secondaryText.setOnClickListener {
            dismiss()
        }

    }
    override fun setupViews() {

    }
    override fun setupObservers() {

    }
}
