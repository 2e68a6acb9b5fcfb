/*
 * Shows a fixed, non-cancelable dialog with one button. onCreateView inflates the layout and
 * builds the binding, onStart sizes the window, and onViewCreated wires the button to a click
 * dispatcher. The binding must exist before onViewCreated, because that method dereferences it
 * with !!.
 */
package app.dialogs

import adapter.ClickDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.ButtonDialogBinding
import com.google.android.gms.internal.mlkit_common.a_2
import androidx.viewbinding.ViewBindings

class ButtonDialogFragment : BaseDialog() {

    // ViewBinding
    var binding: ButtonDialogBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(2131558699, container, false)
        // Every view of the layout must be present before the binding is built
        var missingId = 2131362540
        val button = ViewBindings.findChildViewById(view, 2131362540) as AppCompatButton?
        if (button != null) {
            missingId = 2131363832
            if ((ViewBindings.findChildViewById(view, 2131363832) as ImageView?) != null) {
                missingId = 2131365891
                if ((ViewBindings.findChildViewById(view, 2131365891) as TextView?) != null) {
                    missingId = 2131365968
                    if ((ViewBindings.findChildViewById(view, 2131365968) as TextView?) != null) {
                        val layout = view as ConstraintLayout
                        // The binding keeps the root, the button and the last text view; the image
                        // view and the first text view are checked but not stored.
                        binding = ButtonDialogBinding(layout, button, ViewBindings.findChildViewById<View>(view, 2131365968) as TextView)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onStart() {
        super.onStart()
        val width: Int = resources.displayMetrics.widthPixels
        dialog?.window?.let { a_2.o(0, it) }
        // setCancelable(false) means back presses and outside touches do not close the dialog.
        dialog?.setCancelable(false)
        // The window takes three quarters of the screen width, e.g. 1080 * 6 / 8 = 810 px on a
        // 1080 px wide display, and wraps its content height.
        dialog?.window?.setLayout(width * 6 / 8, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!!.button as AppCompatButton).setOnClickListener(ClickDispatcher(this, 13))
    }

    // The dialog has nothing to fill in, observe or wire beyond its button.
    override fun setupViews() {
    }

    override fun setupObservers() {
    }

    override fun setupListeners() {
    }

}
