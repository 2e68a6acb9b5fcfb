package app.fasting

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
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The set-up screen's action button (SetUpFastFragment, reached from the fasting screen's activate
 * button through the choice of fast): turns fasting on with the window the screen shows (its start and
 * end calendars), on a copy of the user as the disable button turns it off (FastingToggleAction,
 * FastingViewModel.updateFastPreferences), and in the stored user's preferences. Then the changed user goes back to the fasting
 * screen under "ARGS_CALLBACK" / "ARGS_USER_CALLBACK" (CallbackDispatcher 24 binds it) and the set-up
 * steps close.
 */
class SetUpFastAction(private val fragment: SetUpFastFragment) : View.OnClickListener {
    override fun onClick(view: View) {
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
}
