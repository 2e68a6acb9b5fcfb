package signin

import app.sync.AuthRepository

/** What a finished Google sign-in task is handed to (TaskCompletionHandler): the app's Firebase sign-in. */
class SignInHelper(@JvmField val authRepository: AuthRepository)
