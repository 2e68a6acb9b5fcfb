package app.fasting

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.di.FragmentComponent
import app.ui.actions2.SerializationUtils
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SetUpFastFragment
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The set-up screen's action button (kind 0; kinds 1 and 2 below: its start and end texts) (SetUpFastFragment, reached from the fasting screen's activate
 * button through the choice of fast): turns fasting on with the window the screen shows (its start and
 * end calendars), on a copy of the user as the disable button turns it off (FastingToggleAction,
 * FastingViewModel.updateFastPreferences), and in the stored user's preferences. Then the changed user goes back to the fasting
 * screen under "ARGS_CALLBACK" / "ARGS_USER_CALLBACK" (CallbackDispatcher 24 binds it) and the set-up
 * steps close.
 */
class SetUpFastAction(private val fragment: SetUpFastFragment, private val kind: Int = 0) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind != 0) return pickTime(if (kind == 1) "startDate" else "endDate")
        val user = SerializationUtils.deepCopy(fragment.mUserViewModel ?: return) as User
        val preferences = user.preferences ?: return
        val window = Yd.FastPreferences(true, fragment.startCalendar.time, fragment.endCalendar.time, Date())
        preferences.fastPreferences = window
        view.isEnabled = false
        fragment.getViewModel().updateFastPreferences(window).observe(fragment.viewLifecycleOwner) { response ->
            view.isEnabled = true
            when (response) {
                is Response.Success -> fragment.viewLifecycleOwner.lifecycleScope.launch {
                    // The stored user (which the screens observe) takes the window too.
                    val users = ((fragment.generatedComponent() as FragmentComponent).appComponent).createUserLocalDataSource()
                    withContext(Dispatchers.IO) { users.savePreferences(preferences) }
                    fragment.setFragmentResult("ARGS_CALLBACK", Bundle().apply { putSerializable("ARGS_USER_CALLBACK", user) })
                    val navController = fragment.findNavController()
                    if (!navController.popBackStack(R.id.fasting_main, false)) navController.navigateUp()
                }
                is Response.Error -> {
                    response.failure.printStackTrace()
                    ViewUtils.showMessage(fragment, fragment.getString(R.string.error))
                }
            }
        }
    }

    /**
     * Kinds 1 and 2 (the start and end texts): picks the clock time of that end of the fast, the end kept
     * after the start, and hands it to the screen as its reader takes it ("ARGS_CALLBACK_PICKER":
     * ARGS_SELECTED_FASTING_DATE, ARGS_SELECTED_TYPE_NAME "startDate" / "endDate").
     */
    private fun pickTime(typeName: String) {
        val start = fragment.startCalendar
        val shown = if (typeName == "startDate") start else fragment.endCalendar
        TimePickerDialog(fragment.requireContext(), { _, hour, minute ->
            val picked = (shown.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute) }
            if (typeName == "endDate") {
                picked.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
                if (!picked.after(start)) picked.add(Calendar.DAY_OF_MONTH, 1)
            }
            fragment.setFragmentResult("ARGS_CALLBACK_PICKER", Bundle().apply {
                putSerializable("ARGS_SELECTED_FASTING_DATE", picked.time)
                putString("ARGS_SELECTED_TYPE_NAME", typeName)
            })
        }, shown.get(Calendar.HOUR_OF_DAY), shown.get(Calendar.MINUTE), true).show()
    }
}
