package chat

/**
 * The entries of a coach chat as DraletoCoachSharedDataRepository backs them up: the same entries
 * CoachViewModel shows (coachui.CoachMessage).
 */
typealias ChatMessage = coachui.CoachMessage
