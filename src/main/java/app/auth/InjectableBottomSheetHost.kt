package app.auth

import android.content.Context
import app.sync.UserRepository

/**
 * The holder the sign-in's background jobs (ActivationStateJob) reach the device and the user's
 * repository through.
 */
class InjectableBottomSheetHost(
    val context: Context,
    val userRepository: UserRepository,
)
