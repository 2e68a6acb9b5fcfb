package com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach

import android.content.Context
import android.content.Intent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.coach.CoachActionCollector
import coachdata.ChatAction
import coachui.MessageSendingStarted
import coachui.ToastMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the coach's toast, then clears it so it shows once. */
fun ToastMessage.handlePopupEvent(fragment: DraletoCoachFragment) {
    fragment.context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    fragment.coachViewModel.clearEvent()
}

/** Opens the screen, sheet or dialog of a confirmed coach action (CoachActionCollector). */
suspend fun ChatAction.handleAction(
    launcher: ActivityResultLauncher<Intent>,
    context: Context,
    fragmentManager: FragmentManager,
    fragment: DraletoCoachFragment
) {
    CoachActionCollector(fragment, fragmentManager, context).emit(this)
}

/**
 * While the tab is at least STARTED: when a message is being sent, the keyboard is hidden so the
 * reply shows.
 */
fun DraletoCoachFragment.repeatOnStartedBlock(scope: CoroutineScope) {
    scope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            coachViewModel.eventFlow.collect { event ->
                if (event == MessageSendingStarted) {
                    val window = activity?.window ?: return@collect
                    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                }
            }
        }
    }
}
