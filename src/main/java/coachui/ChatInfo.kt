package coachui

/** The coach chat screen's state, under the name CoachViewModel and the coach's collectors import. */
typealias ChatInfo = app.chat.ChatInfo
