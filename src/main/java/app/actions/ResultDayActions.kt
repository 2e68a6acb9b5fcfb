/*
 * Runs one of several UI actions on the captured ResultDayFragment, chosen by caseIndex. Branches
 * 0, 4, 5 and else navigate through the shared menu view model with a Bundle whose "pantalla" is
 * always 1 and whose "destino" is 3, 0, 1 and 2 respectively. Branch 1 clears the day's quick
 * record locally and remotely and then finishes the activity, while branches 2 and 3 hide and show
 * the result views. Each branch returns Unit.
 */
package app.actions

import app.remote.FieldValues
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.quickRecordDay.ResultDayFragment
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * EN: Lambda wrapper that runs one of several actions on a captured ResultDayFragment, selected by case index.
 * ES: Lambda wrapper que ejecuta una de varias acciones sobre un ResultDayFragment capturado, elegida por índice.
 */
class ResultDayActions(
    val target: ResultDayFragment,
    val caseIndex: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val menuViewModel = target.mMenuSharedViewModels
            Bundle().apply {
                putInt("pantalla", 1)
                putInt("destino", 3)
            }.let(menuViewModel::navigate)
            Unit
        }

        1 -> {
            val viewModel = target.viewModel
            // The quick record is cleared on the local DailyRecord before the remote update is
            // sent; a null dailyRecord value throws at either !! access.
            val mutableState = viewModel.dailyRecord
            (mutableState.value!! as DailyRecord).apply { quickRecord = null }

            val deleteMarker = FieldValues.DELETE
            val clearedFields = hashMapOf(
                "quickRecordScore" to deleteMarker,
                "quickRecordStatusCode" to deleteMarker,
                "quickRecordTitle" to deleteMarker,
                "quickRecordTips" to deleteMarker
            )
            val record = mutableState.value!! as DailyRecord
            // The update runs in viewModelScope and is not awaited, so the activity result and
            // finish below happen without waiting for it.
            viewModel.viewModelScope.launch { viewModel.updateDailyRecord(record, clearedFields) }

            // Both calls are skipped when the fragment has no activity, so a detached fragment
            // neither sets result code 100 nor finishes.
            target.activity?.setResult(100,Intent())
            target.activity?.finish()
            Unit
        }

        2 -> {
            // Logs 75 dp converted to pixels plus 0.5 as an unrounded float, so a density of 2.0
            // logs "150.5". The result container is set to INVISIBLE directly, which keeps its
            // layout space, while the two buttons go through ViewUtils.setVisible.
            Log.d("DPDPDP", ((75*(target.resources.displayMetrics.density)+0.5f).toString()))
            (target.binding!!.resultContainer as ConstraintLayout?)?.visibility=View.INVISIBLE
            ViewUtils.setVisible(target.binding!!.submitResults as View, false)
            ViewUtils.setVisible(target.binding!!.changeSelection as TextView, false)
            Unit
        }

        3 -> {
            (target.binding!!.root as ConstraintLayout).setPadding(0, 0, 0, 0)
            (target.binding!!.resultContainer as ConstraintLayout?)?.let { ViewUtils.setVisible(it, true) }
            // Undoes branch 2 after zeroing the root's padding; the result container is shown only
            // when the binding provides one.
            ViewUtils.setVisible(target.binding!!.submitResults as View, true)
            ViewUtils.setVisible(target.binding!!.changeSelection as TextView, true)
            Unit
        }

        4 -> {
            val menuViewModel = target.mMenuSharedViewModels
            Bundle().apply {
                putInt("pantalla", 1)
                putInt("destino", 0)
            }.let(menuViewModel::navigate)
            Unit
        }

        5 -> {
            val menuViewModel = target.mMenuSharedViewModels
            Bundle().apply {
                putInt("pantalla", 1)
                putInt("destino", 1)
            }.let(menuViewModel::navigate)
            Unit
        }

        else -> {
            val menuViewModel = target.mMenuSharedViewModels
            Bundle().apply {
                putInt("pantalla", 1)
                putInt("destino", 2)
            }.let(menuViewModel::navigate)
            Unit
        }

    }
}
