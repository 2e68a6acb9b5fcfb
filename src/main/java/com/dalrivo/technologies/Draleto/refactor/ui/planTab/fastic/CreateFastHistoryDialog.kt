/*
 * Builds its layout in code (two tappable texts over a save button), then fills and wires it in
 * onViewCreated. The two Calendar fields hold all the state: pick changes one of them in place
 * through a date picker and then a time picker, and each change reruns setupViews, which rewrites
 * both texts and enables saving only while the end is strictly after the start. Saving checks the
 * same rule again, hands both times to the view model, posts the result and dismisses. Nothing is
 * observed.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic

import android.app.DatePickerDialog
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
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseDialogFragment
import fasting.FastingViewModel
import java.text.DateFormat
import java.util.Calendar

/**
 * Adds a past fast to the history by hand (FasticHistoryFragment's add button): its start and its
 * end, each picked as a day and a time (the end starts 16 hours after the start). Saving adds the
 * fast through the view model and answers "ARGS_CALLBACK_INSERT", on which the history reloads; an
 * end before the start can't be saved.
 */
class CreateFastHistoryDialog : BaseDialogFragment() {

    private val fastingViewModel: FastingViewModel by activityViewModels()

    /**
     * Both are taken when the dialog is made, so the default span is exactly 16 hours: opened at
     * 20:00, the start reads 04:00 that day and the end 20:00.
     */
    private val start: Calendar = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, -16) }
    private val end: Calendar = Calendar.getInstance()

    /**
     * Set in onCreateView and cleared in onDestroyView, so calls made after the view is gone do
     * nothing.
     */
    private var startText: TextView? = null
    private var endText: TextView? = null
    private var saveButton: Button? = null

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
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        startText?.text = getString(R.string.fastic_history_start, format.format(start.time))
        endText?.text = getString(R.string.fastic_history_end, format.format(end.time))
        // after is strict, so equal start and end also disable saving.
        saveButton?.isEnabled = end.after(start)
    }

    override fun setupListeners() {
        startText?.setOnClickListener { pick(start) }
        endText?.setOnClickListener { pick(end) }
        saveButton?.setOnClickListener {
            // The click tests the calendars again, so a zero or negative span never reaches
            // addFast.
            if (!end.after(start)) return@setOnClickListener
            fastingViewModel.addFast(start.time, end.time)
            // The bundle is empty; the listener only needs the key.
            setFragmentResult("ARGS_CALLBACK_INSERT", Bundle())
            dismiss()
        }
    }

    override fun setupObservers() {}

    /** Picks the day, then the time, of [calendar]; the texts follow. */
    private fun pick(calendar: Calendar) {
        DatePickerDialog(
            requireContext(),
            { _, year, month, day ->
                calendar.set(year, month, day)
                TimePickerDialog(
                    requireContext(),
                    { _, hour, minute ->
                        calendar.set(Calendar.HOUR_OF_DAY, hour)
                        // Seconds and milliseconds keep the values from when the dialog was made;
                        // the picker uses a 24-hour clock.
                        calendar.set(Calendar.MINUTE, minute)
                        // Also re-evaluates the save button, e.g. moving the end before the start
                        // disables it.
                        setupViews()
                    },
                    calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    true
                ).show()
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    override fun onDestroyView() {
        startText = null
        endText = null
        saveButton = null
        super.onDestroyView()
    }
}
