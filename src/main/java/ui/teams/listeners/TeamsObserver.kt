/*
 * Reacts to LiveData values for the waiting room screen, with the mode fixed at construction
 * deciding how the untyped value is read. Mode 0 treats it as the team list: the progress bar is
 * hidden at once, and after a short delay the adapter gets the list and either the team scroll
 * view or the empty placeholder is shown. Any other mode treats it as a Response: success
 * navigates away from one fixed destination, and one specific error message opens an alert dialog.
 */
package ui.teams.listeners

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.WaitingRoomTeams
import app.ui.actions2.ViewUtils

/**
 * Observer for the waiting room screen; [mode] 0 handles the team list,
 * any other value handles a response.
 */
class TeamsObserver(private val teams: WaitingRoomTeams, private val mode: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val waitingRoomTeams = value as List<Team>
                ViewUtils.setVisible(teams.binding!!.pbWaitingRoomTeams, false)
                val mainLooper = Looper.getMainLooper()
                // The list update runs 100 ms later on the main thread's Looper, after the
                // progress bar has already been hidden.
                Handler(mainLooper).postDelayed({
                    if (waitingRoomTeams.isEmpty()) {
                        // Both branches give the full list and the filtered list the same new
                        // list; they differ only in which view is made visible.
                        teams.waitingRoomTeamsAdapter.setList(waitingRoomTeams)
                        teams.waitingRoomTeamsAdapter.setFilteredList(waitingRoomTeams)
                        ViewUtils.hide(teams.binding!!.svTeams)
                        ViewUtils.setVisible(teams.binding!!.clSinTeamsWaitingRoomTeams, true)
                    } else {
                        teams.waitingRoomTeamsAdapter.setList(waitingRoomTeams)
                        teams.waitingRoomTeamsAdapter.setFilteredList(waitingRoomTeams)
                        ViewUtils.setVisible(teams.binding!!.svTeams, true)
                        ViewUtils.hide(teams.binding!!.clSinTeamsWaitingRoomTeams)
                    }
                }, 100L)
            }
            else -> {
                val response = value as Response<*>
                when (response) {
                    is Response.Success -> {
                        // Navigation happens only while the current destination has the fixed id
                        // checked here, so once the screen has moved on, a later Success no longer
                        // matches and does not navigate a second time.
                        val destination = teams.findNavController().currentDestination
                        if (destination != null && destination.id == 2131367039) {
                            val bundle = Bundle()
                            // Enter, exit, pop-enter and pop-exit slides are set together, so
                            // moving forward and coming back slide in opposite directions.
                            teams.findNavController().navigate(
                                2131362110, bundle,
                                NavOptions.Builder()
                                    .setEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_right)
                                    .setExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_left)
                                    .setPopEnterAnim(com.dalrivo.technologies.Draleto.R.anim.slide_in_left)
                                    .setPopExitAnim(com.dalrivo.technologies.Draleto.R.anim.slide_out_right)
                                    .build()
                            )
                        }
                    }
                    is Response.Error -> {
                        // Only an ErrorWithMessage whose text equals the string resource used as
                        // the dialog body opens the alert; other failures are not handled here.
                        if (response.failure is Failure.ErrorWithMessage) {
                            val customMessage = (response.failure as Failure.ErrorWithMessage).customMessage
                            if (customMessage == teams.getString(2132019847)) {
                                val title = teams.getString(2132021851)
                                val message = teams.getString(2132019847)
                                val positiveText = teams.getString(2132017212)
                                val negativeText = teams.getString(2132017559)
                                // All three callbacks are empty, so no button adds any action of
                                // its own beyond what showAlertDialog itself does.
                                val onPositiveClick = {}
                                val onNegativeClick = {}
                                val onDismiss = {}
                                ViewUtils.showAlertDialog(
                                    teams,
                                    AlertDialogObject(
                                        title = title,
                                        body = message,
                                        positiveButtonText = positiveText,
                                        negativeButtonText = negativeText,
                                        onClickListenerPositiveButton = onPositiveClick,
                                        onClickListenerNegativeButton = onNegativeClick,
                                        onClickListenerOptionalButton = onDismiss,
                                    ),
                                    false,
                                    6
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
