package app.auth

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/** What a sign-in answers (EmailSignIn): the user it stored on the device, and whether it completed. */
data class SignInResult(val user: User, val completed: Boolean)
