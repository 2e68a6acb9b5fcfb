package app.coach

import model.CoachAction

/** A confirmed coach action applied as its confirmation card's answer is (CoachViewModel.confirmAction). */
internal suspend fun handleConfirmation(viewModel: CoachViewModel, action: CoachAction) = viewModel.confirmAction(action)
