package com.dalrivo.technologies.Draleto.refactor.ui.mealPlanBuilder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.R
import app.binding.PlanBinding
import planbuilder.BaseBlockFragment
import app.diary.PlanCalendarViewModel
import app.ui.actions2.ViewUtils.isDarkMode
import utils.onSingleClick

/**
 * Shows the closing block of the builder as a Rive animation picked by dark mode. When the shared
 * step-visibility LiveData reports true, it resets its own fragment-scoped PlanCalendarViewModel,
 * which is a separate instance from the activity's, at most once for each view. The main button
 * finishes the activity, the secondary text goes back one destination, and system back presses are
 * swallowed.
 */
class MealPlanBuilderBlockFiveFragment : BaseBlockFragment() {

    private var _binding: PlanBinding? = null
    private val binding: PlanBinding get() = _binding!!
    private var mObserver: Observer<Boolean>? = null
    private var mIsViewDestroyed: Boolean = false

    /** Set once the views were set up for the current view (observers skip later emissions); cleared with the view. */
    var isViewDestroyed: Boolean
        get() = mIsViewDestroyed
        set(value) {
            mIsViewDestroyed = value
        }
    private val viewModel: PlanCalendarViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = PlanBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the guard lets the next view created for this fragment run setupViews again.
        mIsViewDestroyed = false
        mMenuSharedViewModels.stepVisibleLiveData.removeObservers(viewLifecycleOwner)
    }

    override fun setupViews() {
        // Resets only this fragment's own view model instance, not the one the activity and the
        // all-setup fragment share.
        viewModel.fullyResetState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val artboardName = if (isDarkMode(this)) "block3_dark" else "block3_light"

        // A failure to load the animation is printed and the screen stays usable without it.
        try {
            binding.riveAnimationView.setRiveResource(
                R.raw.draleto_animations,
                artboardName = artboardName,
                stateMachineName = "State Machine",
            )
        }catch (e:Exception){
            e.printStackTrace()
        }
        // LiveData hands over its latest value as soon as the observer is added, so a step that is
        // already visible resets at once; later true values are ignored until the view is
        // destroyed.
        mObserver = Observer { isVisible ->
            if (isVisible && !mIsViewDestroyed) {
                mIsViewDestroyed = true
                setupViews()
            }
        }
        mMenuSharedViewModels.stepVisibleLiveData.observe(viewLifecycleOwner, mObserver!!)
    }

    override fun setupObservers() { }



    override fun setupListeners() {
        onSingleClick(1000L, binding.mainButton, viewLifecycleOwner) {
            requireActivity().finish()
        }

        onSingleClick(1000L, binding.secondaryText, viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        // Back presses are consumed while this step is shown
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })
    }
}
