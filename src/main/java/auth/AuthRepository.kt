package auth

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * The session's user as the sign-in keeps it: [syncUser] makes the stored user the one given (the
 * user the session now has), so the next reads see it. Null does nothing.
 */
class AuthRepository(private val userRepository: UserRepository) {

    suspend fun syncUser(user: User?) {
        user ?: return
        userRepository.saveUser(user)
    }
}
