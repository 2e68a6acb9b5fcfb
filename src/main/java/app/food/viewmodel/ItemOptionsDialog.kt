/*
 * Dialog offering three actions on the currently selected regular item. Button a cancels, b
 * updates the sheet state and c opens a picker and saves a repetitive item, each through an
 * ItemDialogClickListener given a code. The view models, picker and selected item are public so
 * that listener can reach them. In onStart the window is sized to 90% of mWidth.
 */
package app.food.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.binding.PlanBinding
import app.database.DatabaseViewModel
import app.diary.PlanCalendarViewModel
import app.dialogs2.SpinnerFragment
import app.planner2.PlannerViewModel
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem

class ItemOptionsDialog  : BaseDialogFragment2() {

    /**
     * DEFAULT_STATE (0) serves both as the cancel action code and as a sheet state value.
     */
    companion object {

        // STATES

        const val DEFAULT_STATE = 0


    }

    private lateinit var binding : PlanBinding

    val regularItemViewModel by activityViewModels<DatabaseViewModel>()

    val dailyRecordViewModel: PlannerViewModel by activityViewModels()

    private val sharedViewModel: PlanCalendarViewModel by activityViewModels()

    /**
     * Lazy, so one picker instance is reused for every show.
     */
    val itemPickerDialog by lazy {
        SpinnerFragment()
    }

    /**
     * Read once, on first access; later changes to selRegularItem are not seen, and a non-null
     * value of another type throws on the cast.
     */
    val selectedItem: RegularItem? by lazy { regularItemViewModel.selRegularItem.value as RegularItem? }

    override fun setupObservers() {


    }
    override fun setupListeners() {

        // Codes 0, 1 and 2 pick the listener's cancel, sheet-state and picker branches.
        binding.a.setOnClickListener(ItemDialogClickListener(this, DEFAULT_STATE))

        binding.b.setOnClickListener(ItemDialogClickListener(this,  1))

        binding.c.setOnClickListener(ItemDialogClickListener(this, 2))


    }

    override fun setupViews() {




    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with no parent, so the root's layout params are not applied; the window size is
        // set in onStart instead.
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.modal_select_repetitive_item, null)

        binding = PlanBinding.bind(dialogView)

        return dialogView
    }

    override fun onStart() {

        super.onStart()

        // The window exists by onStart; for example, an mWidth of 1000 gives a width of 900 with
        // the height wrapping the content.
        dialog?.window?.setLayout((mWidth * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreateView has assigned the binding that the listeners use.
        setupListeners()

    }
}
