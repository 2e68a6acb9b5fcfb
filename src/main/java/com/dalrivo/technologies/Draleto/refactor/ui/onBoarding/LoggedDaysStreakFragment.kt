package com.dalrivo.technologies.Draleto.refactor.ui.onBoarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import adapter.DispatchingLambda
import app.callbacks.CallbackDispatcher
import app.observers.ActionDispatcher
import app.observers.RequireActivityProvider
import app.observers.StreakContentLambda
import app.observers.collectStepState
import app.onboarding2.OnBoardingViewModel
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The logged-days streak screen: the days in a row the user logged, counted up, with the last
 * week (StreakContentLambda); once the count ends the continue button appears (the collector of
 * the onboarding's stateFlow, DispatchCollector kind 0) and leads to the main screen with the
 * streak banner (ActionDispatcher kind 0). The container sits below the status bar
 * (CallbackDispatcher kind 2). ARGS_IS_FORCING_GO_TO_PLANNER_TUTORIAL on the activity's intent is
 * read by [isForcingPlannerTutorial] (DispatchingLambda kind 3).
 */
class LoggedDaysStreakFragment : BaseFragment() {

    var binding: LoggedDaysStreakBinding? = null

    /** The onboarding's view model (the activity's), whose stateFlow says when the count ended. */
    val onboardingViewModel: OnBoardingViewModel by ViewModelLazy(
        OnBoardingViewModel::class,
        { RequireActivityProvider(this, 0).invoke() as ViewModelStore },
        { RequireActivityProvider(this, 2).invoke() as ViewModelProvider.Factory },
        { RequireActivityProvider(this, 1).invoke() as CreationExtras },
    )

    /** The same view model, under the name the collector clears the pending animation through. */
    val viewModel: OnBoardingViewModel by ViewModelLazy(
        OnBoardingViewModel::class,
        { RequireActivityProvider(this, 3).invoke() as ViewModelStore },
        { RequireActivityProvider(this, 5).invoke() as ViewModelProvider.Factory },
        { RequireActivityProvider(this, 4).invoke() as CreationExtras },
    )

    /** The plan's view model: today's record (dailyRecordLive) and the week before it. */
    val dailyRecordViewModel: PlannerViewModel get() = mPlanViewmodel

    val isForcingPlannerTutorial: Boolean
        get() = DispatchingLambda(this, 3).invoke() as Boolean? ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = LoggedDaysStreakBinding.create(requireContext())
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        val views = binding ?: return
        ViewCompat.setOnApplyWindowInsetsListener(views.root, CallbackDispatcher(this, 2))
        views.continueButton.visibility = View.GONE
        viewModel.isAnimationPending.value = true
        viewModel.streakAnimationEnded.value = false
    }

    override fun setupListeners() {
        binding?.continueButton?.setOnClickListener { ActionDispatcher(this, 0).invoke(null) }
    }

    /**
     * Today's record and the six days before it are read, then the streak is composed; the
     * onboarding's stateFlow is collected while the screen is started.
     */
    override fun setupObservers() {
        dailyRecordViewModel.dailyRecordLive.observe(viewLifecycleOwner) { today ->
            val user = mUserViewModel
            if (today != null && user != null) {
                val from = Calendar.getInstance().apply {
                    time = today.registrationDate
                    add(Calendar.DAY_OF_MONTH, -6)
                }.time
                dailyRecordViewModel.fetchRecordsToSpecificDate(from, today.registrationDate, user)
                    .observe(viewLifecycleOwner) { records -> showStreak(ArrayList(records)) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { collectStepState() }
        }
    }

    private fun showStreak(records: ArrayList<DailyRecord>) {
        binding?.composeView?.setContent(StreakContentLambda(this, records, 1))
    }
}

/**
 * The streak screen's views, built in code: [container] (the streak, in [composeView]) at the top
 * and the continue button at the bottom, both placed in [root] so the insets listener can move them.
 */
class LoggedDaysStreakBinding private constructor(
    val root: ConstraintLayout,
    val container: LinearLayout,
    val composeView: ComposeView,
    val continueButton: Button,
) {
    /** The continue button, under the name the insets listener reads it by. */
    val actionButton: Button
        get() = continueButton

    companion object {
        fun create(context: Context): LoggedDaysStreakBinding {
            val root = ConstraintLayout(context)
            val container = LinearLayout(context).apply {
                id = View.generateViewId()
                orientation = LinearLayout.VERTICAL
            }
            val composeView = ComposeView(context)
            val continueButton = Button(context).apply { setText(R.string.continue_) }
            container.addView(composeView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            root.addView(container, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            })
            root.addView(continueButton, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            })
            return LoggedDaysStreakBinding(root, container, composeView, continueButton)
        }
    }
}
