package app.backup

import app.data.preferences.AppPreferences
import app.user.repository.TypedWrapper

/**
 * The stored user row and the app preferences file ([preferences]). [userDao] is the auth session
 * AppComponent.createAuthSession builds (the UserDao first): its getUser reads the UserModel row.
 */
class UserLocalSource(
    val userDao: TypedWrapper,
    val preferences: AppPreferences
)
