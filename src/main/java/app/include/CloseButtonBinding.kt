package app.include

import android.view.View
import android.widget.ImageButton
import androidx.viewbinding.ViewBinding

/** View binding for layout/close_button.xml, the close button that sheets include (id ib_close): the button is the root. */
class CloseButtonBinding(val rootView: ImageButton) : ViewBinding {
    override fun getRoot(): ImageButton = rootView

    companion object {
        /** Binds the included button; throws ClassCastException when [rootView] is not the ImageButton. */
        @JvmStatic
        fun bind(rootView: View): CloseButtonBinding = CloseButtonBinding(rootView as ImageButton)
    }
}
