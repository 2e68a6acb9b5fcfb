package chatservice

import repository.CoachRepository

/**
 * The coach chat service handed to CoachViewModel; the view model reaches the coach API through its
 * use cases, so no code calls a member of this yet.
 */
class ChatService(private val repository: CoachRepository)
