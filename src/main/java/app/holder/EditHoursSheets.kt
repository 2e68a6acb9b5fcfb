package app.holder

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.dataclass.Fast
import fasting.FastingViewModel
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

/**
 * The fasting screen's edit-hours sheet: the start and end time of [fast], each picked as a clock
 * time. For the running fast ([isInProgress]) saving stores the fast with its new times; otherwise
 * the times become the user's fasting window (FastPreferences), stored on a copy of the user.
 * Either way the sheet answers "ARGS_CALLBACK" with the fast and "ARGS_USER_CALLBACK" with the
 * user (CallbackDispatcher kind 24 refreshes the screen with them). An end at or before the start
 * falls on the next day.
 */
class EditHoursSheets : BaseDialogFragment() {

    private val fastingViewModel: FastingViewModel by activityViewModels()

    private lateinit var fast: Fast
    private var isInProgress = false
    private val start: Calendar = Calendar.getInstance()
    private val end: Calendar = Calendar.getInstance()

    private var startText: TextView? = null
    private var endText: TextView? = null
    private var saveButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        fast = requireArguments().getSerializable(ARGS_FAST) as Fast
        isInProgress = requireArguments().getBoolean(ARGS_IN_PROGRESS, false)
        start.time = fast.startDateUTC
        end.time = fast.endDateUTC
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        val padding = ViewUtils.dpToPx(16f)
        layout.setPadding(padding, padding, padding, padding)
        startText = TextView(context).also { it.setPadding(0, padding / 2, 0, padding / 2); layout.addView(it) }
        endText = TextView(context).also { it.setPadding(0, padding / 2, 0, padding / 2); layout.addView(it) }
        saveButton = Button(context).also { it.text = getString(R.string.accept); layout.addView(it) }
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
        val format = DateFormat.getTimeInstance(DateFormat.SHORT)
        startText?.text = getString(R.string.fastic_history_start, format.format(start.time))
        endText?.text = getString(R.string.fastic_history_end, format.format(end.time))
    }

    override fun setupListeners() {
        startText?.setOnClickListener { pick(start) }
        endText?.setOnClickListener { pick(end) }
        saveButton?.setOnClickListener { save() }
    }

    override fun setupObservers() {}

    /** Picks the clock time of [calendar]; the end is kept after the start. */
    private fun pick(calendar: Calendar) {
        TimePickerDialog(
            requireContext(),
            { _, hour, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hour)
                calendar.set(Calendar.MINUTE, minute)
                end.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
                if (!end.after(start)) end.add(Calendar.DAY_OF_MONTH, 1)
                setupViews()
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }

    private fun save() {
        val edited = fast.copy(startDateUTC = Date(start.timeInMillis), endDateUTC = Date(end.timeInMillis))
        var user: User? = mUserViewModel
        if (isInProgress) {
            fastingViewModel.updateFast(edited)
        } else {
            user = user?.let { SerializationUtils.deepCopy(it) as User }
            val window = user?.preferences?.fastPreferences
            if (window != null) {
                window.startTimeUTC = edited.startDateUTC
                window.endTimeUTC = edited.endDateUTC
                fastingViewModel.updateFastPreferences(window)
            }
        }
        setFragmentResult("ARGS_CALLBACK", Bundle().apply {
            putSerializable("ARGS_CALLBACK", edited)
            putSerializable("ARGS_USER_CALLBACK", user)
        })
        dismiss()
    }

    override fun onDestroyView() {
        startText = null
        endText = null
        saveButton = null
        super.onDestroyView()
    }

    companion object {
        private const val ARGS_FAST = "ARGS_FAST"
        private const val ARGS_IN_PROGRESS = "ARGS_IN_PROGRESS"

        /**
         * The sheet for [fast]; [isInProgress]: it is the running fast. [defaultsMask] is the
         * compiled call's mask of defaulted arguments; every argument is given here.
         */
        @JvmStatic
        fun newInstance(fast: Fast, isInProgress: Boolean, defaultsMask: Int): EditHoursSheets =
            EditHoursSheets().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_FAST, fast)
                    putBoolean(ARGS_IN_PROGRESS, isInProgress)
                }
            }
    }
}
