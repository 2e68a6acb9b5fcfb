package app.fasting

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FastingProgressRing

/**
 * View binding of the fasting screen (layout fastic_main_fragment, FasticMainFragment): [layout]
 * holds everything and is dimmed while a dialog of the screen is open; [initialLayout] is the
 * fasting window with its ring and timer ([progressContainer]), [finalLayout] what shows once
 * fasting is turned off.
 */
class FasticMainBinding(
    val rootView: FrameLayout,
    val layout: ConstraintLayout,
    val closeButton: TextView,
    val historyButton: TextView,
    val initialLayout: ConstraintLayout,
    val progressContainer: ConstraintLayout,
    val progressRing: FastingProgressRing,
    val statusText: TextView,
    val timeText: TextView,
    val windowText: TextView,
    val fastButton: Button,
    val editHoursButton: TextView,
    val disableButton: TextView,
    val finalLayout: ConstraintLayout,
    val activateButton: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FasticMainBinding {
            val view = inflater.inflate(R.layout.fastic_main_fragment, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /** Looks up every view of the layout; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): FasticMainBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FasticMainBinding(
                view as FrameLayout,
                find(R.id.fasticMainLayout),
                find(R.id.fasticMainClose),
                find(R.id.fasticMainHistory),
                find(R.id.fasticMainRunningLayout),
                find(R.id.fasticMainProgressContainer),
                find(R.id.fasticMainProgressRing),
                find(R.id.fasticMainStatusText),
                find(R.id.fasticMainTimeText),
                find(R.id.fasticMainWindowText),
                find(R.id.fasticMainFastButton),
                find(R.id.fasticMainEditHours),
                find(R.id.fasticMainDisable),
                find(R.id.fasticMainInactiveLayout),
                find(R.id.fasticMainActivate),
            )
        }
    }
}
