/*
 * Edits the user's reminder settings in a bottom sheet whose views come from
 * NotificationsSheetBinding. onCreate registers the permission launcher and copies the stored
 * meal, water, weigh-in and body-measure preferences out of mUserViewModel, so every edit works on
 * copies. A meal switch change goes to the view model immediately, while water edits collect in
 * mWaterNotificationCopy until save. onViewCreated runs setupViews, setupListeners and
 * setupObservers in that order, and onResume refreshes the permission notice.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.notifications

import android.Manifest
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.activityViewModels
import app.ui.compose2.NotificationTimeListener
import app.water.ReminderItemClickListener
import bottomsheets.SheetShowListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.BodyMeasuresNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.MealNotificationModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.NotificationTimes
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WeightNotificationPreferences
import dateformat.toTimeText
import dispatch2.CallbackDispatcher
import notifications.NotificationViewModel
import utils.ReminderPermissions
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The reminders sheet (from the plan and the profile): the notification permission, the meal
 * reminders (a switch and a time each, NotificationTimeListener kind 2 saves a picked time) and the
 * water reminders (switch, interval through ReminderItemClickListener kind 1, and the time window),
 * saved with the save button. The sheet opens at 88% of the screen (SheetShowListener kind 1).
 * The permission answer is handled by dispatch2.CallbackDispatcher kind 20.
 */
class NotificationsFragment : BaseBottomSheet() {

    /**
     * Set in onCreateView and cleared in onDestroyView; each view helper returns early while it is
     * null.
     */
    var dataBinder: NotificationsSheetBinding? = null

    private val notificationsViewModel: NotificationViewModel by activityViewModels()

    /** The interval choices of the water reminders: "1 <hour>" up to "24 <hours>". */
    val containerTypeItems = lazy {
        // Index i-1 holds the label for i hours, for example index 0 is "1 hour" and index 23 is
        // "24 hours"; setupViews relies on this to find the label for hoursInterval. The strings
        // come from getString, so the first read must happen while the fragment is attached.
        ArrayList<String>().apply {
            for (i in 1..24) add(if (i == 1) "$i ${getString(R.string.hour)}" else "$i ${getString(R.string.hours)}")
        }
    }

    /** Start and end of the water reminders' window; a null end means reminders all day. */
    var mCalendarFrom: Calendar = Calendar.getInstance()
    /**
     * Set from mWaterNotificationCopy in onCreate; pickWindowTime changes these calendar objects
     * in place.
     */
    var mCalendarUntil: Calendar? = null

    /** The water reminders as edited here; stored only by the save button. */
    var mWaterNotificationCopy: WaterNotificationPreferences = WaterNotificationPreferences.dummyWaterNotificationPreferences

    /** The user's meal reminders (a copy, each change is stored at once). */
    private var mealNotifications: List<MealNotificationModel> = emptyList()

    /** The weigh-in and body-measure reminders (copies; a picked time is stored at once). */
    private var weightNotification: WeightNotificationPreferences = WeightNotificationPreferences.dummyWeightNotificationPreferences
    private var bodyMeasuresNotification: BodyMeasuresNotificationPreferences = BodyMeasuresNotificationPreferences.dummyBodyMeasuresNotificationPreferences

    /** Set once the reminders prompt was offered after a permission grant (once per sheet). */
    var remindersPromptShown = false

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * fragment is started.
     */
    private var permissionLauncher: ActivityResultLauncher<String>? = null

    fun getNotificationViewModel(): NotificationViewModel = notificationsViewModel

    /**
     * Looks up the meal by its stored uid; returns null when the user has no meal reminder with
     * that uid.
     */
    fun getBreakfastNotification(): MealNotificationModel? = mealNotification("BREAKFAST")
    fun getMidmorningNotification(): MealNotificationModel? = mealNotification("MIDMORNING")
    fun getLunchNotification(): MealNotificationModel? = mealNotification("LUNCH")
    fun getMidafternoonNotification(): MealNotificationModel? = mealNotification("MIDAFTERNOON")
    fun getDinnerNotification(): MealNotificationModel? = mealNotification("DINNER")

    fun getWeightNotification(): WeightNotificationPreferences = weightNotification
    fun getBodyMeasuresNotification(): BodyMeasuresNotificationPreferences = bodyMeasuresNotification

