package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialogs2.ONuttyTheme
import app.planner2.PlannerViewModel
import app.ui.callbacks4.CallbackDispatcher
import bottomsheets.SheetShowListener
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.DateFormat

/**
 * A sheet opened over the plan at the screen's full height (SheetShowListener kind 2), closed when
 * the planner asks (PlannerViewModel.closeSheetEvent, CallbackDispatcher kind 12). It shows the
 * plan's current day: the date and its meals with their items; screens that show something else
 * over the plan extend it and give their own [SheetContent].
 */
open class SheetFragment : Hilt_BaseBottomSheet() {

    /** The plan's view model, under the name the close handler reads it by. */
    val plannerViewModel: PlannerViewModel get() = mPlanViewmodel

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(SheetShowListener(this, 2))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { ONuttyTheme { SheetContent() } }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupObservers()
    }

    override fun setupViews() {
    }

    override fun setupListeners() {
    }

    override fun setupObservers() {
        val onClose = CallbackDispatcher(12, this)
        plannerViewModel.closeSheetEvent.observe(viewLifecycleOwner) { onClose.invoke(it) }
    }

    /** The plan's current day: its date, each meal with its items, and a button that closes. */
    @Composable
    open fun SheetContent() {
        val record = plannerViewModel.dailyRecordLive.observeAsState().value
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            if (record != null) {
                Text(
                    DateFormat.getDateInstance(DateFormat.FULL).format(record.realRegistrationDate),
                    style = MaterialTheme.typography.titleLarge,
                )
                for (meal in record.getMealIterator()) {
                    Text(meal.mealTypeModel.name, style = MaterialTheme.typography.titleMedium)
                    val items = meal.foods.map { it.name } + meal.recipes.map { it.name } +
                        meal.quickItems.map { it.name } + meal.plannerFoods.map { it.name }
                    for (item in items) Text(item, style = MaterialTheme.typography.bodyMedium)
                }
            }
            Button(onClick = { dismiss() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.close))
            }
        }
    }
}
