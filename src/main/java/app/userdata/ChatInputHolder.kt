package app.userdata

import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response

/** The Google sign-in's step that brings the account's user onto the device (GoogleSignInManager): as the Facebook one. */
object ChatInputHolder {
    suspend fun fetchUserData(
        userRepository: UserRepository,
        userId: String,
        loginMethod: String,
        isNewUser: Boolean,
        createdAt: Long?,
        premium: Boolean,
        foods: List<Any?>,
        trainings: List<Any?>,
    ): Response<Boolean> = app.helpers.ChatInputHolder.saveUser(
        userRepository, userId, loginMethod, isNewUser, createdAt, premium, foods, trainings,
    )
}
