/*
 * Hosts Compose content inside a view-bound layout and seeds the activity-scoped
 * PlanExerciseViewModel from mPlanViewmodel's current daily record. onCreateView binds the layout,
 * then onViewCreated runs setupObservers, setupListeners and setupViews in that order, and only
 * setupViews does work. The exercise list is seeded once per view model, guarded by its isUpdating
 * flag, so showing this screen again does not reseed the list.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.activityLevel

import app.actions.FragmentActionHandler
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.activityViewModels
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.ui.activities.SplashActivity
import app.binding.CustomExerciseLevelBinding
import app.exerciselevel.CustomExerciseLevelContent
import app.exerciselevel.InjectableCustomExerciseLevelFragment
import app.exercises.PlanExerciseViewModel
import app.plan.actions.ConfigurationPlanViewModel

class CustomExerciseLevelFragment: InjectableCustomExerciseLevelFragment() {

    private var binding: CustomExerciseLevelBinding? = null

    /**
     * The activity's plan configuration view model's holder, as the Java content
     * (app.exerciselevel) reads it.
     */
    @JvmField
    val configurationPlanViewModelLazy: Lazy<ConfigurationPlanViewModel> = activityViewModels()

    /**
     * Reads through the same Lazy as the field above, so Kotlin and Java code resolve one
     * activity-scoped instance.
     */
    private val planViewModel : ConfigurationPlanViewModel by configurationPlanViewModelLazy

    /**
     * The activity's exercise view model's holder, as the Java content (app.exerciselevel) reads
     * it.
     */
    @JvmField
    val planExerciseViewModelLazy: Lazy<PlanExerciseViewModel> = activityViewModels()

    val levelViewModel : PlanExerciseViewModel by planExerciseViewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.custom_exercise_level, container, false)
        // Kept in a field because setupViews reaches the compose view through it; onViewCreated
        // runs only after this returns, so the later !! finds it set.
        binding = CustomExerciseLevelBinding.bind(view)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        setupListeners()
        setupViews()
    }

    override fun setupObservers() {

    }

    override fun setupListeners() {

    }

    override fun setupViews() {

        // On the first pass for this activity-scoped view model, the list is seeded and isUpdating
        // is set, so later view recreations skip reseeding.
        if(!levelViewModel.isUpdating) {
            if (mPlanViewmodel.dailyRecordLive.value == null) {
                // With no daily record there is nothing to seed from, so the splash screen is
                // started and setup stops here, leaving no Compose content and no back callback.
                startActivity(Intent(requireContext(), SplashActivity::class.java))
                return
            }

            levelViewModel.setExerciseList(mPlanViewmodel.dailyRecordLive.value!!.fetchRecurrentExercises())
            levelViewModel.isUpdating = true
        }

        binding!!.composeView.setContent {
            CustomExerciseLevelContent(this@CustomExerciseLevelFragment, 1).invoke(currentComposer, 0)
        }

        // Registered against viewLifecycleOwner, so the callback is removed when this view is
        // destroyed and does not pile up when the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, FragmentActionHandler(this, 5))
    }
}
