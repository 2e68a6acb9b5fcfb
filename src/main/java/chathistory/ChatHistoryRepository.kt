package chathistory

import repository.CoachRepository

/**
 * The history of the coach chats: [remoteDataSource] pages through a chat's messages on the coach
 * API (getChatMessages).
 */
class ChatHistoryRepository(val remoteDataSource: CoachRepository)
