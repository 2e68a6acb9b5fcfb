package repository

import com.google.firebase.auth.FirebaseAuth

/**
 * The Firebase account of the session (AppComponent.provideAccountRepository builds it without
 * arguments).
 */
class AccountRepository {

    /** The uid of the signed-in account, or null when no one is signed in. */
    val currentUserId: String?
        get() = FirebaseAuth.getInstance().currentUser?.uid

    /** The e-mail address of the signed-in account, when it has one. */
    val currentEmail: String?
        get() = FirebaseAuth.getInstance().currentUser?.email

    /** Signs the account out of Firebase Auth. */
    fun signOut() {
        FirebaseAuth.getInstance().signOut()
    }
}
