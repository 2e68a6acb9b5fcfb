/*
 * Builds the restaurant unlock dialog. onCreateView checks each view of the layout and keeps the
 * primary button and secondary text in the binding; onViewCreated then sets up the views and the
 * listeners. The lazily read isPremium value decides the primary button's text and whether the
 * secondary text is shown.
 */
package app.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.X
import app.binding.LayoutBinding
import app.callbacks2.DispatchingCallback
import app.onboarding.weight.DarkThemeInitializer
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment
import Pj.LazyValue
import utils.LazyUtils
import androidx.viewbinding.ViewBindings

class RestaurantUnlockDialogFragment : BaseDialogFragment() {

    /**
     * Stays null until onCreateView succeeds; setupViews and setupListeners dereference it with
     * !!, so they must run after it.
     */
    var binding: LayoutBinding? = null

    /**
     * Every use casts this value to Boolean, so it must resolve to a non-null Boolean.
     */
    val isPremium: LazyValue = LazyUtils.create(DarkThemeInitializer(this, 14))

    /**
     * Registered at construction, because the Activity Result API requires registration before the
     * fragment is created; results go to DispatchingCallback.
     */
    val activityLauncher = registerForActivityResult(X(false), DispatchingCallback(this, 3))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558877, container, false)
        // Every view of the layout must be present before the binding is built
        var missingId = 2131362384
        val button = ViewBindings.findChildViewById(view, 2131362384) as AppCompatButton?
        if (button != null) {
            missingId = 2131362581
            val secondaryText = ViewBindings.findChildViewById(view, 2131362581) as TextView?
            if (secondaryText != null) {
                missingId = 2131362755
                if ((ViewBindings.findChildViewById(view, 2131362755) as ConstraintLayout?) != null) {
                    missingId = 2131363869
                    if ((ViewBindings.findChildViewById(view, 2131363869) as ImageView?) != null) {
                        missingId = 2131364612
                        if ((ViewBindings.findChildViewById(view, 2131364612) as ImageView?) != null) {
                            missingId = 2131365887
                            if ((ViewBindings.findChildViewById(view, 2131365887) as TextView?) != null) {
                                missingId = 2131366127
                                if ((ViewBindings.findChildViewById(view, 2131366127) as TextView?) != null) {
                                    missingId = 2131366693
                                    if ((ViewBindings.findChildViewById(view, 2131366693) as TextView?) != null) {
                                        val layout = view as ConstraintLayout
                                        // Only the primary button and the secondary text are kept;
                                        // the other six checked views are only required to exist.
                                        binding = LayoutBinding(layout, button, secondaryText)
                                        return layout
                                    }
                                }
                            }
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
        setupViews()
        setupListeners()
    }

    override fun setupViews() {
        // Only premium users get the replacement button text; otherwise the layout's own text
        // stays.
        if (isPremium.value as Boolean) {
            (binding!!.primary as AppCompatButton).text = getString(2132021722)
        }
        ViewUtils.setVisible(binding!!.secondary as TextView, isPremium.value as Boolean)
    }

    override fun setupListeners() {
        // Both views share the same 500L interval, and their actions differ only by kind: 0 for
        // the primary button and 1 for the secondary text.
        SerializationUtils.setDebouncedClickListener(
            500L,
            binding!!.primary as AppCompatButton,
            this,
            DialogActionLambda(this, 0)
        )
        SerializationUtils.setDebouncedClickListener(
            500L,
            binding!!.secondary as TextView,
            this,
            DialogActionLambda(this, 1)
        )
    }

    override fun setupObservers() {

    }
}
