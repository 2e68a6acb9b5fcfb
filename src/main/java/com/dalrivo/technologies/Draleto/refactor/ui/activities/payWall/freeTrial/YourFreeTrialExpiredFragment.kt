/*
 * Bottom sheet shown when the free trial has expired, sharing the activity-scoped PaywallViewModel
 * with the rest of the paywall. When its view is created it marks "P1Y_ab_testing" as the selected
 * product. Whenever the view model's state later carries a non-empty product list, it finds that
 * product in productsInformation and subscribes to its state for the view's lifetime. Tapping the
 * sheet or its button navigates to the purchasing sheet. Other code can use NavigationActions to
 * end the loading state and closeNavFragment to pop the sheet.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.freeTrial

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.binding.PlanDialogBinding
import checkin.InsetBottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.products.ProductBillingClient
import app.dialogs2.SpinnerFragment
import extensions.observeNonNull
import app.ui.actions2.ClickUtils
import app.paywall2.PaywallViewModel
import app.payWall.freeTrial.HiltFreeTrialExpiredSheet

class YourFreeTrialExpiredFragment : HiltFreeTrialExpiredSheet() {
    private var _binding: PlanDialogBinding? = null
    /**
     * Only valid after onCreateView has set _binding; reading it earlier throws.
     */
    val binding: PlanDialogBinding get() = _binding!!

    private var isProcessingPurchase = false

    private var hasObservedProducts = false

    private lateinit var paymentLauncher: SpinnerFragment

    /**
     * Activity-scoped, so the product selection made here is seen by the purchasing sheet and
     * other paywall screens.
     */
    val viewModel: PaywallViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = InsetBottomSheetDialog(
            this,
            requireContext(),
            this.theme,
            15
        )
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.plan_dialog, container, false)
        _binding = PlanDialogBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setupObservers, because observeSelectedProduct needs a selected product
        // id to match against.
        viewModel.setProductSelected("P1Y_ab_testing")

        setupListeners()
        setupObservers()
    }

    /**
     * Throws if productsInformation has no value or no product is selected. If no storeID matches,
     * nothing is observed. Each call adds a new subscription tied to viewLifecycleOwner.
     */
    fun observeSelectedProduct() {
        // Find and observe the currently selected product
        viewModel.productsInformation.value!!.firstOrNull { product: ProductBillingClient ->
            product.storeID == viewModel.getSelectedProduct()!!
        }?.let { selectedProduct ->
            viewModel.observeProductState(requireActivity(), selectedProduct).observeNonNull(viewLifecycleOwner) {
            }
        }
    }

    override fun setupListeners() {
        // The whole sheet and its button lead to the same purchasing destination.
        ClickUtils.setSafeClickListener(500L, binding.root, this) {
            findNavController().navigate(R.id.action_yourFreeTrialExpiredSheet_to_purchasingSheet)
        }

        ClickUtils.setSafeClickListener(500L, binding.button, this) {
            findNavController().navigate(R.id.action_yourFreeTrialExpiredSheet_to_purchasingSheet)
        }
    }

    override fun setupObservers() {
        // Reacts only while the fragment is still added and the product list is non-empty, so the
        // lookup runs against loaded products.
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            state.productsList.takeIf { it.isEmpty().not() && isAdded }?.let {
                observeSelectedProduct()
            }
        }
    }

    override fun setupViews() = Unit

    /** The sheet's progress while a plan change runs (SwitchObserver kind 7 ends it on failure). */
    val navigationActions = NavigationActions()

    inner class NavigationActions {
        /** Ends the sheet's loading state. */
        fun hideProgress() {
            // Turns off the loading indicator on this fragment specifically, through the outer
            // instance.
            app.ui.actions2.ViewUtils.setFragmentLoading(this@YourFreeTrialExpiredFragment, false)
        }
    }

    /** Leaves the sheet: its navigation entry is popped. */
    fun closeNavFragment() {
        // Pops the top entry of the navigation back stack, which is this sheet while it is
        // showing.
        findNavController().popBackStack()
    }
}
