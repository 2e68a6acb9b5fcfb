/*
 * Shows what the user loses by cancelling and routes the next choices through three click
 * handlers. onCreateView binds the inflated layout, and onViewCreated calls setupViews, which pads
 * the root by the system bar top inset. setupViews also renders ShowBenefitsLost from a
 * fragment-scoped AccountViewModel and attaches InjectableBottomSheetHost listeners with indices
 * 0, 1 and 2. Two lazy values come from SavePlanContinuation with indices 0 and 1.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.cancelSubscription

import account.AccountViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import cancelform.InjectableBottomSheetHost
import teamsmenu.ChartLayout as PayWallLauncher
import cancelform.SavePlanContinuation
import com.dalrivo.technologies.Draleto.R
import widget.CategoriesBinding

class ShowBenefitsLostFragment : PayWallLauncher(){

    var binding : CategoriesBinding? = null
    private val benefitsViewModel: AccountViewModel by viewModels()
    /**
     * SavePlanContinuation serves as the lazy initializer; it runs only on the first value access,
     * not at construction.
     */
    private val benefitsFlag = lazy(SavePlanContinuation(this, 0))
    private val offerFlag = lazy(SavePlanContinuation(this, 1))
    /**
     * Starts false, so onResume skips reading benefitsFlag unless it has been set.
     */
    private var benefitsPending = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_show_cancellation_benefits_lost, container, false)

        binding = CategoriesBinding.bind(view)

        return binding!!.root
    }

    override fun setupViews() {

        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBarsInsets.top)
            // Only the top inset is applied, and the insets are returned unconsumed so child views
            // still receive them.
            insets
        }

        binding!!.composeView.setContent {
            ShowBenefitsLost(benefitsViewModel)
        }

        // Each view gets its own listener instance that differs only in the integer passed.
        binding!!.layout.setOnClickListener(InjectableBottomSheetHost(this,0))
        binding!!.button.setOnClickListener(InjectableBottomSheetHost(this,1))
        binding!!.button1.setOnClickListener(InjectableBottomSheetHost(this,2))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs here because it needs the binding created in onCreateView.
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        if (benefitsPending) {
            // Reading value triggers the lazy initializer on first use; the cast throws if it does
            // not yield a Boolean.
            val stayed = benefitsFlag.value as Boolean
        }
    }

    override fun setupObservers() {

    }

    override fun setupListeners() {
    }

}
