package app.coroutines

import com.google.firebase.auth.FirebaseUser

/**
 * Usuario autenticado
 */
data class Authenticated(val user: FirebaseUser) : AuthState()
