package shoppinglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResult
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.DraletoDatePickerDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * The calendar the shopping list opens to pick the first or the last day of the list. It reads
 * the request from its arguments (SHOPPING_LIST_CALENDAR_REPONSE_TAG: which day is picked,
 * SHOPPING_LIST_CALENDAR_INITIAL_SELECTED_DAY: the day shown selected, and for the last day
 * SHOPPING_LIST_CALENDAR_START_DATE_LIMIT: the first day) and answers with the fragment result
 * SHOPPING_LIST_CALENDAR_SELECTED_DAY (the day in epoch milliseconds and the same response tag).
 * Days from today up to 32 days ahead can be picked, and the last day not before the first.
 */
class ShoppingListCalendarFragment : BaseBottomSheetHiltFragment() {

    /** Which of the list's days this calendar picks (CALENDAR_RESPONSE_TAG_INTITAL_DATE or _END_DATE). */
    val responseTag: String by lazy {
        arguments?.getString("SHOPPING_LIST_CALENDAR_REPONSE_TAG").orEmpty()
    }

    private val initialSelectedDay: Date by lazy {
        Date(arguments?.getLong("SHOPPING_LIST_CALENDAR_INITIAL_SELECTED_DAY", System.currentTimeMillis()) ?: System.currentTimeMillis())
    }

    /** The list's first day when the last one is picked; null when the first day is picked. */
    private val startDateLimit: Date? by lazy {
        arguments?.takeIf { it.containsKey("SHOPPING_LIST_CALENDAR_START_DATE_LIMIT") }
            ?.getLong("SHOPPING_LIST_CALENDAR_START_DATE_LIMIT")?.let { Date(it) }
    }

    /** The behaviour of the sheet around the calendar, once the dialog is shown. */
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                DraletoDatePickerDialog(
                    date = initialSelectedDay,
                    visible = true,
                    selectableDates = selectableDates(),
                    onClickListener = { utcMillis ->
                        if (utcMillis != null) onDaySelected(localDay(utcMillis)) else dismiss()
                    },
                    onDismiss = { if (isAdded && !isStateSaved) dismissAllowingStateLoss() }
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    /** Answers the shopping list with [day] and closes; the result is set before the sheet closes. */
    fun onDaySelected(day: Date) {
        val bundle = Bundle()
        bundle.putLong("SHOPPING_LIST_CALENDAR_SELECTED_DAY", day.time)
        bundle.putString("SHOPPING_LIST_CALENDAR_REPONSE_TAG", responseTag)
        setFragmentResult("SHOPPING_LIST_CALENDAR_SELECTED_DAY", bundle)
        dismiss()
    }

    /** From today (or the first day, for the last day) to 32 days ahead, compared by calendar day. */
    @OptIn(ExperimentalMaterial3Api::class)
    private fun selectableDates(): SelectableDates {
        val first = startOfDayUtc(maxOf(Date().time, startDateLimit?.time ?: 0L))
        val last = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 32) }.time
        val lastUtc = startOfDayUtc(last.time)
        return object : SelectableDates {
            override fun isSelectableDate(utcTimeMillis: Long): Boolean = utcTimeMillis in first..lastUtc
            override fun isSelectableYear(year: Int): Boolean = true
        }
    }

    /** The local day with the same calendar date as the picker's UTC midnight [utcMillis]. */
    private fun localDay(utcMillis: Long): Date {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcMillis }
        return Calendar.getInstance().apply {
            clear()
            set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
        }.time
    }

    /** UTC midnight of the local calendar day of [millis], as the picker counts days. */
    private fun startOfDayUtc(millis: Long): Long {
        val local = Calendar.getInstance().apply { timeInMillis = millis }
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }

    override fun setupViews() {
        bottomSheetBehavior = (dialog as? BottomSheetDialog)?.behavior
    }

    // The calendar's only input is the picker, whose callbacks are set in onCreateView, and it
    // observes nothing.
    override fun setupListeners() = Unit

    override fun setupObservers() = Unit
}
