package user

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The signed-in user for the plan: reading it into [user], storing a changed user, and sending
 * changed fields of the user to the server (and storing the user with them).
 */
class UserUseCase(val userRepository: UserRepository) {

    private val _user = MutableStateFlow<User?>(null)
    val user: StateFlow<User?> = _user.asStateFlow()

    /** Reads the stored user again (not from memory) into [user]. */
    suspend operator fun invoke() {
        userRepository.clearCache()
        _user.value = userRepository.getCurrentUser()
    }

    /** Stores the user; null does nothing. */
    suspend operator fun invoke(user: User?) {
        user ?: return
        userRepository.updateUser(user)
        _user.value = user
    }

    /**
     * Sends [fields] (field name to new value; entries without a name or value are skipped) to the
     * user's document and stores [user], which already holds the new values.
     */
    suspend operator fun invoke(fields: HashMap<*, *>?, user: User) {
        userRepository.updateUser(user)
        _user.value = user
        val changes = HashMap<String, Any>()
        fields?.forEach { (key, value) -> if (key is String && value != null) changes[key] = value }
        if (changes.isNotEmpty()) userRepository.updateUserFields(changes, false)
    }
}
