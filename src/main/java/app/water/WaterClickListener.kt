/*
 * Handles clicks on the water reminder form, with the action number choosing the behaviour.
 * Container choices (actions 0 and 3) change the selection only for a premium user while the
 * fragment's updatingFromCode flag is set, and otherwise open the water configuration paywall.
 * Actions 1 and 2 open the start and end time pickers, action 6 puts the container fields back to
 * their stored defaults, and any other value opens the interval dropdown.
 */
package app.water

import app.planner2.isPremium
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.water.customViews.EditTextExtension

public class WaterClickListener(public val fragment: WaterReminderFragment, public val action: Int) : View.OnClickListener {
    public override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Both checks must pass, so a premium user with updatingFromCode false still gets
                // the paywall.
                if (fragment.mUserCopy.isPremium() && fragment.updatingFromCode) {
                    fragment.updateContainerSelection(1)
                } else {
                    ViewUtils.showPremiumPaywall(fragment, null, null, "CONFIGURATION_WATER", 7)
                }
            }
            1 -> {
                // The picker is nullable, so a click before it has been created does nothing.
                fragment.startTimePicker?.show()
            }
            2 -> {
                fragment.endTimePicker?.show()
            }
            3 -> {
                if (fragment.mUserCopy.isPremium() && fragment.updatingFromCode) {
                    fragment.updateContainerSelection(0)
                } else {
                    ViewUtils.showPremiumPaywall(fragment, null, null, "CONFIGURATION_WATER", 7)
                }
            }
            4 -> {
                // Actions 4 and 5 do nothing for premium users and only open the paywall for
                // others.
                if (!fragment.mUserCopy.isPremium()) {
                    ViewUtils.showPremiumPaywall(fragment, null, null, "CONFIGURATION_WATER", 7)
                }
            }
            5 -> {
                if (!fragment.mUserCopy.isPremium()) {
                    ViewUtils.showPremiumPaywall(fragment, null, null, "CONFIGURATION_WATER", 7)
                }
            }
            6 -> {
                // Restores the default container selection and refreshes the form
                val preferences = fragment.waterPreferences
                if (preferences != null) {
                    // Each selected value is overwritten with its default counterpart, but only
                    // when preferences exist.
                    preferences.selectedContainerVolumeMl = preferences.defaultContainerVolumeInMl
                    preferences.selectedNumberOfContainers = preferences.defaultNumberOfContainers
                    preferences.selectedContainerType = preferences.defaultContainerType
                }
                // Both container option frames get fixed background drawables by resource id, the
                // same pair on every reset.
                val drawable = ContextCompat.getDrawable(fragment.requireContext(), 2131231246)
                (fragment.binding!!.firstContainerOption as FrameLayout).setBackground(drawable)
                val drawable2 = ContextCompat.getDrawable(fragment.requireContext(), 2131231245)
                (fragment.binding!!.secondContainerOption as FrameLayout).setBackground(drawable2)
                val containersBinding = fragment.binding!!
                // The count shown is read back from the preferences that were just reset.
                val containers = (fragment.waterPreferences?.selectedNumberOfContainers).toString()
                (containersBinding.containersCountEditText as EditText).setText(containers)
                val volumeBinding = fragment.binding!!
                val volume = fragment.waterPreferences
                    ?.fetchSelectedContainerVolumeWithSelectedMetric(fragment.isImperialVolumeMass())?.toInt()
                val unit = fragment.volumeUnit
                (volumeBinding.containerVolumeEditText as EditTextExtension).setText("$volume $unit")
                (fragment.binding!!.defaultContainerSwitch as SwitchCompat).setChecked(true)
                // Notification times are recomputed only after the form shows the defaults.
                fragment.updateNotificationTimes()
            }
            else -> {
                (fragment.binding!!.contentHolder as AutoCompleteTextView).showDropDown()
            }
        }
    }
}
