package app.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.FastingProgressRing

/**
 * View binding of the plan dashboard's fasting card (layout fragment_main_dashboard,
 * MainDashboardFragment): the ring with the state and time of the fast, the start button and the
 * link to the fasting settings.
 */
class FragmentMainDashboardBinding(
    private val rootView: LinearLayout,
    val card: FrameLayout,
    val progressRing: FastingProgressRing,
    val statusText: TextView,
    val timeText: TextView,
    val startButton: Button,
    val settingsButton: TextView,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMainDashboardBinding {
            val view = inflater.inflate(R.layout.fragment_main_dashboard, parent, false)
            if (attachToParent) parent?.addView(view)
            return bind(view)
        }

        /** Looks up every view of the layout; a missing one throws, naming its id. */
        @JvmStatic
        fun bind(view: View): FragmentMainDashboardBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentMainDashboardBinding(
                view as LinearLayout,
                find(R.id.mainDashboardCard),
                find(R.id.mainDashboardRing),
                find(R.id.mainDashboardStatus),
                find(R.id.mainDashboardTime),
                find(R.id.mainDashboardStart),
                find(R.id.mainDashboardSettings),
            )
        }
    }
}
