package includes

import android.view.View
import android.widget.LinearLayout
import com.dalrivo.technologies.Draleto.R
import androidx.viewbinding.ViewBinding

/**
 * Binds the headers that the plan configuration's sheets include: the sheet's own header (title
 * and close) and the header shown instead while a plan is edited. The screens only show, hide and
 * click the included header as a whole, so the binding holds its root.
 */
object ViewUtils {

    /** An included header: [rootContainer] is the include's root view. */
    class HeaderBinding(val rootContainer: View) : ViewBinding {
        override fun getRoot(): View = rootContainer
    }

    /** The sheet's header include. */
    @JvmStatic
    fun bindHeader(view: View): HeaderBinding = HeaderBinding(view)

    /** The header include shown while editing. */
    @JvmStatic
    fun bindEditingHeader(view: View): HeaderBinding = HeaderBinding(view)

    /**
     * The fast set-up screen's options include (SetUpFastFragment): [optionsLayout] is the row the
     * screen makes clickable.
     */
    class OptionsBinding(val rootContainer: View, val optionsLayout: LinearLayout) : ViewBinding {
        override fun getRoot(): View = rootContainer
    }

    /** Binds the options include; throws when its options row is missing, as a view binding does. */
    @JvmStatic
    fun bind(view: View): OptionsBinding {
        val optionsLayout = view.findViewById<LinearLayout>(R.id.optionsLayout)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.optionsLayout))
        return OptionsBinding(view, optionsLayout)
    }
}
