/*
 * Shows a bottom sheet inflated from check_your_email, verifies its required child views and keeps
 * six of them in a CheckYourEmailBinding. onCreate sets the dialog style, onCreateDialog supplies
 * an InsetBottomSheetDialog, and onCreateView builds the binding. onViewCreated then runs
 * setupViews and setupObservers, and both read the binding, so they depend on that order. Tapping
 * the header icon logs a dismiss. Tapping btnNo logs a click and then opens either the coach
 * screen or the paywall; both taps report whole seconds since the sheet object was created.
 */
package bottomsheets

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.animation2.BottomSheetShowListener
import app.dispatch5.CheckYourEmailBinding
import checkin.InsetBottomSheetDialog
import app.holder.UtilityProvider
import chat.ChatSource
import com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.PayWallActivity
import helpers.launchPaywall
import com.dalrivo.technologies.Draleto.R
import dispatch2.CallbackDispatcher
import androidx.viewbinding.ViewBindings
import java.util.Date

/**
 * Sheet built from the check_your_email layout that logs open, dismiss and click events under
 * "draletoCoach".
 */
class CoachBottomSheet : BaseBottomSheetFragment() {

    /**
     * Null until onCreateView succeeds; the !! reads in setupViews and setupObservers throw
     * NullPointerException if they run before that.
     */
    var binding: CheckYourEmailBinding? = null
    /**
     * Captured when the fragment instance is constructed, not when the dialog shows, so reported
     * durations include any delay before showing.
     */
    val openedAt: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.SheetDialog)

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is stored in the inherited mBottomSheetDialog field as well as returned, and
        // its show listener is attached before the dialog is shown.
        val view = InsetBottomSheetDialog(this, requireContext(), theme, 9)
        mBottomSheetDialog = view
        view.setOnShowListener(BottomSheetShowListener(this, 29))
        return view
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The passed inflater and container are not used; the layout is inflated from the
        // fragment's context with no parent.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.check_your_email, null, false)

        // Resolves every required child view; yields the id of the first one that is missing
        val missingId = run {
            // Each lookup stops the block at the first null. btnLater, clHeader, both
            // descriptions, btnClose and txtTitle are only checked for presence and are not kept.
            if (ViewBindings.findChildViewById(view, R.id.btnLater) as AppCompatButton? == null) return@run R.id.btnLater
            val btnNo = ViewBindings.findChildViewById(view, R.id.btnNo) as AppCompatButton? ?: return@run R.id.btnNo
            if (ViewBindings.findChildViewById(view, R.id.clHeader) as ConstraintLayout? == null) return@run R.id.clHeader
            val ivHeaderIcon = ViewBindings.findChildViewById(view, R.id.ivHeaderIcon) as ImageView? ?: return@run R.id.ivHeaderIcon
            if (ViewBindings.findChildViewById(view, R.id.txtDescription1) as TextView? == null) return@run R.id.txtDescription1
            if (ViewBindings.findChildViewById(view, R.id.txtDescription2) as TextView? == null) return@run R.id.txtDescription2
            val handleBar = ViewBindings.findChildViewById<View>(view, R.id.handleBar) ?: return@run R.id.handleBar
            val viewTop = ViewBindings.findChildViewById<View>(view, R.id.viewTop) ?: return@run R.id.viewTop
            val viewBottom = ViewBindings.findChildViewById<View>(view, R.id.viewBottom) ?: return@run R.id.viewBottom
            if (ViewBindings.findChildViewById(view, R.id.btnClose) as ImageView? == null) return@run R.id.btnClose
            if (ViewBindings.findChildViewById(view, R.id.txtTitle) as TextView? == null) return@run R.id.txtTitle

            // Reached only when all eleven views exist; the root must be a CoordinatorLayout or
            // this cast throws ClassCastException.
            binding = CheckYourEmailBinding(
                view as CoordinatorLayout,
                btnNo,
                ivHeaderIcon,
                handleBar,
                viewTop,
                viewBottom
            )
            // Because run is inline, this return leaves onCreateView itself, so the code after the
            // block runs only when a view was missing.
            return view
        }
        // Turns the numeric id into its package:type/entry resource name so the exception message
        // names the missing view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    override fun setupViews() {
        // The insets listener goes on the binding root, which is the same view passed to
        // onViewCreated.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.root,
            CallbackDispatcher(this, 17)
        )
        // Logged each time the view is created, since setupViews runs from onViewCreated.
        draletoAnalyticManager.trackOpen("draletoCoach")
    }


    /**
     * Not called from this class's onViewCreated; the sheet's click listeners are registered in
     * setupObservers instead.
     */
    override fun setupListeners() {

    }

    override fun setupObservers() {
        binding!!.ivHeaderIcon.setOnClickListener {
            // Integer division truncates to whole seconds: opened at 1,000 ms and tapped at 4,500
            // ms gives 3,500 / 1000 = 3.
            val elapsed = (Date().time - openedAt) / 1000
            draletoAnalyticManager.trackDismiss(elapsed.toInt(), "draletoCoach")
            dismiss()

        }

        binding!!.btnNo.setOnClickListener {
            val elapsed = (Date().time - openedAt) / 1000
            draletoAnalyticManager.trackClick(elapsed.toInt(), "draletoCoach")
            dismiss()
            // Runs after dismiss, as the settings' coach entry: a premium user's coach opens, others get
            // the "DRALETO_COACH" paywall with source SETTINGS. Without an activity nothing opens.
            activity?.let {
                // A null user view model counts as not premium, so the paywall opens.
                if (mUserViewModel?.isPremium == true) {
                    it.startActivity(UtilityProvider.newCoachIntent(it, ChatSource.SETTINGS))
                } else {
                    val intent = Intent(it, PayWallActivity::class.java)
                    intent.putExtra("SHOW_CUSTOM_PAYWALL", "CUSTOM_PAYWALL_DRALETO_COACH")
                    intent.putExtra("ARGS_SOURCE", ChatSource.SETTINGS)
                    launchPaywall(paywallName = "DRALETO_COACH", intent = intent)
                }
            }
        }
    }


}