    /**
     * If two meals share a uid, the first one in the list wins.
     */
    private fun mealNotification(uid: String): MealNotificationModel? = mealNotifications.firstOrNull { it.uid == uid }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            CallbackDispatcher(this, 20).onActivityResult(granted)
        }
        // If the preferences or any level above them is null, the meal list stays empty and the
        // other three keep their dummy defaults.
        val preferences = mUserViewModel?.preferences?.notificationPreferences
        // Each meal is copied, so toggling isEnabled on a row changes the copy and not the object
        // held by the user view model.
        mealNotifications = preferences?.mealsNotificationPreferences?.mealNotifications?.map { it.copy() } ?: emptyList()
        preferences?.waterNotificationPreferences?.let { mWaterNotificationCopy = it.copy() }
        preferences?.weightNotificationPreferences?.let { weightNotification = it.copy() }
        preferences?.bodyMeasuresNotificationPreferences?.let { bodyMeasuresNotification = it.copy() }
        // Built after the water copy is set, so the window starts at the stored times; a null
        // endTime leaves mCalendarUntil null.
        mCalendarFrom = Calendar.getInstance().apply { time = mWaterNotificationCopy.startTime }
        mCalendarUntil = mWaterNotificationCopy.endTime?.let { end -> Calendar.getInstance().apply { time = end } }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(SheetShowListener(this, 1))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = NotificationsSheetBinding.create(requireContext())
        dataBinder = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        updatePermissionViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataBinder = null
    }

    override fun setupViews() {
        val views = dataBinder ?: return
        // Rebuilt from scratch each call: meal rows first, then the weigh-in and body-measure
        // rows.
        views.mealsContainer.removeAllViews()
        for (meal in mealNotifications) {
            views.mealsContainer.addView(mealRow(meal))
        }
        views.mealsContainer.addView(timeRow(R.string.notifications_weight, weightNotification.time, "WEIGHT"))
        views.mealsContainer.addView(timeRow(R.string.notifications_body_measures, bodyMeasuresNotification.time, "BODYMEASURES"))
        views.waterSwitch.isChecked = mWaterNotificationCopy.isEnabled
        views.intervalDropdown.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, containerTypeItems.value))
        val interval = mWaterNotificationCopy.hoursInterval
        // hoursInterval counts from 1, so an interval of 3 shows index 2, "3 hours"; a value
        // outside 1..24 shows empty text. Passing false to setText stops the dropdown from
        // filtering its list on this text.
        views.intervalDropdown.setText(containerTypeItems.value.getOrNull(interval - 1) ?: "", false)
        showWaterWindow()
        updatePermissionViews()
    }

    override fun setupListeners() {
        val views = dataBinder ?: return
        views.permissionButton.setOnClickListener { askNotificationPermission() }
        // Changes only the copy; nothing is stored until the save button is pressed.
        views.waterSwitch.setOnCheckedChangeListener { _, checked -> mWaterNotificationCopy.isEnabled = checked }
        views.intervalDropdown.onItemClickListener = ReminderItemClickListener(this, 1)
        views.startTimeView.setOnClickListener { pickWindowTime(isStart = true) }
        views.endTimeView.setOnClickListener { pickWindowTime(isStart = false) }
        views.saveButton.setOnClickListener { saveWaterReminders() }
    }

    override fun setupObservers() {}

    /** One meal reminder: its switch (stored at once) and its time (a picker; NotificationTimeListener kind 2). */
    private fun mealRow(meal: MealNotificationModel): View {
        // The switch takes all the spare width (weight 1), which pushes the time to the right end
        // of the row.
        val row = LinearLayout(requireContext()).apply { orientation = LinearLayout.HORIZONTAL }
        val switch = SwitchCompat(requireContext()).apply {
            text = getString(mealName(meal.uid))
            isChecked = meal.isEnabled
            setOnCheckedChangeListener { _, checked ->
                meal.isEnabled = checked
                // Writes the new state into the copied meal, then hands that meal to the view
                // model at once.
                notificationsViewModel.updateNotification(meal)
            }
        }
        val time = TextView(requireContext()).apply {
            text = meal.time.toTimeText()
            setOnClickListener { label ->
                val calendar = Calendar.getInstance().apply { time = meal.time }
                // The picker opens at the meal's current hour and minute in 12-hour mode (the
                // false argument). The listener gets the tapped label, this fragment and the
                // meal's uid.
                TimePickerDialog(
                    requireContext(),
                    NotificationTimeListener(label, this@NotificationsFragment, meal.uid, 2),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    false,
                ).show()
            }
        }
        row.addView(switch, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(time)
        return row
    }

    /** A reminder shown by its time only (weigh-in, body measures): the picked time is stored (NotificationTimeListener kind 2, [type]). */
    private fun timeRow(title: Int, time: java.util.Date, type: String): View {
        val row = LinearLayout(requireContext()).apply { orientation = LinearLayout.HORIZONTAL }
        row.addView(TextView(requireContext()).apply { setText(title) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(TextView(requireContext()).apply {
            text = time.toTimeText()
            setOnClickListener { label ->
                val calendar = Calendar.getInstance().apply { this.time = time }
                // Unlike mealRow, this row has no switch, and the picker passes type ("WEIGHT" or
                // "BODYMEASURES" from setupViews) where a meal uid would go.
                TimePickerDialog(
                    requireContext(),
                    NotificationTimeListener(label, this@NotificationsFragment, type, 2),
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    false,
                ).show()
            }
        })
        return row
    }

    /**
     * Any uid other than the four named ones gets the dinner label.
     */
    private fun mealName(uid: String): Int = when (uid) {
        "BREAKFAST" -> R.string.breakfast
        "MIDMORNING" -> R.string.midmorning
        "LUNCH" -> R.string.lunch
        "MIDAFTERNOON" -> R.string.mid_afternoon
        else -> R.string.dinner
    }

    /** The window card shows only with an end time (an interval shorter than 24 hours). */
    private fun showWaterWindow() {
        val views = dataBinder ?: return
        // Locale.ROOT keeps the 12-hour pattern and its AM/PM marker the same in every device
        // language; for example, 14:05 shows as 02:05 PM.
        val format = SimpleDateFormat("hh:mm a", Locale.ROOT)
        val until = mCalendarUntil
        // The icon follows the card's visibility, so both are hidden together when there is no end
        // time.
        views.cardLayout.visibility = if (until == null) View.GONE else View.VISIBLE
        views.thumbnailView.visibility = views.cardLayout.visibility
        views.bodyText.text = getString(
            if (until == null) R.string.water_notifications_not_allow_times_summary
            else R.string.water_notifications_allow_times_summary
        )
        views.startTimeView.text = format.format(mCalendarFrom.time)
        // With no end time, the end text is empty.
        views.endTimeView.text = until?.let { format.format(it.time) } ?: ""
    }

    private fun pickWindowTime(isStart: Boolean) {
        // The elvis applies only to mCalendarUntil: with no end time, tapping the end view does
        // nothing. The picked calendar is the field itself, so the picker edits it in place.
        val calendar = if (isStart) mCalendarFrom else mCalendarUntil ?: return
        TimePickerDialog(requireContext(), { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            // Seconds and milliseconds are zeroed, so the stored time is exactly the picked
            // minute.
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // Only the copy gets the new time; showWaterWindow then redraws the card from the
            // calendars.
            if (isStart) mWaterNotificationCopy.startTime = calendar.time else mWaterNotificationCopy.endTime = calendar.time
            showWaterWindow()
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show()
    }

    /** Stores the edited water reminders (and sets their alarms), then closes. */
    private fun saveWaterReminders() {
        // The string forms are recomputed from the Date fields just before storing, so they
        // include any times picked in the sheet; a null endTime gives a null endTimeString.
        mWaterNotificationCopy.startTimeString = NotificationTimes.timeString(mWaterNotificationCopy.startTime)
        mWaterNotificationCopy.endTimeString = mWaterNotificationCopy.endTime?.let { NotificationTimes.timeString(it) }
        notificationsViewModel.updateWaterNotification(mWaterNotificationCopy)
        // Meal and time edits were stored as they were made, so dismissing loses only unsaved
        // water edits.
        dismiss()
    }

    /** Android 13 and later ask for the permission; earlier versions open the app's notification settings. */
    private fun askNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            // Does nothing while the launcher is null, that is, before onCreate has run.
            permissionLauncher?.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )
        }
    }

    /** The permission notice shows while the app may not post its reminders. */
    fun updatePermissionViews() {
        val views = dataBinder ?: return
        // Re-checked on every resume, so coming back from the system settings hides the notice
        // once reminders are allowed.
        val granted = ReminderPermissions.areGranted(requireContext())
        views.permissionCard.visibility = if (granted) View.GONE else View.VISIBLE
    }

    /** The alarms of this sheet's reminders. */
    fun reminderScheduler(): ReminderScheduler = ReminderScheduler()

    /**
     * An inner class: it reads the fragment's meal list and water copy at call time, so it sees
     * edits that are not yet saved.
     */
    inner class ReminderScheduler {
        /** Whether any meal reminder has its alarm set, or the water reminders are on. */
        fun hasActiveReminders(): Boolean {
            // Answers false while the fragment has no context.
            val context = context ?: return false
            // Short-circuits: the water flag is checked only when no enabled meal has its alarm
            // set.
            return mealNotifications.any { it.isEnabled && it.validateIfMealAlarmIsSet(context) } ||
                mWaterNotificationCopy.isEnabled
        }
    }
}
