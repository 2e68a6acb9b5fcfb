package app.backup

import app.data.preferences.AppPreferences
import dao.UserDao

/** The stored user row ([userDao]) and the app preferences file ([preferences]). */
class UserLocalSource(
    val userDao: UserDao,
    val preferences: AppPreferences
)
