/*
 * Runs one of five click actions, chosen by the mode fixed at construction: sending a team
 * message, joining a team by code, applying a track selection override to a player, sending a
 * profile question, or, for any other mode, offering the notification permission dialog. The four
 * untyped slots are cast to the types that mode expects, so each argument must sit in the slot its
 * mode reads or the cast throws ClassCastException. Modes 0 and 3 observe the returned LiveData
 * with the fragment's view lifecycle owner and close their dialog inside the observer once a
 * result arrives.
 */
package ui.teams.listeners

import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import app.plan.ui.PlanAdapter as HomeAdapter
import app.plan.ui.DiscountBannerViewHolder as HomeViewHolder
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import com.google.common.collect.ImmutableList
import com.dalrivo.technologies.Draleto.R
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Team
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment
import com.dalrivo.technologies.Draleto.refactor.ui.teams.waitingroom.views.WaitingRoomTeams
import dialogs.NotificationPermissionDialog
import androidx.media3.common.Player
import Aj.A1
import Aj.M1
import Aj.U0
import f5.a
import f5.b
import f5.c
import f5.i
import f5.j
import f5.k
import f5.l_2
import f5.o
import f5.t
import app.helpers.PermissionsManager as NotificationPermission
import app.ui.actions2.ViewUtils

/**
 * Click listener shared by several screens; [mode] selects the action and the
 * four fields hold that action's arguments.
 */
class ActionClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val mode: Int,
) : View.OnClickListener {

    /**
     * Reorders its arguments into the slots mode 1 reads: the EditText goes to first, the dialog
     * to second, the WaitingRoomTeams fragment to third and the ProgressBar to fourth.
     */
    constructor(editText: EditText, teams: WaitingRoomTeams, button: ProgressBar, dialog: Dialog) :
        this(editText, dialog, teams, button, 1)

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Send a message to a team
                val dialog = second as Dialog
                val teams = third as WaitingRoomTeams
                val team = fourth as Team
                val editText = first as EditText
                // Empty text closes the dialog without a request, but whitespace-only text is not
                // empty here and is sent as typed.
                if (editText.text.toString().isEmpty()) {
                    dialog.dismiss()
                } else {
                    teams.waitingRoomViewModel.sendTeamMessage(editText.text.toString(), team).observe(teams.viewLifecycleOwner) {
                        when (it) {
                            is Response.Success -> {
                                dialog.dismiss()
                            }
                            is Response.Error -> {
                                Toast.makeText(teams.requireActivity(), "No hay conexion con el servidor", Toast.LENGTH_SHORT).show()
                                dialog.dismiss()
                            }
                        }
                    }
                }
            }
            1 -> {
                // Join a team with the entered code
                val teams = third as WaitingRoomTeams
                val dialog = second as Dialog
                val editText = first as EditText
                if (editText.text.toString().isEmpty()) {
                    // With no code the dialog stays open and only a message is shown, so the user
                    // can still type a code.
                    ViewUtils.showMessage(teams, teams.getString(R.string.team_id_is_required))
                } else {
                    // Dismissing is handed to joinTeam as a callback rather than done here, so the
                    // dialog stays open until joinTeam invokes it; the ProgressBar from fourth is
                    // passed along with it.
                    val dismissAction = DismissDialogAction(dialog, 0)
                    teams.joinTeam(editText.text.toString(), fourth as ProgressBar, dismissAction)
                }
            }
            2 -> {
                // Apply the chosen track as a track selection override
                val adapter = first as f5.e_2
                val player = second as Player
                if (player.U0(29)) {
                    val exoPlayer = player as Player
                    val parameters = exoPlayer.A1() as androidx.media3.common.TrackSelectionParameters
                    val builder = parameters.buildUpon()
                    val trackInfo = fourth as f5.l
                    val trackIndices: ImmutableList<Int> = ImmutableList.of(trackInfo.b)
                    val trackGroup = third as TrackGroup
                    // setOverrideForType replaces any override already set for the same track
                    // type, and the index list holds only trackInfo.b, so a single track of the
                    // group is selected; the next line clears the disabled flag for that type so
                    // the override is not ignored.
                    builder.setOverrideForType(TrackSelectionOverride(trackGroup, trackIndices))
                    builder.setTrackTypeDisabled(trackInfo.a.b.c, false)
                    exoPlayer.M1(builder.build())
                    val trackName = trackInfo.c
                    // Only when adapter.j is 0 is the chosen track's name written into slot 1 of
                    // the string array; any other value leaves the array as it was.
                    when (adapter.j) {
                        0 -> {
                            @Suppress("UNCHECKED_CAST")
                            (adapter.k.o.l_2 as Array<String>)[1] = trackName
                        }
                        else -> {}
                    }
                    adapter.i.t.dismiss()
                }
            }
            3 -> {
                // Send a question from the profile screen
                val dialog = second as Dialog
                val fragment = third as ProfileFragment
                val editText = first as EditText
                if (editText.text.toString().isBlank()) {
                    dialog.dismiss()
                } else {
                    // The emptiness check above ignores surrounding whitespace, and the text is
                    // sent after trimming.
                    val question = editText.text.trim().toString()
                    val message = (fourth as TextView).text.toString()
                    // The dialog closes on any emitted value, success or error alike, because the
                    // observer never inspects it.
                    fragment.profileViewModel.sendQuestion(question, message).observe(fragment.viewLifecycleOwner) {
                        dialog.dismiss()
                    }
                }
            }
            else -> {
                // Ask for the notification permission when it is still missing
                val notificationPermission = first as NotificationPermission
                val adapter = second as HomeAdapter
                val holder = third as HomeViewHolder
                val fragmentManager = fourth as FragmentManager
                val available = notificationPermission.isAvailable()
                val preferences = adapter.sharedPreferences
                val adapterContext = adapter.context
                // && binds tighter than ||, so this reads as !available || (!granted && !shown):
                // when the permission is not available the shown flag is ignored, otherwise the
                // dialog is considered only while the permission is missing and the dialog has not
                // been shown yet.
                if (!available || !NotificationPermission.isGranted(adapterContext) && !preferences.notificationDialogShown) {
                    val context = (holder.binding.root as ConstraintLayout).context
                    // Even then the dialog opens only if notifications are off or the permission
                    // is missing, and never once notificationDialogDisabled is set; for example
                    // available, not granted, shown false and disabled false pass both checks and
                    // open it.
                    if ((!NotificationManagerCompat.from(context).areNotificationsEnabled() || !NotificationPermission.isGranted(adapterContext)) && !preferences.notificationDialogDisabled) {
                        // The flag is set before showing, so while the permission is available a
                        // later click fails the outer check and the dialog is not offered again.
                        preferences.notificationDialogShown = true
                        val bundle = Bundle()
                        val permissionDialog = NotificationPermissionDialog()
                        permissionDialog.arguments = bundle
                        permissionDialog.show(fragmentManager, "")
                    }
                }
            }
        }
    }
}
