/*
 * Shows a bottom-sheet dialog whose only view is a Compose view, configured by the method and
 * source that newInstance puts in its arguments. onCreate sets the style before onCreateDialog
 * builds the dialog with that theme. The paywall view model comes from the host activity, so the
 * sheet shares paywall state with it.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.billing.PaywallShareDataRepository
import app.paywall2.InjectableBottomSheet
import app.paywall2.PaywallViewModel
import app.paywall2.PriveRiaSheetActions
import app.paywall2.PriveRiaSource
import app.priveria.ui.PriveRiaMethod
import app.ui.compose.ComposeContentLambda2
import bottomsheets.SheetShowListener
import checkin.InsetBottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The family-plan sheet: tells the user where their family plan stands (joining, plan full,
 * already premium...) for the step in "FAMILY_PLAN_METHOD", opened from the screen in
 * "PriveRiaBottomSheetSource". Its content is the shared PriveRiaContent composable.
 */
@AndroidEntryPoint
class PriveRiaBottomSheet : InjectableBottomSheet() {

    lateinit var paywallShareDataRepository: PaywallShareDataRepository
    /**
     * Scoped to the host activity, so the sheet gets the activity's own PaywallViewModel; read it
     * only while the fragment is attached.
     */
    val paywallViewModel: Lazy<PaywallViewModel> = activityViewModels()
    /**
     * Both lazies run nothing until their first .value read.
     */
    val priveRiaMethodLazy: Lazy<Any> = lazy(PriveRiaSheetActions(this, 0))
    val priveRiaSourceLazy: Lazy<Any> = lazy(PriveRiaSheetActions(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which passes theme to the dialog it builds.
        setStyle(STYLE_NORMAL, R.style.CustomDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = InsetBottomSheetDialog(this, requireContext(), theme, 12)
        mBottomSheetDialog = dialog
        // The show listener is set before the dialog is returned, so it is in place for the first
        // show.
        dialog.setOnShowListener(SheetShowListener(this, 3))
        return dialog
    }

    /**
     * No layout is inflated; this ComposeView is the sheet's whole view tree.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { ComposeContentLambda2(this@PriveRiaBottomSheet, 16).invoke(currentComposer, 0) }
        }

    // The sheet's views, listeners and observers all live in its composable content.
    override fun setupViews() = Unit
    override fun setupListeners() = Unit
    override fun setupObservers() = Unit

    companion object {
        fun newInstance(method: PriveRiaMethod, source: PriveRiaSource): PriveRiaBottomSheet {
            val sheet = PriveRiaBottomSheet()
            val bundle = Bundle()
            // Values go in the arguments bundle rather than constructor parameters, so they are
            // restored when the system recreates the fragment.
            bundle.putSerializable("FAMILY_PLAN_METHOD", method)
            bundle.putSerializable("PriveRiaBottomSheetSource", source)
            sheet.arguments = bundle
            return sheet
        }
    }
}
