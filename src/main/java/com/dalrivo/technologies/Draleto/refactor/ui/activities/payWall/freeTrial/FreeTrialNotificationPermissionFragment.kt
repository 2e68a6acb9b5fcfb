/*
 * Bottom sheet that asks the user to allow notifications before the free trial is finished.
 * Tapping the main button either starts the runtime notification request (Android 13 and up) or
 * opens the app's system notification settings, and sets waitingForPermission so onResume checks
 * again when the user comes back. Once both the permission and the system notification switch are
 * on, completeFreeTrial tells the activity-scoped PaywallViewModel to finish the trial, may
 * navigate to the paywall, and dismisses the sheet. Every teardown then passes through onDestroy,
 * which either navigates to the paywall or sets dialogFlow in the same view model.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.activities.payWall.freeTrial

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import binding.PlanFragmentAction
import checkin.InsetBottomSheetDialog
import com.dalrivo.technologies.Draleto.R
import app.ui.actions2.ClickUtils
import javax.inject.Inject
import app.paywall2.PaywallViewModel
import app.payWall.freeTrial.HiltFreeTrialNotificationSheet
import navigation.NavigationUtils
import app.helpers.PermissionsManager

class FreeTrialNotificationPermissionFragment : HiltFreeTrialNotificationSheet() {
    private var _binding: PlanFragmentAction? = null
    /**
     * Only valid after onCreateView has set _binding; reading it earlier throws a
     * NullPointerException.
     */
    val binding: PlanFragmentAction get() = _binding!!

    /**
     * Set on each button tap; onResume reads it once and always clears it, so only the first
     * resume after a tap rechecks the permission.
     */
    private var waitingForPermission = false

    @Inject
    lateinit var permissionsManager: PermissionsManager

    private val viewModel: PaywallViewModel by activityViewModels()

    private val hostContext by lazy { requireContext() }

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        when {
            // Granted and the app's notifications are switched on, so the trial can finish right
            // away.
            isGranted && permissionsManager.areNotificationsEnabled() -> completeFreeTrial(this)

            // Denied: asks again through the activity with request code 999, so that answer goes
            // to the activity and not back to this callback.
            !isGranted -> ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.POST_NOTIFICATIONS), 999)

            // Granted but notifications are switched off in system settings, so the settings
            // screen is opened instead.
            !permissionsManager.areNotificationsEnabled() -> requestActivity()
        }
    }

    /** The notification permission helper a permission result reads (DispatchingCallback kind 12). */
    fun notificationHelper(): PermissionsManager = permissionsManager

    /** Whether the sheet belongs to the free-trial purchase (the paywall turned its free trial on). */
    fun isFreeTrialFlow(): Boolean = viewModel.freeTrialEnabled.value == true

    fun hasNotificationPermission(): Boolean {
        val notificationPermissionGranted = permissionsManager.hasNotificationPermission(requireContext())
        return notificationPermissionGranted
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the bottom-sheet theme; onCreateDialog reads it back through this.theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = InsetBottomSheetDialog(
            this,
            requireContext(),
            this.theme,
            14
        )
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_free_trial_notification_permission, container, false)
        _binding = PlanFragmentAction.bind(root)
        return root
    }

    /**
     * Runs for every teardown, whether the user declined or completeFreeTrial dismissed the sheet,
     * so one of these two branches follows each way out.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (viewModel.isPriveRiaSelected()) {
            NavigationUtils.navigateTo(R.id.paywallFragment, findNavController())
        } else {
            viewModel.dialogFlow.value = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (waitingForPermission) {
            // Both checks are evaluated before combining them
            val permissionGranted = hasNotificationPermission()
            val notificationsEnabled = permissionsManager.areNotificationsEnabled()
            // Both must hold. If the permission is granted but notifications are still off,
            // nothing happens and the flag is cleared anyway.
            if (permissionGranted && notificationsEnabled) {
                // Exceptions here are only printed, so they never stop the trial from completing.
                try {
                    draletoUtilsRefactor.getDeviceInfo()
                    Build.VERSION.RELEASE.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                completeFreeTrial(this)
            }
        }
        waitingForPermission = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set the minimum height to the screen height
        val displayMetrics = context?.resources?.displayMetrics
        // A full-screen minimum height makes the sheet cover the whole display.
        displayMetrics?.let { metrics ->
            binding.root.minimumHeight = metrics.heightPixels
        }

        setupListeners()
    }

    override fun setupListeners() {
        // The 500 ms throttle ignores repeated taps.
        ClickUtils.setSafeClickListener(500L, binding.button, this) {
            // API 33 (Android 13) added the POST_NOTIFICATIONS runtime permission. Older versions
            // can only change this in settings.
            if (Build.VERSION.SDK_INT >= 33) {
                permissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
            } else {
                requestActivity()
            }
            // Set after launching, so the resume that follows the system dialog or the return from
            // settings runs the check.
            waitingForPermission = true
        }

        ClickUtils.setSafeClickListener(500L, binding.textView, this) {
            dismiss()
        }
    }

    /**
     * Opens this app's notification settings page. The "app_package" and "app_uid" extras are the
     * keys older Android versions read, alongside the provider extras.
     */
    private fun requestActivity() {
        startActivity(Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", requireActivity().packageName)
            putExtra("android.provider.extra.CHANNEL_ID", requireActivity().applicationInfo.uid)
            putExtra("app_package", requireActivity().packageName)
            putExtra("app_uid", requireActivity().applicationInfo.uid)
        })
    }

    override fun setupViews() = Unit

    override fun setupObservers() = Unit

    companion object {
        /** Opens the free trial once notifications are allowed: [completeFreeTrial]. */
        @JvmStatic
        fun openFreeTrial(fragment: FreeTrialNotificationPermissionFragment) = completeFreeTrial(fragment)

        /**
         * The order is: complete in the view model, optionally navigate, then dismiss. Dismissing
         * then triggers onDestroy's own navigation or dialogFlow update.
         */
        @JvmStatic
        fun completeFreeTrial(fragment: FreeTrialNotificationPermissionFragment) = with(fragment) {
            viewModel.completeFreeTrial()
            if (viewModel.isPriveRiaSelected()) {
                NavigationUtils.navigateTo(R.id.paywallFragment, findNavController())
            }
            dismiss()
        }
    }
}
