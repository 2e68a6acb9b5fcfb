package app.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.categories.TouchListener
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord

/**
 * A page of the plan's dashboard as its callers use it: it holds the plan's compose parameters
 * ([composeParams]), selects the day whose change animation ended ([dailyRecordSelectedBlock],
 * UiActionTask) and shows the premium banner (TouchListener kind 10: the paywall, whose result
 * comes back through [resultLauncher], UiCallback kind 21) and the referral banner (TouchListener's
 * last kind: the referral sheet). Its view is the two banners.
 */
class DashboardFragment : BaseFragment() {

    /** The plan's parameters for the dashboard's compose content. */
    val composeParams: ComposeParams by lazy {
        ComposeParams(
            fragment = this,
            menuSharedViewModel = mMenuSharedViewModels,
            planViewModel = mPlanViewmodel,
            sharedPreferencesDraleto = mSharedPreferences,
            draletoAnalyticsmanager = draletoAnalyticsManager,
        )
    }

    /** Launches the paywall the premium banner opens; its answer needs no handling here. */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private var premiumBanner: TextView? = null
    private var referralBanner: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = ViewUtils.dpToPx(16)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        premiumBanner = TextView(context).apply {
            setText(R.string.title_banner_gs)
            setPadding(padding, padding, padding, padding)
        }
        referralBanner = TextView(context).apply {
            setText(R.string.bottomsheet_referral_description)
            setPadding(padding, padding, padding, padding)
        }
        layout.addView(premiumBanner)
        layout.addView(referralBanner)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        premiumBanner = null
        referralBanner = null
    }

    override fun setupViews() = Unit

    override fun setupListeners() {
        premiumBanner?.setOnTouchListener(TouchListener(this, 10))
        referralBanner?.setOnTouchListener(TouchListener(this, 11))
    }

    override fun setupObservers() = Unit

    /** Shows the day [record] in the plan once the dashboard's day animation ended. */
    suspend fun dailyRecordSelectedBlock(fragment: DashboardFragment, record: DailyRecord) {
        fragment.mPlanViewmodel.selectDailyRecord(record)
    }
}

/** The dashboard page with the referral banner (TouchListener's last kind): [DashboardFragment]. */
typealias ProgressSync = DashboardFragment
