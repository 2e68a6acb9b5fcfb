/*
 * Shows a bottom sheet inside a SheetDialog, using a transparent style set in onCreate.
 * onCreateView inflates the layout and requires a drag handle in it. onViewCreated copies a lazily
 * computed flag into the activity-scoped LoginViewModel and then starts observing that view
 * model's bottomSheetEvents. The sheet dismisses itself when that stream emits "closeBottomSheet",
 * the same string LoginEmailClickListener posts from its close button.
 */
package app.login.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.databinding.DragHandleBinding
import app.animation2.SheetDialog
import adapter.DispatchingLambda
import sessions.LoginViewModel
import com.dalrivo.technologies.Draleto.R

class BottomSheetFragment : InjectableBottomSheet() {
    /**
     * Scoped to the activity, so every fragment of that activity that uses activityViewModels gets
     * this same instance and its events.
     */
    private val viewModel : LoginViewModel by activityViewModels()
    private val lazyContent = lazy(DispatchingLambda(this, 10))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.BaseTransparent)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return SheetDialog(this, requireContext(), theme, 1)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_bottom_sheet, container, false)
        // This is null when the layout lacks the handle, and the thrown message then names the
        // missing resource.
        val dragHandle = ViewBindings.findChildViewById<View>(rootView, R.id.drag_handle)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.drag_handle))
            )
        DragHandleBinding.bind(dragHandle)
        // The cast throws ClassCastException unless the layout's root is a CoordinatorLayout.
        return rootView as CoordinatorLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a true value is written; false leaves bottomSheetFlag as it was.
        if (lazyContent.value as Boolean) {
            viewModel.bottomSheetFlag.value = lazyContent.value as Boolean
        }
        // Observers use viewLifecycleOwner, which exists only once the view has been created, so
        // this call has to stay here.
        setupObservers()
    }

    override fun setupViews() {}

    override fun setupObservers() {
        viewModel.bottomSheetEvents.observe(viewLifecycleOwner, Observer {
            when(it) {
                "closeBottomSheet" -> dismiss()

            }
        })
    }

    override fun setupListeners() {}

}
