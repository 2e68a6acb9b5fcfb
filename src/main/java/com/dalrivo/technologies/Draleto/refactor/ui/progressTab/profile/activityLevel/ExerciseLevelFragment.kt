/*
 * Hosts Compose content that works on the activity-scoped PlanExerciseViewModel, and shows a
 * spinner dialog while the plan configuration view model reports loading. onViewCreated runs
 * setupViews first, then setupObservers, then watches the daily record. The exercise list is then
 * replaced from every non-null record for as long as the view exists.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel

import app.actions.FragmentActionHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dalrivo.technologies.Draleto.R
import app.binding.ComposeHostBinding
import app.dialogs2.SpinnerFragment
import app.exerciselevel.ExerciseLevelContent
import app.exerciselevel.InjectableExerciseLevelFragment
import app.exercises.PlanExerciseViewModel
import kotlinx.coroutines.launch
import app.plan.actions.ConfigurationPlanViewModel
import app.livedata.observeLiveData

class ExerciseLevelFragment: InjectableExerciseLevelFragment() {

    private var binding: ComposeHostBinding? = null
    private var dialogHost : SpinnerFragment? = null

    /** The loading spinner shown (dialogHost), under the name the loading collector uses. */
    var loadingDialog: SpinnerFragment?
        get() = dialogHost
        set(value) {
            dialogHost = value
        }

    /** The activity's exercise view model (levelViewModel), as the level observers read it. */
    val exerciseLevelViewModel: PlanExerciseViewModel
        get() = levelViewModel

    /**
     * The activity's plan configuration view model's holder, as the Java content
     * (app.exerciselevel) reads it.
     */
    @JvmField
    val configurationPlanViewModelLazy: Lazy<ConfigurationPlanViewModel> = activityViewModels()

    private val planViewModel : ConfigurationPlanViewModel by configurationPlanViewModelLazy

    /**
     * Activity-scoped, so every fragment of the host activity that asks for PlanExerciseViewModel
     * gets this same instance.
     */
    val levelViewModel : PlanExerciseViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.compose_host, container, false)
        binding = ComposeHostBinding.bind(view)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()

        // Each new record replaces the list, with no one-time guard; a null record leaves the
        // current list as it is.
        mPlanViewmodel.dailyRecordLive.observeLiveData(viewLifecycleOwner) { record ->
            if (record == null) return@observeLiveData
            levelViewModel.setExerciseList(record.fetchRecurrentExercises())
        }
    }

    override fun setupListeners() {

    }

    override fun setupObservers() {
        lifecycleScope.launch {
            launch {
                // Observing with viewLifecycleOwner ties this to the view rather than to
                // lifecycleScope, so it stops when the view is destroyed.
                planViewModel.isLoading.observe(viewLifecycleOwner)  {
                    if (it.shouldShowLoading) {
                        // Any spinner already shown is dismissed before a new one is made, so
                        // repeated loading signals do not stack dialogs held in this field.
                        dialogHost?.dismiss()
                        dialogHost = SpinnerFragment().also {
                            it.show(childFragmentManager, "load")
                        }
                    }
                    else dialogHost?.dismiss()
                }
            }
        }
    }

    override fun setupViews() {
        binding!!.composeView.setContent {
            ExerciseLevelContent(this@ExerciseLevelFragment, 1).invoke(currentComposer, 0)
        }
        // Bound to viewLifecycleOwner, so the callback goes away with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, FragmentActionHandler(this, 6))
    }
}
