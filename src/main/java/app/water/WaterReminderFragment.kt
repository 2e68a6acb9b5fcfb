/*
 * Lets the user edit a daily water target (container type, volume per container, number of
 * containers) and the water reminder settings (start and end time, hour interval, on/off switch).
 * setupViews works on deep copies of the user and both preference objects, fills the views, and
 * sets updatingFromCode so that restyling the type buttons does not reapply defaults.
 * setupListeners runs 500 ms after setupViews. Two text watchers keep waterPreferences and the
 * total label in step with the volume and count fields. Notification preferences are saved on
 * every picker or interval choice and again in onDestroyView; water preferences are sent to
 * PlannerViewModel in onStop only when they differ from the view model's copy.
 */
package app.water

import androidx.core.content.ContextCompat as b_2
import app.chat.ui.toTitleCase
import Kd.ScreenBinding
import app.helpers.PermissionsManager
import com.google.android.gms.internal.mlkit_common.a_2
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.data.local.models.notifications.WaterNotificationPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterPreferences
import app.ui.actions2.deepCopy
import app.ui.actions2.setVisible
import app.ui.actions2.showAlertDialog
import app.water.ReminderTimePickerDialog as TimePickerDialog2
import lg.NotificationViewModel
import app.priveria.ui.BundleFactory
import app.planner2.PlannerViewModel
import units.UnitConverter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class WaterReminderFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any view access before that throws.
     */
    internal lateinit var binding: ScreenBinding

    /**
     * Deep copy made in setupViews; the watchers dereference it with !!, so they must not fire
     * before setupViews has run.
     */
    var waterPreferences: WaterPreferences? = null
    /**
     * Deep copy of the user's water notification settings; every change is written back through
     * notificationViewModel.
     */
    var waterNotificationPreferences: WaterNotificationPreferences? = null
    /**
     * Both pickers are built in setupViews and opened from the start and end time labels.
     */
    var startTimePicker: TimePickerDialog2? = null
    var endTimePicker: TimePickerDialog2? = null
    /**
     * Permission and notification state captured when the view is created; onResume compares
     * against it to detect a grant made outside the app.
     */
    private var permissionGranted = false
    @Inject
    lateinit var permissionsManager: PermissionsManager
    /**
     * Deep copy of mUserViewModel; its isPremium gates editing and it is passed along in onStop.
     */
    internal lateinit var mUserCopy: User
    private val waterPreferencesViewModel: PlannerViewModel by activityViewModels()
    private val notificationViewModel: NotificationViewModel by activityViewModels()
    /**
     * Holds the start date and time; setupViews sets it from the stored start time or the current
     * time, and the start picker changes only its hour and minute.
     */
    var startTimeCalendar: Calendar? = null
    /**
     * Stays null while no end time is stored, until the first end-time pick creates it.
     */
    var endTimeCalendar: Calendar? = null

    // The interval listener (ReminderItemClickListener kind 0) reaches the screen's views and time
    // window under these names.
    val dataBinder: ScreenBinding? get() = binding
    /**
     * Never returns null: a missing calendar is created for the current time and stored, so later
     * reads get the same instance.
     */
    var mCalendarFrom: Calendar
        get() = startTimeCalendar ?: Calendar.getInstance().also { startTimeCalendar = it }
        set(value) { startTimeCalendar = value }
    var mCalendarUntil: Calendar?
        get() = endTimeCalendar
        set(value) { endTimeCalendar = value }
    /**
     * These exact strings are rebuilt and compared in setupViews and the item click listener, so a
     * change here must be made in all three places; lazy because getString needs an attached
     * context.
     */
    val containerTypeItems = lazy {
        arrayListOf(
            "1 ${getString(R.string.hour)}",
            "24 ${getString(R.string.hours)}",
        )
    }
    /**
     * Evaluated once, so the unit stays fixed for the life of the fragment.
     */
    private val volumeUnitLabel by lazy {
        if (isImperialVolumeMass()) getString(R.string.fluid_ounces_uk) else getString(R.string.ml)
    }
    /** The volume unit shown after the container volume (WaterClickListener's restore of the defaults). */
    val volumeUnit: String get() = volumeUnitLabel
    /**
     * When true, updateContainerSelection also writes the type's default volume and rescales the
     * count; when false it only restyles the buttons and labels. setupViews and the limit branch
     * of setContainerValues clear it while they fill fields.
     */
    internal var updatingFromCode = true

    /**
     * Runs on each edit of the volume field, except while setVolumeText has detached it.
     */
    private val volumeWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            p0: CharSequence?,
            p1: Int,
            p2: Int,
            p3: Int
        ) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            // Keeps only digits and dots, so "250 ml" gives 250.0 and "8 fl oz" gives 8.0; an
            // empty result or one such as "1.2.3" gives null and the edit is ignored.
            val text = binding.iconView.text.toString()
                .filter { it.isDigit() || it == '.' }
                .toDoubleOrNull()
            // The parsed number is stored as the volume before rescaling, so
            // updateContainersFromVolume computes the old total from the count and this new
            // volume.
            if (text != null) {
                waterPreferences!!.selectedContainerVolumeMl =
                    text
                updateContainersFromVolume(text)
            }

        }

    }

    /**
     * Runs on each edit of the container count field, except while updateContainersFromVolume
     * detaches it.
     */
    private val containersWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            // toIntOrNull rejects "2.5" or an empty field; the elvis return then leaves the
            // preference and total unchanged.
            waterPreferences!!.selectedNumberOfContainers =
                binding.headerView .text.toString().filter { it.isDigit() || it == '.' }
                    .toIntOrNull() ?: return
            updateTotalText(
                waterPreferences!!.selectedContainerVolumeMl,
                waterPreferences!!.selectedNumberOfContainers
            )


        }

    }

    /**
     * Type 0 swaps the backgrounds and labels toward the 250 ml serving, type 1 toward the 500 ml
     * mug; any other value changes no view and only runs updateNotificationTimes.
     */
    internal fun updateContainerSelection(type: Int) {


        when (type) {
            0 -> {

                binding.dividerView.background =
                    b_2.getDrawable(requireContext(), R.drawable.bg_water_container_off)
                binding.badgeView.background =
                    b_2.getDrawable(requireContext(), R.drawable.bg_water_container)

                binding.panelLayout.text = getString(R.string.x250ml)
                binding.captionView.text = getString(R.string.day_serving)
                // With the flag set, the volume field gets the default text without firing
                // volumeWatcher. The imperial text shows 8 or 16 fl oz, but the metric 250 or 500
                // is what is passed on.
                if (updatingFromCode) {
                    setVolumeText(
                        if (isImperialVolumeMass())
                            "${8.0.roundToInt()} ${getString(R.string.fl_oz)}"
                        else
                            "250 ${getString(R.string.ml)}"
                    )

                    // Rescaling comes first so the count passed next is the new one: 4 containers
                    // of 500 ml gives an old total of 1000 ml, and 1000 / 250 = 4.
                    updateContainersFromVolume(250.0)
                    setContainerValues(250.0, waterPreferences?.selectedNumberOfContainers ?: 0, 0)
                }

            }

            1 -> {

                binding.dividerView.background =
                    b_2.getDrawable(requireContext(), R.drawable.bg_water_container)
                binding.badgeView.background =
                    b_2.getDrawable(requireContext(), R.drawable.bg_water_container_off)

                binding.panelLayout.text = getString(R.string.x500ml)
                binding.captionView.text = getString(R.string.mug_serving)

                if (updatingFromCode) {
                    setVolumeText(
                        if (isImperialVolumeMass())
                            "${16.0.roundToInt()} ${getString(R.string.fl_oz)}"
                        else
                            "500 ${getString(R.string.ml)}"
                    )
                    updateContainersFromVolume(500.0)
                    setContainerValues(500.0, waterPreferences?.selectedNumberOfContainers ?: 0, 1)
                }

            }

        }

        updateNotificationTimes()
    }

    /**
     * Rejects any total above 10000 ml: 500 × 21 = 10500 shows the limit dialog and returns, while
     * 500 × 20 = 10000 passes.
     */
    internal fun setContainerValues(volumeMl: Double, numContainers: Int, type: Int) {


        if (volumeMl * numContainers > 10000.0) {

            // 338 fl oz is the imperial counterpart of the 10 L limit
            val capMax =
                if (isImperialVolumeMass()) "338 ${getString(R.string.fl_oz)}" else "10 L"
            showAlertDialog(
                AlertDialogObject(
                    title = getString(R.string.daily_limit_exceeded),
                    message = getString(R.string.the_maximum_recommended_daily_water_intake_is, capMax),
                    positiveText = getString(R.string.accept),
                    isCancelable = true
                )
            )


            // Cleared so the nested updateContainerSelection call only restyles and cannot call
            // back into this method again.
            updatingFromCode = false

            // The fields are refilled from the values currently held in waterPreferences, with the
            // volume converted to the display unit and truncated to an integer.
            val initialVolumeFormatted =
                waterPreferences?.fetchSelectedContainerVolumeWithSelectedMetric(
                    isImperialVolumeMass()
                )
                    ?.toInt()

            binding.iconView.setText("$initialVolumeFormatted $volumeUnitLabel")
            binding.headerView.setText(waterPreferences?.selectedNumberOfContainers.toString())

            updateContainerSelection(waterPreferences?.selectedContainerType ?: 0)
            updateTotalText(
                waterPreferences!!.selectedContainerVolumeMl,
                waterPreferences!!.selectedNumberOfContainers
            )
            // Restored before returning so later type changes apply defaults again.
            updatingFromCode = true

            return
        }

        // On the accepted path all three values are stored, then the total label is refreshed.
        updateNotificationTimes()
        // Metric volumes are rounded to whole millilitres (250.4 becomes 250.0); imperial volumes
        // keep their fraction.
        waterPreferences?.apply {
            selectedContainerVolumeMl =  if (isImperialVolumeMass()) volumeMl  else volumeMl.roundToInt().toDouble()
        }
        waterPreferences?.apply {
            selectedContainerType = type
        }
        waterPreferences?.apply {
            selectedNumberOfContainers = numContainers
        }
        updateTotalText(
            waterPreferences!!.selectedContainerVolumeMl,
            waterPreferences!!.selectedNumberOfContainers
        )
    }


    /**
     * Recomputes the container count so that the total stays roughly the same after a volume
     * change.
     */
    private fun updateContainersFromVolume(volumeMl: Double) {
        // Only exactly 250.0 uses the 250 ml base; every other value, including typed ones such as
        // 300, divides by the 500 ml base.
        val baseVolume =
            if (volumeMl == 250.0) {
                if (isImperialVolumeMass()) UnitConverter.mlToFluidOunces(250.0) else 250.0

            } else {
                if (isImperialVolumeMass()) UnitConverter.mlToFluidOunces(500.0) else 500.0
            }

        // Example: 8 containers at 300 gives 2400; divided by the 500 base and rounded, that
        // yields 5.
        val oldTotal: Double = waterPreferences!!.selectedNumberOfContainers.toDouble() * waterPreferences!!.selectedContainerVolumeMl

        // On imperial the base is converted to fluid ounces and back to millilitres before
        // dividing.
        var newCount: Int = if (isImperialVolumeMass()) {
            (oldTotal / UnitConverter.fluidOuncesToMl(baseVolume)).roundToInt()
        } else {
            (oldTotal / baseVolume).roundToInt()
        }
        // The count watcher is detached while the count is written, so its parse-and-store path
        // does not run in the middle of this update.
        binding.headerView.apply {
            removeTextChangedListener(containersWatcher)

            setText(newCount.toString())

            addTextChangedListener(containersWatcher)

        }
        waterPreferences?.selectedNumberOfContainers = newCount
        waterPreferences?.selectedContainerVolumeMl = volumeMl
    }

    /**
     * Metric uses the arguments. Imperial ignores them and multiplies the stored volume, in the
     * display unit, by the stored count, then rounds the product.
     */
    private fun updateTotalText(volumeMl: Double, numContainers: Int) {

        val total = if (isImperialVolumeMass()) {

            "${(waterPreferences!!.fetchSelectedContainerVolumeWithSelectedMetric(isImperialVolumeMass()) * waterPreferences!!.selectedNumberOfContainers).roundToInt()} ${getString(
                R.string.fl_oz
            )}"

        } else {

            val litersTotal = volumeMl * numContainers

            // At 1000 ml or more the total is shown in litres as a Double (2000 gives "2.0 L");
            // below that it is shown as millilitres, e.g. "750.0 ml".
            if (litersTotal >= 1000.0) {
                "${litersTotal / 1000}" + " L"
            } else {
                "$litersTotal ${getString(R.string.ml)}"
            }

        }
        // The only place the total label is written.
        binding.listView .text = total
    }

    /**
     * Builds calendars from a_2.n and from the stored start time, but only logs them; its one
     * visible effect is showing appCompatTextView5 while hasChangeDefaultValues is true.
     */
    fun updateNotificationTimes() {
        val calendar = a_2.n(11, 12, 12, 0).apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // Falls back to BundleFactory.currentTimeMillis() when no start time is stored.
        val startTimeCalendar = Calendar.getInstance().apply {
            timeInMillis =
                waterNotificationPreferences?.startTime?.time?.takeIf { waterNotificationPreferences?.startTime != null }
                    ?: BundleFactory.currentTimeMillis()

        }

        Log.d(" startTimeCalendar.get(Calendar.HOUR_OF_DAY)" , "${startTimeCalendar .get(Calendar.HOUR_OF_DAY)}")
        // Today's date with the start time's hour and minute, seconds cleared.
        val exactFromCalendarNotification = Calendar.getInstance()

        exactFromCalendarNotification.set(Calendar.HOUR_OF_DAY, startTimeCalendar .get(Calendar.HOUR_OF_DAY))
        exactFromCalendarNotification.set(Calendar.MINUTE, startTimeCalendar.get(Calendar.MINUTE))
        exactFromCalendarNotification.set(Calendar.SECOND, 0)
        exactFromCalendarNotification.set(Calendar.MILLISECOND, 0)
        Log.d(
            "exactFromCalendarNotification",
            exactFromCalendarNotification.time.toString()
        )
        Log.d("noon", calendar.time.toString())

        if (waterPreferences?.hasChangeDefaultValues == true) {
            binding.appCompatTextView5.setVisible(true)
        } else binding.appCompatTextView5.setVisible(false)


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container; the fragment manager adds the returned root.
        binding = ScreenBinding.inflate(inflater,container , false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without core data nothing is filled and the preference fields stay null.
        if (!isCoreDataAvailable()) return
        permissionGranted = permissionsManager.isPermissionGranted() && permissionsManager.areNotificationsEnabled(
            requireContext()
        )
        setupViews()
        // Listeners are attached on the main thread 500 ms later, so the values setupViews writes
        // meanwhile do not reach the count watcher or the switch listener.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                setupListeners()
            }, 500
        )
    }

    /**
     * The !! chains require the user to have both water preferences and water notification
     * preferences, otherwise this throws.
     */
    override fun setupViews() {

        mUserCopy = mUserViewModel!!.deepCopy()
        waterPreferences =
            mUserCopy.preferences!!.waterPreferences!!.deepCopy()
        waterNotificationPreferences = mUserCopy.preferences?.run {
            notificationPreferences?.waterNotificationPreferences
        }!!.deepCopy()
        // Cleared so that updateContainerSelection below only restyles; it is set again just
        // before setContainerValues.
        updatingFromCode = false

        val endCalendar = if (waterNotificationPreferences!!.endTime == null ) null else Calendar.getInstance().apply {
            time = waterNotificationPreferences?.endTime!!

        }
        endTimeCalendar = endCalendar

        updateContainerSelection(
            waterPreferences?.selectedContainerType ?: 0,

            )
        binding.headerView .apply {
            setText(waterPreferences?.selectedNumberOfContainers.toString())
            imeOptions = EditorInfo.IME_ACTION_DONE
        }



        // The volume is shown in the display unit and rounded. volumeWatcher is added only after
        // the text is set, so this initial value does not trigger it.
        binding.iconView.apply {

            setText(
                "${
                    waterPreferences?.fetchSelectedContainerVolumeWithSelectedMetric(
                        isImperialVolumeMass()
                    )!!.roundToInt()
                } $volumeUnitLabel"
            )

            addTextChangedListener(volumeWatcher)
            imeOptions = EditorInfo.IME_ACTION_DONE
        }
        // The switch defaults to on when no notification preferences exist.
        binding.progressView.isChecked = waterNotificationPreferences?.isEnabled ?: true

        (binding.contentHolder as AutoCompleteTextView)

            .setAdapter(
                ArrayAdapter(
                    requireContext(),
                    R.layout.recruit_planner_container_list_items,
                    containerTypeItems.value
                )
            )

        // Intervals of 24 and 1 match the dropdown items; any other value, such as 2, is shown as
        // "2 hours", which is not one of the items.
        val hours = waterNotificationPreferences?.hoursInterval
        (binding.contentHolder as AutoCompleteTextView).setText(
            when (hours) {
                // The false argument sets the text without filtering or opening the dropdown.
                24 -> "24 ${(binding.contentHolder as AutoCompleteTextView).context.getString(R.string.hours)}"
                1 -> "1 ${(binding.contentHolder as AutoCompleteTextView).context.getString(R.string.hour)}"
                else -> "${waterNotificationPreferences?.hoursInterval} ${getString(R.string.hours)}"
            },
            false
        )

        val startCal = Calendar.getInstance().apply {
            time = waterNotificationPreferences?.startTime ?: Date()
        }

        // A separate calendar with the same start time; the picker callback edits this one, so its
        // date stays that of the stored start time.
        startTimeCalendar = Calendar.getInstance().apply {
            time = waterNotificationPreferences?.startTime ?: Date()

        }
        // A pick updates only the hour and minute, saves the notification preferences at once, and
        // shows the time in 12-hour format.
        startTimePicker = TimePickerDialog2(
            requireContext(),
            { _, hour, minute ->
                startTimeCalendar!!.set(Calendar.HOUR_OF_DAY, hour)
                startTimeCalendar!!.set(Calendar.MINUTE, minute)
                waterNotificationPreferences?.startTime = startTimeCalendar!!.time
                notificationViewModel.saveWaterNotificationPreferences(waterNotificationPreferences!!)
                updateNotificationTimes()
                binding.titleView
                    .text = SimpleDateFormat("hh:mm a", Locale("en", "us")).format(startTimeCalendar!!.time)
            },
            startCal.get(Calendar.HOUR_OF_DAY),
            startCal.get(Calendar.MINUTE)
        )
        binding.titleView.setOnClickListener { startTimePicker?.show() }
        // The first display uses Locale.ROOT, while later picks format with the en-US locale.
        binding.titleView.text = SimpleDateFormat("hh:mm a", Locale.ROOT).format(startCal.time)

        // With a stored end time the end-time row is shown with its value; without one the row is
        // hidden and an "add end time" label is shown instead.
        waterNotificationPreferences?.endTime?.let {

            binding.thumbnailView .setVisible(true)
            binding.cardLayout .setVisible(true)


            endTimeCalendar = Calendar.getInstance().apply { time = it }

            binding.subtitleView.text =
                SimpleDateFormat("hh:mm a", Locale.ROOT).format(endTimeCalendar!!.time)
        }
            ?: run {

                binding.thumbnailView .setVisible(false)
                binding.cardLayout .setVisible(false)
                binding.bodyLayout
                    .text = getString(R.string.add_water_end_time).toTitleCase()
            }

        // endHour and endMinute stay null without an end time, and the picker then receives -1 for
        // each.
        val endCal = Calendar.getInstance()
        var endHour: Int? = null
        var endMinute: Int? = null
        if (waterNotificationPreferences?.endTime != null) {
            endCal.time = waterNotificationPreferences?.endTime ?: Date()
            endHour = endCal.get(Calendar.HOUR_OF_DAY)
            endMinute = endCal.get(Calendar.MINUTE)
        }

        // The first pick creates endTimeCalendar for today at the chosen time; every pick saves
        // the notification preferences immediately.
        endTimePicker = TimePickerDialog2(
            requireContext(),
            { _, hour, minute ->
                val calendar = endTimeCalendar ?: Calendar.getInstance().also { endTimeCalendar = it }
                calendar.apply {
                    set(Calendar.HOUR_OF_DAY, hour)
                    set(Calendar.MINUTE, minute)
                }
                waterNotificationPreferences?.endTime = calendar.time
                notificationViewModel.saveWaterNotificationPreferences(waterNotificationPreferences!!)

                updateNotificationTimes()


                binding.subtitleView.text =
                    SimpleDateFormat("hh:mm a", Locale("en", "us")).format(calendar.time)
            },
            endHour ?: -1,
            endMinute ?: -1
        )
        binding.subtitleView.setOnClickListener { endTimePicker?.show() }
        updatingFromCode = true

        // Runs the 10000 ml check on the stored values and writes them back in normalized form,
        // with metric volumes rounded.
        setContainerValues(
            waterPreferences?.selectedContainerVolumeMl ?: 0.0,
            waterPreferences?.selectedNumberOfContainers ?: 0,
            waterPreferences?.selectedContainerType ?: 0
        )


    }

    override fun setupObservers() = Unit

    override fun setupListeners() {
        // Selecting all on focus lets typing replace the whole volume text, unit included.
        binding.iconView.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    (view as? EditText)?.selectAll()
                }
            }
        // Type is set first so that updateContainerSelection, with updatingFromCode true, applies
        // the 250 defaults and rescales the count from the previous volume.
        binding.dividerView.setOnClickListener {
            updateNotificationTimes()

            waterPreferences?.apply {
                selectedContainerType = 0
            }
            updateContainerSelection(0)
            // Stores 250 after updateContainerSelection has run, including when setContainerValues
            // rejected the total there.
            waterPreferences?.selectedContainerVolumeMl = 250.0

        }
        binding.badgeView.setOnClickListener {
            updateNotificationTimes()

            waterPreferences?.apply {
                selectedContainerType = 1
            }
            updateContainerSelection(1)
            // Same as the 250 button, with type 1 and 500.
            waterPreferences?.selectedContainerVolumeMl = 500.0


        }

        // Without premium the count and volume fields cannot take focus, so taps go to
        // WaterClickListener instead of editing them.
        if (!mUserCopy.isPremium)
            binding.headerView .isFocusable = false

        binding.headerView
            .setOnClickListener(WaterClickListener(this, 4))

        binding.headerView .addTextChangedListener(containersWatcher)




        if (!mUserCopy.isPremium)
            binding.iconView.isFocusable = false

        binding.iconView
            .setOnClickListener(WaterClickListener(this, 5))
        binding.appCompatTextView5.setOnClickListener(WaterClickListener(this, 6))
        (binding.contentHolder as AutoCompleteTextView)

            .setOnClickListener(WaterClickListener(this, 7))

        (binding.contentHolder as AutoCompleteTextView)

            .setOnItemClickListener { parent, _, position, _ ->

                val textItem = parent.getItemAtPosition(position) as String

                // Matches the tapped item by its displayed text, built the same way as
                // containerTypeItems; an unmatched text changes nothing.
                when (textItem) {
                    "24 ${getString(R.string.hours)}" -> {
                        waterNotificationPreferences?.hoursInterval = 24
                        notificationViewModel.saveWaterNotificationPreferences(waterNotificationPreferences!!)
                    }

                    "1 ${getString(R.string.hour)}" -> {
                        waterNotificationPreferences?.hoursInterval = 1
                        notificationViewModel.saveWaterNotificationPreferences(waterNotificationPreferences!!)
                    }
                }
            }


        // Only the flag and the input state change here; the flag is saved with the next picker or
        // interval save or in onDestroyView.
        binding.progressView.setOnCheckedChangeListener { _, isChecked ->
            waterNotificationPreferences?.isEnabled = isChecked
            setInputsEnabled(isChecked)
        }
        // Applies the switch's current state once, since setting it in setupViews ran before this
        // listener existed.
        setInputsEnabled(binding.progressView.isChecked)
    }

    override fun onResume() {
        super.onResume()
        val granted = permissionsManager.isPermissionGranted() && permissionsManager.areNotificationsEnabled(
            requireContext()
        )
        // Only a change from not granted to granted turns the switch on, which also fires its
        // listener; a later revoke never turns it off.
        if (!permissionGranted && granted) {
            binding.progressView.isChecked = true
            permissionGranted = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (waterPreferences != null) {
            // Compared with equals against the view model's preferences, so an unchanged copy
            // causes no update.
            if (mUserViewModel?.preferences?.waterPreferences != waterPreferences) {
                println("UPDATINGNGGGGGG")
                waterPreferencesViewModel.updateWaterPreferences(
                    waterPreferences!!,
                    requireContext()
                    , mUserCopy
                )
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Saved on every view teardown, whether or not anything changed.
        waterNotificationPreferences?.let {
            notificationViewModel.saveWaterNotificationPreferences(it)
        }
    }

    /**
     * Disabled views are dimmed to half alpha and lose focus and enabled state.
     */
    fun setInputsEnabled(enabled: Boolean) {
        // Each id referenced by actionView must exist under root, or the !! throws; these views
        // keep their clickable flag.
        binding.actionView .referencedIds
            .forEach { id ->
                binding.root.findViewById<View>(id)!!.apply {
                    alpha = if (enabled) 1f else 0.5f
                    isFocusable = enabled
                    isEnabled = enabled
                }
            }
        // These views additionally have clickability switched with the rest.
        binding.photoView .apply {
            alpha = if (enabled) 1f else 0.5f
            isFocusable = enabled
            isEnabled = enabled
            isClickable = enabled
        }
        binding.thumbnailView .apply {
            alpha = if (enabled) 1f else 0.5f
            isFocusable = enabled
            isEnabled = enabled
            isClickable = enabled
        }
        binding.separatorView .apply {
            alpha = if (enabled) 1f else 0.5f
            isFocusable = enabled
            isEnabled = enabled
            isClickable = enabled
        }
        binding.cardLayout.apply {
            alpha = if (enabled) 1f else 0.5f
            isFocusable = enabled
            isEnabled = enabled
            isClickable = enabled
        }
        binding.subtitleView.apply {
            alpha = if (enabled) 1f else 0.5f
            isFocusable = enabled
            isEnabled = enabled
            isClickable = enabled
        }
        binding.titleView.apply {
            alpha = if (enabled) 1f else 0.5f
            isFocusable = enabled
            isEnabled = enabled
            isClickable = enabled
        }
        (binding.contentHolder as AutoCompleteTextView)

            .apply {
                alpha = if (enabled) 1f else 0.5f
                isFocusable = enabled
                isEnabled = enabled
                isClickable = enabled
            }

    }

    /**
     * Sets the volume text with volumeWatcher detached, so the text written by code does not
     * re-enter the parse and rescale path.
     */
    private fun setVolumeText(text: String) {
        binding.iconView.apply {
            removeTextChangedListener(volumeWatcher)
            setText(text)
            addTextChangedListener(volumeWatcher)
        }
    }
}
