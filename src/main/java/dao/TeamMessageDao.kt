package dao

/**
 * The team chat messages DAO (DelegateHolder reads it as TeamChatDao): DraletoDatabase.teamChatDao().
 */
typealias TeamMessageDao = app.feature.common.TeamChatDao
