package app.sync

import com.dalrivo.technologies.Draleto.refactor.data.local.models.PreferencesModel
import androidx.lifecycle.LiveData
import app.user.repository.TypedWrapper
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.shoppingList.ShoppingListModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

/**
 * The Room side of UserRepository. userSession is the auth session AppComponent.createAuthSession
 * builds (UserDao first, SessionDao second), so its user methods read and write the UserModel
 * table; preferencesSession holds the PreferencesDao first and that auth session second, the
 * layout TypedWrapper.loadPreferences expects.
 */
class UserLocalDataSource(
    private val userSession: TypedWrapper,
    private val preferencesSession: TypedWrapper,
    private val database: DraletoDatabase,
    val authDataSource: AuthDataSource = AuthDataSource(FirebaseAuth.getInstance()),
) {

    /**
     * The app's own preferences, handed over by the UserRepository built on this data source;
     * null until then.
     */
    var preferences: app.data.preferences.AppPreferences? = null

    /** The stored user with its relations, or null when no one is signed in on this device. */
    fun loadUser(): User? = userSession.getUserWithRelations()?.toUser()

    /** The signed-in user with the related rows; throws IllegalStateException when no one is signed in. */
    fun loadUserWithRelations() = userSession.requireUser()

    /** The stored user row alone. */
    fun loadUserModel(): UserModel? = userSession.getUser()

    /**
     * Follows the UserModel table: the value is computed again every time Room reports a change to
     * the table. A stored user with another id than [uid] (a previous account) gives null.
     */
    fun observeUser(uid: String): LiveData<User?> =
        database.invalidationTracker.createLiveData(arrayOf("UserModel", "PreferencesModel"), false) {
            loadUser()?.takeIf { it.userID == uid }
        }

    /** Replaces the stored user row and the preferences row that belongs to it. */
    fun saveUser(user: User) {
        userSession.insertUser(user.toStoredModel(loadUserModel()))
        user.preferences?.let { preferencesSession.insertPreferences(it.toModel()) }
        user.preferences?.notificationPreferences?.let {
            TypedWrapper(userSession, database.notificationPreferencesDao()).insertNotificationPreferences(it.copy(userID = user.id).toModel())
        }
    }

    /** Updates the stored row of the user (and its preferences) in place. */
    fun updateUser(user: User) {
        userSession.updateUserModel(user.toStoredModel(loadUserModel()))
        user.preferences?.let { preferencesSession.updatePreferences(it.toModel()) }
    }

    fun updateUserModel(userModel: UserModel) {
        userSession.updateUserModel(userModel)
    }

    fun savePreferences(preferences: Preferences) {
        preferencesSession.updatePreferences(preferences.toModel())
    }

    /** Writes [preferencesModel] (preferences already in their stored form). */
    fun savePreferences(preferencesModel: PreferencesModel) {
        preferencesSession.updatePreferences(preferencesModel)
    }

    /** Writes the premium flag on the stored user; nothing is written when no user is stored. */
    fun updatePremium(isPremium: Boolean) {
        val userModel = loadUserModel() ?: return
        userSession.updateUserModel(userModel.copy(isPremium = isPremium))
    }

    /**
     * The stored row of [this] user. The purchase tokens and shortcuts live only on the row, so
     * they are kept from [stored] (the row already in the table) when it is the same user.
     */
    private fun User.toStoredModel(stored: UserModel?): UserModel {
        val same = stored?.takeIf { it.id == id }
        return UserModel(
            id, name, email, birthday, height, gender, country, pictureURL, isFreelancer, isPremium,
            accountCreationDate, language, databaseLanguage, diet.toModel(), interestFood, interestActivities,
            repetitiveMeal.map { it.toModel() }, description, urlInstagram, urlTiktok, urlYoutube, urlFacebook,
            selectedPlannerFoods, selectedPlannerFoodsBreakfast, selectedPlannerFoodsMidMorning,
            selectedPlannerFoodsLunch, selectedPlannerFoodsMidAfternoon, selectedPlannerFoodsDinner,
            selectedPlannerFoodToFilter,
            ShoppingListModel(shoppingList.needsUpdate, shoppingList.startDate, shoppingList.endDate),
            firebaseToken, same?.purchaseToken ?: emptyList(), referralID, lastDailyRecordsBackupDate, planSyncID,
            same?.shortCuts, useCase, activationState, androidAccountCreationVersionCode, iOSAccountCreationBuild,
            usedFeatures, perfectWeeks, lastPurchaseDate, progressCardsOrder
        )
    }

    /**
     * The Firebase Auth session as LiveData: it holds the signed-in FirebaseUser, or null, and
     * changes on every sign-in and sign-out while it has observers.
     */
    class AuthDataSource(private val auth: FirebaseAuth) {

        fun getAuthUser(): LiveData<FirebaseUser?> = object : LiveData<FirebaseUser?>(auth.currentUser) {
            private val listener = FirebaseAuth.AuthStateListener { firebaseAuth ->
                postValue(firebaseAuth.currentUser)
            }

            override fun onActive() {
                auth.addAuthStateListener(listener)
            }

            override fun onInactive() {
                auth.removeAuthStateListener(listener)
            }
        }
    }
}
