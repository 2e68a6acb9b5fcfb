package local

import app.user.repository.TypedWrapper
import app.zalretec.MealDao

/** The signed-in user's meals in Room: [mealDao] holds the rows, [authSession] the user. */
class MealStore(
    @JvmField val mealDao: MealDao,
    @JvmField val authSession: TypedWrapper
) {
    /** The id of the stored user, or "" when no one is signed in on this device. */
    val userId: String
        get() = authSession.getUser()?.id ?: ""
}
