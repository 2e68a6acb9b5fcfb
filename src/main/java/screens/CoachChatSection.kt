package screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coach.CoachViewModel
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.CoachChatScreen

/**
 * The coach's chat section (app.meals.ui.CoachLambdaContent kinds 0 and 1): while [visible], the
 * open chat of [viewModel] (CoachChatScreen) in [modifier], [bottomSpace] dp kept free below it.
 * [openedAt] is when the section was opened (null: not recorded).
 */
@Composable
fun CoachChatSection(modifier: Modifier, visible: Boolean, viewModel: CoachViewModel, bottomSpace: Float, openedAt: Long?) {
    if (!visible) return
    Box(modifier.padding(bottom = bottomSpace.dp)) {
        CoachChatScreen(viewModel)
    }
}
