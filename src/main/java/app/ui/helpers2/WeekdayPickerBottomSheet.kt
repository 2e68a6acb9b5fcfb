package app.ui.helpers2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import app.ui.listeners.ClickHandler
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet
import lg.NotificationViewModel
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * The weekdays of the weight or body-measure reminder (the profile settings open it with the tag
 * "WEIGHT" or "BODYMEASURES"): one checkbox a day from Monday to Sunday, checked where
 * [activeWeekdays] holds 1. Its button (ClickHandler kind 15) posts the seven 0/1 flags to the
 * reminder's selection in [viewModel] and closes the sheet.
 */
class WeekdayPickerBottomSheet : BaseBottomSheet() {

    /** The seven day checkboxes, Monday first, and the button that saves them. */
    class Binding(
        val root: LinearLayout,
        val firstOption: CheckBox,
        val secondOption: CheckBox,
        val thirdOption: CheckBox,
        val fourthOption: CheckBox,
        val fifthOption: CheckBox,
        val sixthOption: CheckBox,
        val seventhOption: CheckBox,
        val saveButton: Button,
    ) {
        val options: List<CheckBox>
            get() = listOf(firstOption, secondOption, thirdOption, fourthOption, fifthOption, sixthOption, seventhOption)
    }

    var binding: Binding? = null

    /** The reminder's weekdays when the sheet opens: seven 0/1 flags, Monday first. */
    var activeWeekdays: ArrayList<Int> = arrayListOf()

    /** The reminder settings the picked days go to (weightSelection or bodyMeasuresSelection, by tag). */
    val viewModel: Lazy<NotificationViewModel> = activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        // The days' names in the device's language, Monday first.
        val names = DateFormatSymbols.getInstance().weekdays
        val days = listOf(
            Calendar.MONDAY, Calendar.TUESDAY, Calendar.WEDNESDAY, Calendar.THURSDAY,
            Calendar.FRIDAY, Calendar.SATURDAY, Calendar.SUNDAY,
        )
        val options = days.map { day -> CheckBox(context).apply { text = names[day] } }
        options.forEach { root.addView(it) }
        val saveButton = Button(context).apply { setText(android.R.string.ok) }
        root.addView(saveButton)
        binding = Binding(root, options[0], options[1], options[2], options[3], options[4], options[5], options[6], saveButton)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setupViews() {
        val binding = binding ?: return
        binding.options.forEachIndexed { index, option ->
            option.isChecked = activeWeekdays.getOrNull(index) == 1
        }
    }

    override fun setupListeners() {
        binding?.saveButton?.setOnClickListener(ClickHandler(this, 15))
    }

    override fun setupObservers() {
    }
}
