/*
 * Hosts the fasting navigation graph and prepares it in onCreate: it checks the layout's required
 * views, styles the system bars by night mode, sets the content, starts observing the user and
 * daily record, loads fasting data, and jumps to the fasting screen when fastingAllowed yields
 * true. A launch carrying IS_ONLY_FOR_SUCCESS also waits for the first non-null user before
 * showing the success sheet.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBindings
import app.recipes.coroutines.LiveDataObserver
import app.binding.LayoutHolder
import app.fasting.BaseDialogFragment2
import fasting.FastingViewModel
import app.planner2.PlannerViewModel
import app.pushnotification.sheet.HomeViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseActivity
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import dagger.hilt.android.AndroidEntryPoint
import draleto.lambdas.FunctionDispatcher
import utils.LazyUtils

@AndroidEntryPoint
class FasticActivity : BaseActivity() {

    /**
     * Scoped to this activity, so fragments requesting activityViewModels() of the same class get
     * these instances.
     */
    private val userViewModel: HomeViewModel by viewModels()
    private val fastingViewModel: FastingViewModel by viewModels()
    private val planViewModel: PlannerViewModel by viewModels()

    private lateinit var binding: LayoutHolder

    init {
        // Created but never read
        LazyUtils.create(BaseDialogFragment2(this, 0))
    }

    /**
     * Evaluated on first read at the navigation check; a null or non-Boolean value counts as not
     * true.
     */
    private val fastingAllowed : Lazy<*> = LazyUtils.create(BaseDialogFragment2(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.getBooleanExtra("CUSTOM_ANIMATION", false)

        val view = layoutInflater.inflate(2131558438, null, false)
        // Checks in order and reports only the first missing view; if the image view exists but
        // the group does not, missingId is 2131363655 even when later views are also missing.
        val missingId = when {
            ViewBindings.findChildViewById<ImageView>(view, 2131363563) == null -> 2131363563
            ViewBindings.findChildViewById<Group>(view, 2131363655) == null -> 2131363655
            ViewBindings.findChildViewById<ProgressBar>(view, 2131365107) == null -> 2131365107
            ViewBindings.findChildViewById<ImageView>(view, 2131365117) == null -> 2131365117
            else -> null
        }
        if (missingId != null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = LayoutHolder(view as ConstraintLayout)
        val statusBarColor = ContextCompat.getColor(applicationContext, R.color.transparent)
        val navigationBarColor = ContextCompat.getColor(applicationContext, R.color.rBackground)

        // Masking keeps just the night bits of uiMode, so only an explicit night configuration
        // picks the dark status bar style, which uses rBackground as its scrim.
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        enableEdgeToEdge(
            statusBarStyle = if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
                SystemBarStyle.dark(navigationBarColor)
            } else {
                SystemBarStyle.light(statusBarColor, navigationBarColor)
            }
        )
        setContentView(binding.root)
        setTheme(R.style.Base_Theme_TransparentNavigation)

        findNavController(R.id.nav_host_fragment_container).apply {

            // Observed with the activity as lifecycle owner, so delivery stops when the activity
            // is destroyed.
            userViewModel.userLiveData.observe(this@FasticActivity,
                LiveDataObserver(FunctionDispatcher(13), 25)
            )

            planViewModel.dailyRecordLive.observe(this@FasticActivity,
                LiveDataObserver(FunctionDispatcher(14), 25)
            )

            fastingViewModel.loadData()

            // Popping up to fasting_main inclusively removes it from the back stack, so going back
            // from the fasting screen does not return to it.
            if (fastingAllowed.value == true) {
                val bundle = Bundle()
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(R.id.fasting_main, inclusive = true)
                    .build()

                navigate(R.id.action_to_fastingFragment, bundle, navOptions)
            }
        }
        setActivityWindowInsetsListenerIme(binding.root)
        // Opened for a fast just ended (FastingFragment's end): its success sheet, which closes the
        // activity with it (SuccessSheetAction reads IS_ONLY_FOR_SUCCESS), once the user it shows the
        // fast for is loaded.
        if (savedInstanceState == null && intent.getBooleanExtra("IS_ONLY_FOR_SUCCESS", false)) {
            userViewModel.userLiveData.observe(this, object : Observer<User?> {
                override fun onChanged(value: User?) {
                    // Null users are skipped, and the observer removes itself on the first
                    // non-null one so the sheet is shown once per launch; the savedInstanceState
                    // check keeps a recreated activity from adding another.
                    if (value == null) return
                    userViewModel.userLiveData.removeObserver(this)
                    SuccessFastingBottomSheet().apply {
                        arguments = Bundle().apply { putSerializable("ARGS_FASTING", intent.getSerializableExtra("ARGS_FASTING_SUCCESS")) }
                    }.show(supportFragmentManager, "SuccessFastingBottomSheet")
                }
            })
        }
    }

}
