/*
 * Shows a paywall screen with six option rows, a banner text and a continue button, all bound
 * through DiscountBannerBinding. Once the view exists, insets are handled and then setupViews,
 * setupListeners and setupObservers run in that order. setupViews fills the rows only when
 * onboarding-complete data is present and posts that data to the activity-scoped PayWallViewModel;
 * otherwise it finishes the activity. Each click target, the back press and the liveData observer
 * hand off to PaywallRestoreSetupMealPlanActions or BackPressedCallbacks objects, each built with
 * its own index, so what each control does is decided in those objects.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.X
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import bindings.DiscountBannerBinding
import backpress.BackPressHandler as BackPressedCallbacks
import extensions.FragmentValueProviders
import extensions.setOnZeroClickListener
import app.ui.actions2.visible
import app.support2.ViewInsetsHandler
import app.paywall2.DispatchingCallback
import app.paywall2.PayWallViewModel
import paywall.PaywallRestoreSetupMealPlanActions
import app.paywall2.PaywallRestoreSetupMealPlanBaseFragment
import providers.SharedValueProviders

class PaywallRestoreSetupMealPlanFragment : PaywallRestoreSetupMealPlanBaseFragment() {

    /**
     * Set in onCreateView, and every later access uses !!, so the setup methods must run only
     * after onCreateView has returned.
     */
    var binding: DiscountBannerBinding? = null

    init {
        // Lazy values that are created but never read
        lazy(SharedValueProviders(18))
        lazy(FragmentValueProviders(this, 11))
    }

    /**
     * activityViewModels returns the instance owned by the host activity, so the liveData posted
     * here is shared with other fragments of that activity.
     */
    private val mealPlanViewModel by activityViewModels<PayWallViewModel>()

    /**
     * Registered in a property initializer, so the launcher exists before the fragment reaches
     * CREATED, as registerForActivityResult requires. Results go to a DispatchingCallback built
     * with index 4.
     */
    internal val restoreLauncher = registerForActivityResult(X(false), DispatchingCallback(this, 4)::onActivityResult)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DiscountBannerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

            // The setup calls come after the insets listener in this order, so listeners and the
            // observer attach to views that setupViews has already filled.
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.root, ViewInsetsHandler(27))
            setupViews()
            setupListeners()
            setupObservers()

    }

    override fun setupViews() {
        // When getOnBoardingCompleteData returns null, nothing is bound and the elvis branch
        // finishes the host activity. If the fragment has no activity at that point, nothing
        // happens.
        mMenuSharedViewModels.getOnBoardingCompleteData()?.let { data ->
            binding!!.restoreBackupOption.paymentTypeTextView.text =
                getString(2132020793)
            binding!!.restoreBackupOption.paymentImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131233494))

            binding!!.changeEmailOption.paymentTypeTextView.text = getString(2132020796)
            binding!!.changeEmailOption.paymentImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131233492))

            binding!!.changeGoalsOption.paymentTypeTextView.text = getString(2132020798)
            binding!!.changeGoalsOption.paymentImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131233493))

            binding!!.deleteRecordOption.paymentTypeTextView.text = getString(2132020794)
            binding!!.deleteRecordOption.paymentImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131233490))

            binding!!.changeSubscriptionOption.paymentTypeTextView.text = getString(2132020795)
            binding!!.changeSubscriptionOption.paymentImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131233491))

            binding!!.restoreLiteAppOption.paymentTypeTextView.text = getString(2132020799)
            binding!!.restoreLiteAppOption.paymentImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), 2131233495))
            // Only the restore-lite row hides its save-percent label; the other five rows keep it
            // as inflated.
            binding!!.restoreLiteAppOption.paymentSavePercentTextView.visible(false)

            // postValue delivers later on the main thread. The observer added in setupObservers
            // still receives the data, because LiveData hands its latest value to an observer once
            // it becomes active.
            mealPlanViewModel.liveData.postValue(data)
        } ?: activity?.finish()
    }

    override fun setupListeners() {
        // Each clickable row layout gets the same 500L argument and an actions object with a
        // distinct index. Indices 3 to 8 go to the six rows, 0 to the banner text and 1 to the
        // continue button.
        binding!!.restoreBackupOption.paymentLinearLayout.setOnZeroClickListener(this, 500L, PaywallRestoreSetupMealPlanActions(this, 3))
        binding!!.changeEmailOption.paymentLinearLayout.setOnZeroClickListener(this, 500L, PaywallRestoreSetupMealPlanActions(this, 4))
        binding!!.changeGoalsOption.paymentLinearLayout.setOnZeroClickListener(this, 500L, PaywallRestoreSetupMealPlanActions(this, 5))
        binding!!.changeSubscriptionOption.paymentLinearLayout.setOnZeroClickListener(this, 500L, PaywallRestoreSetupMealPlanActions(this, 6))
        binding!!.deleteRecordOption.paymentLinearLayout.setOnZeroClickListener(this, 500L, PaywallRestoreSetupMealPlanActions(this, 7))
        binding!!.restoreLiteAppOption.paymentLinearLayout.setOnZeroClickListener(this, 500L, PaywallRestoreSetupMealPlanActions(this, 8))
        binding!!.discountBannerTextView.setOnZeroClickListener(this, 500L, PaywallRestoreSetupMealPlanActions(this, 0))
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again if the view is recreated.
        activity
            ?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressedCallbacks(true, 6))


        binding!!.discountBannerContinueBtn.setOnZeroClickListener(this, 500L, PaywallRestoreSetupMealPlanActions(this, 1))
    }

    override fun setupObservers() {
        // Index 2 is kept for the liveData observer. Using viewLifecycleOwner stops delivery once
        // the view is destroyed.
        mealPlanViewModel.liveData.observe(viewLifecycleOwner, Observer(PaywallRestoreSetupMealPlanActions(this, 2)))
    }


}
