/*
 * Shows a bottom sheet built from the coach layout whose header back button dismisses it. It logs
 * the shared menu view model's recipe to edit and hands user updates to a SwitchObserver. When its
 * view is destroyed it tells the activity's PlanViewModel to close the blur effect.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dialog

import app.planner2.PlanViewModel
import app.binding.FragmentCoachBinding
import app.dialogs2.InjectableBottomSheetComponent
import app.lifecycle.observe
import app.ui.callbacks4.SwitchObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

class PelneTecBottomSheet : InjectableBottomSheetComponent() {

    var binding: FragmentCoachBinding? = null
    /**
     * Scoped to the activity rather than this sheet, so the closeBlurEffect value reaches
     * whichever screen in that activity is observing it.
     */
    private val planViewModel: PlanViewModel by lazy { ViewModelProvider(requireActivity())[PlanViewModel::class.java] }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCoachBinding.inflate(inflater, container, false)

        // The non-null assertion holds because binding was assigned on the line above;
        // setupListeners relies on the same assignment having happened first.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // postValue can be called from any thread and delivers on the main thread, so observers
        // see true only after this sheet's view is already torn down.
        planViewModel.closeBlurEffect.postValue(true)
    }

    override fun setupObservers() {
    }

    override fun setupViews(){

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observe(mMenuSharedViewModels.staticRecipeToEdit, viewLifecycleOwner){
            logDebugAny("staticRecipeToEdit",it)
        }
        // The user sets the upgrade block and the listeners up (SwitchObserver kind 15).
        mMenuSharedViewModels.userLiveData.observe(viewLifecycleOwner, SwitchObserver(this, 15))
    }

    override fun setupListeners() {
        binding!!.header.ivBack.setOnClickListener { dismiss() }
    }
}
