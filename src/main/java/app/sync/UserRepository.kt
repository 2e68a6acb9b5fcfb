package app.sync

import app.billing.BillingStatus
import app.data.preferences.AppPreferences
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.DraletoDatabase
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import java.util.Date
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Diet
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingCompleteData
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.OnBoardingUserLastData
import appcontext.AppContextProvider
import constants.MealType
import com.google.firebase.firestore.DocumentSnapshot
import dao.PreferencesDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * The signed-in user: Room through [localDataSource], Firestore through userServices, and the
 * app's own flags through [appPreferences]. Reads come from Room; writes go to Room first and then
 * to the user's document, field by field, the form UserServices.updateFieldUserInFirebase takes.
 * The user read last is kept in memory until [clearCache] or the next write.
 */
class UserRepository(
    val localDataSource: UserLocalDataSource,
    private val userServices: UserServices,
    @JvmField val appPreferences: AppPreferences,
    private val database: DraletoDatabase,
) {

    /** The same AppPreferences as [appPreferences], under the name the Java screens read. */
    @JvmField
    val preferences: AppPreferences = appPreferences

    init {
        localDataSource.preferences = appPreferences
    }

    /** The preferences table of the database, for callers that write PreferencesModel rows. */
    val preferencesDao: PreferencesDao
        get() = database.preferencesDao()

    @Volatile
    private var cachedUser: User? = null

    /** The Firebase uid of the session, or "" when no one is signed in. */
    val userId: String
        get() = FirebaseAuth.getInstance().currentUser?.uid ?: ""

    fun getAppPreferences(): AppPreferences = appPreferences

    /**
     * Sends the password-reset mail of Firebase Auth to [email]. A failure is Error with
     * Failure.FirebaseError and Firebase's message.
     */
    suspend fun send(email: String): Response<Any?> = try {
        FirebaseAuth.getInstance().sendPasswordResetEmail(email).await()
        Response.Success(true)
    } catch (e: Exception) {
        Response.Error(Failure.FirebaseError(e.message.toString()))
    }

    /**
     * The name the signed-in user gave: the stored user's name, else the Firebase account's display
     * name; DataNotFound when neither is there (the caller then shows its default text).
     */
    suspend fun fetchDisplayName(): Response<String> {
        val name = getCurrentUser()?.name?.takeIf { it.isNotBlank() }
            ?: FirebaseAuth.getInstance().currentUser?.displayName?.takeIf { it.isNotBlank() }
        return if (name != null) Response.Success(name) else Response.Error(Failure.DataNotFound())
    }

    /** The stored user, from memory when it was read before, otherwise from Room. */
    suspend fun getCurrentUser(): User? {
        cachedUser?.let { return it }
        return getLocalUser()
    }

    suspend fun currentUser(): User? = getCurrentUser()

    suspend fun getUser(): User? = getCurrentUser()

    suspend fun fetchCurrentUser(): User? = getCurrentUser()

    /** Always reads Room, bypassing (and refreshing) the copy in memory. */
    suspend fun getLocalUser(): User? = withContext(Dispatchers.IO) {
        localDataSource.loadUser().also { cachedUser = it }
    }

    suspend fun fetchLocalUser(): User? = getLocalUser()

    /** Writes the user (and its preferences) to Room. */
    suspend fun saveUser(user: User) {
        withContext(Dispatchers.IO) {
            localDataSource.saveUser(user)
        }
        cachedUser = user
    }

    /**
     * Updates the stored row of an existing user in Room. The document is not touched: callers that
     * also want the change on the server sync the user themselves afterwards.
     */
    suspend fun updateUser(user: User) {
        withContext(Dispatchers.IO) {
            localDataSource.updateUser(user)
        }
        cachedUser = user
    }

    /**
     * Sends the given preference fields (grCarb, grProt, calTarget, ...) to the user's document.
     * The local preferences are written by the caller through [saveUser].
     */
    suspend fun updatePreferences(updates: HashMap<String, out Any>): Response<Boolean> {
        val user = getCurrentUser() ?: return Response.Error(Failure.DataNotFound())
        return try {
            updateRemoteFields(user.userID, updates)
            Response.Success(true)
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(e)
        }
    }

    /**
     * Writes the preferences [user] carries to Room, the PreferencesModel row the other screens
     * save through localDataSource; a user without preferences writes nothing.
     */
    suspend fun savePreferences(user: User) {
        val preferences = user.preferences ?: return
        withContext(Dispatchers.IO) {
            localDataSource.savePreferences(preferences.toModel())
        }
        cachedUser = null
    }

    // ---- The weight flow (WeightProgressManager reads this repository as its weight repository) ----

    /** The local store of the user's preferences (the weight flow saves the calorie preferences there). */
    val preferencesRepository: UserLocalDataSource
        get() = localDataSource

    /**
     * Stores [weight] in the weights table in place of the stored one with its uid; the user read
     * before is stale then (it carries the weights).
     */
    suspend fun saveWeight(weight: Weight): Response<Boolean> = withContext(Dispatchers.IO) {
        try {
            database.weightDao().insertAdapter.insert(
                WeightModel(weight.uid, userId, weight.value ?: 0.0, weight.registrationDateUTC, ArrayList(weight.images), weight.source)
            )
            cachedUser = null
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    /** The logged or edited [weight] written again ([saveWeight]), as the weight flow records it first. */
    suspend fun updateWeight(weight: Weight): Response<Boolean> = saveWeight(weight)

    /** Sends changed diet parameters (selectedMeals, cantMeals, mealProportions) to the document. */
    suspend fun updateUserParams(params: HashMap<String, Any>): Response<Boolean> = updatePreferences(params)

    /**
     * Sends the given fields to the user's document. Without forceSync nothing is sent when the
     * device is offline or no user is stored; the fields then go with the next sync.
     */
    suspend fun updateUserFields(newFields: HashMap<String, Any>, forceSync: Boolean): Response<Boolean> =
        updateUserProperties(newFields, forceSync)

    /**
     * The user's properties (UserPropertiesUploader's map: profile, diet, energy figures, device) onto
     * the user's document, as [updateUserFields]; a null value clears its field.
     */
    suspend fun updateUserProperties(properties: Map<String, Any?>, forceSync: Boolean): Response<Boolean> {
        val user = getCurrentUser() ?: return Response.Error(Failure.DataNotFound())
        return updateUserProperties(user.userID, properties, forceSync)
    }

    /** The same onto the document of [userId] (the account an upload started for). */
    suspend fun updateUserProperties(userId: String, properties: Map<String, Any?>, forceSync: Boolean): Response<Boolean> {
        if (properties.isEmpty() && !forceSync) return Response.Success(false)
        return try {
            updateRemoteFields(userId, properties)
            Response.Success(true)
        } catch (e: Exception) {
            e.printStackTrace()
            Response.Error(e)
        }
    }

    /** Stores the order of the progress cards on the user, locally and on the document. */
    suspend fun updateWidgetOrder(ids: List<String>) {
        val userModel = withContext(Dispatchers.IO) { localDataSource.loadUserModel() } ?: return
        withContext(Dispatchers.IO) {
            localDataSource.updateUserModel(userModel.copy(progressCardsOrder = ArrayList(ids)))
        }
        cachedUser = null
        try {
            updateRemoteFields(userModel.userID, hashMapOf("progressCardsOrder" to ArrayList(ids)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After a sign-in (UserBackupJob): stores the user's document [userId] in Room again when it holds the
     * user (its diet), as the sign-in stored it.
     */
    suspend fun syncUser(userId: String) {
        val document = (fetchUserDataSnapshot(userId) as? Response.Success)?.data ?: return
        if (document.contains("diet")) document.toObject(User::class.java)?.let { saveUser(it) }
    }

    /** The user's document as it is on the server (coupon dates and other server-side fields). */
    suspend fun fetchUserDataSnapshot(userId: String): Response<DocumentSnapshot> =
        userServices.fetchUserDocument(userId)

    /** The user's activation state as the user's document keeps it ("activationState"; null when unset). */
    suspend fun fetchActivationState(userId: String): Response<String?> =
        when (val response = userServices.fetchUserDocument(userId)) {
            is Response.Success -> Response.Success(response.data.getString("activationState"))
            is Response.Error -> response
        }

    /**
     * The fields of the signed-in user's document; the caller reads "perfectWeeks" from them. No
     * stored user is DataNotFound.
     */
    suspend fun fetchPerfectWeeks(): Response<Map<String, Any?>> {
        val user = getCurrentUser() ?: return Response.Error(Failure.DataNotFound())
        return when (val response = userServices.fetchUserDocument(user.userID)) {
            is Response.Success -> Response.Success(response.data.data ?: emptyMap())
            is Response.Error -> response
        }
    }

    /**
     * Reads the user's weights again after a data import (the import runs on the server). No file
     * names where the server keeps them apart from the user, so the stored user, which carries the
     * weights, is forgotten and read again by the next call.
     */
    suspend fun fetchWeightsRemoteValidated() {
        clearCache()
    }

    /** Forgets the user kept in memory, so the next read goes to Room. */
    fun clearCache() {
        cachedUser = null
    }

    /**
     * Reads the stored user again, replacing the copy kept in memory (after another screen or a
     * sync wrote it). With [userId] the stored user is answered only when it is that user (null
     * otherwise); [force] is accepted for the callers that pass it, the read always goes to Room.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun refreshUser(userId: String?, force: Boolean = false): User? {
        clearCache()
        val user = getLocalUser() ?: return null
        return if (userId == null || user.userID == userId) user else null
    }

    /**
     * The user a finished survey makes for the account [userId]: its answers (goal, weights, pace,
     * meals, the daily targets they give) as the user and its diet, written to the user's document
     * and stored in Room as the signed-in user. Answers that user, or Error when it can't be written.
     */
    suspend fun saveOnBoardingData(
        idUser: String,
        onBoardingUserLastData: OnBoardingUserLastData,
        isActiveData: Boolean,
        onBoardingCompleteData: OnBoardingCompleteData?,
    ): Response<User> = saveOnboardingData(idUser, onBoardingUserLastData, onBoardingCompleteData)

    /** [saveOnBoardingData] for the account a Google sign-up created (GoogleSignUpHandler). */
    suspend fun saveGoogleUser(
        userId: String,
        lastData: OnBoardingUserLastData,
        isActiveData: Boolean,
        completeData: OnBoardingCompleteData?,
    ): Response<User> = saveOnBoardingData(userId, lastData, isActiveData, completeData)

    /**
     * The onboarding's start check (OnboardingRouter): with a signed-in account, its survey answers are
     * saved as the user (saveOnboardingData); Success(true) then, Success(false) with no account, Error when the user can't be written.
     */
    suspend fun checkStartData(
        userData: OnBoardingUserLastData,
        goalData: OnBoardingCompleteData,
        notif0: Boolean,
        billingStatus: BillingStatus,
        notif1: Boolean,
    ): Response<Boolean> {
        val uid = userId.takeIf { it.isNotEmpty() } ?: return Response.Success(false)
        return when (val saved = saveOnboardingData(uid, userData, goalData)) {
            is Response.Success -> Response.Success(true)
            is Response.Error -> saved
        }
    }

    suspend fun saveOnboardingData(
        userId: String,
        lastData: OnBoardingUserLastData,
        completeData: OnBoardingCompleteData?,
    ): Response<User> = try {
        val personal = lastData.personalData
        val goal = when (personal.objectiveData.objective) {
            "build_muscle", "Ganar Peso" -> "Ganar Peso"
            "maintain_healthy_weight", "Mantener Peso" -> "Mantener Peso"
            else -> "Perder Peso"
        }
        val meals = completeData?.mealData?.let { m ->
            listOf(m.isBreakfastSelected, m.isSnackSelected, m.isLunchSelected, m.isSnack2Selected, m.isDinnerSelected)
                .withIndex().filter { it.value }.map { it.index }
        }?.takeIf { it.isNotEmpty() } ?: listOf(MealType.BREAKFAST.value, MealType.LUNCH.value, MealType.DINNER.value)
        val targets = lastData.buildTargetCaloriesAndMacros(AppContextProvider.getAppContext(), completeData?.typeOfDiet)
        val now = Date()
        val diet = Diet(
            now, personal.objectiveData.useCase == "planner", false, completeData?.suggestionType?.toIntOrNull() ?: 0, false,
            meals.size, goal, lastData.goalWeight, personal.actualWeightInKG, lastData.velocity, ArrayList(meals),
            arrayListOf(), completeData?.mealVariety, now,
        )
        val calories = CaloriesAndMacrosPreferences.dummyCaloriesPreferences.copy(
            baseCalories = targets.calories, macrosDistributionType = completeData?.typeOfDiet ?: "Recomendada",
            caloriesGoal = targets.calories, proteinsGoal = targets.grProteinActualWeight, carbsGoal = targets.grCarbs,
            fatsGoal = targets.grFat, weightForCaloriesCalculation = personal.actualWeightInKG,
        )
        val account = FirebaseAuth.getInstance().currentUser
        val user = User(
            userId, personal.name, personal.email.ifEmpty { account?.email.orEmpty() }, personal.birthday ?: now, personal.height,
            personal.gender, personal.countrySelected, personal.pictureURL, false, false, now, personal.language,
            lastData.scaleData.foodData.databaseLanguage ?: personal.language, diet,
            useCase = personal.objectiveData.useCase,
            preferences = Preferences.preferencesDummy.copy(uid = userId, caloriesAndMacrosPreference = calories),
        )
        saveUser(user)
        withContext(Dispatchers.IO) {
            FirebaseFirestore.getInstance().collection(UserServices.USERS_COLLECTION).document(userId)
                .set(user, SetOptions.merge()).await()
        }
        Response.Success(user)
    } catch (e: Exception) {
        Response.Error(e)
    }

    /** The planner type the user's document names ("tipoPlanner"; 0 when it names none). */
    suspend fun fetchUserPlan(userId: String?): Response<Int> {
        val id = userId ?: getCurrentUser()?.userID ?: return Response.Error(Failure.DataNotFound())
        return when (val response = userServices.fetchUserDocument(id)) {
            is Response.Success -> Response.Success(response.data.get(PLAN_FIELD)?.toString()?.toIntOrNull() ?: 0)
            is Response.Error -> response
        }
    }

    /** Writes the planner type [plan] to the user's document ("tipoPlanner"; null empties it). */
    suspend fun savePlan(plan: Int?): Response<Boolean> {
        val user = getCurrentUser() ?: return Response.Error(Failure.DataNotFound())
        return userServices.updateFieldUserInFirebase(user.userID, PLAN_FIELD, plan)
    }

    /** The fields of the user's document ([userId], the signed-in user's when null). */
    suspend fun loadUser(userId: String?): Response<HashMap<String, Any?>> {
        val id = userId ?: getCurrentUser()?.userID ?: return Response.Error(Failure.DataNotFound())
        return when (val response = userServices.fetchUserDocument(id)) {
            is Response.Success -> Response.Success(HashMap(response.data.data ?: emptyMap()))
            is Response.Error -> response
        }
    }

    /** Deletes the user's document and, once that is done, what this device holds of the user. */
    suspend fun deleteProfile(userId: String?): Response<Boolean> {
        val id = userId ?: getCurrentUser()?.userID ?: return Response.Error(Failure.DataNotFound())
        val deleted = userServices.deleteUserDocument(id)
        if (deleted is Response.Success) {
            withContext(Dispatchers.IO) { database.clearAllTables() }
            clearCache()
        }
        return deleted
    }

    /** Sets the stored user's name and picture, on the device and on the user's document. */
    suspend fun updateUserProfile(name: String, pictureUrl: String?): Response<Boolean> {
        val userModel = withContext(Dispatchers.IO) { localDataSource.loadUserModel() } ?: return Response.Error(Failure.DataNotFound())
        val fields = hashMapOf<String, Any>("nombre" to name)
        if (pictureUrl != null) fields["urlFoto"] = pictureUrl
        withContext(Dispatchers.IO) {
            localDataSource.updateUserModel(userModel.copy(name = name, linkProfileImage = pictureUrl ?: userModel.linkProfileImage))
        }
        clearCache()
        return updateUserFields(fields, true)
    }

    /**
     * Stores a whole user on the device: the user, its [preferences] and [weights] and the [premium]
     * mark (kept on the device only); unless [synced], the selected [meals] go to the user's
     * document, and for a [newUser] the registration fields (name, e-mail, registration date, the
     * app's [versionCode]).
     */
    suspend fun saveAll(
        user: User,
        preferences: Preferences?,
        premium: Boolean,
        weights: List<Weight>?,
        newUser: Boolean,
        versionCode: String?,
        meals: List<String>?,
        synced: Boolean,
    ): Response<Boolean> {
        if (preferences != null) user.preferences = preferences
        if (weights != null) user.weights = ArrayList(weights)
        user.isPremium = premium
        saveUser(user)
        weights?.forEach { saveWeight(it) }
        if (synced) return Response.Success(true)
        val fields = hashMapOf<String, Any>()
        if (meals != null) fields["selectedMeals"] = ArrayList(meals)
        if (newUser) {
            fields["nombre"] = user.name
            fields["correo"] = user.email
            fields["fechaRegistro"] = Date()
            if (versionCode != null) fields["androidAccountCreationVersionCode"] = versionCode
        }
        return updateUserFields(fields, true)
    }

    /** The stored user read again in full (weights, measures, preferences) from Room. */
    suspend fun loadAll(): Response<User> {
        clearCache()
        return getLocalUser()?.let { Response.Success(it) } ?: Response.Error(Failure.DataNotFound())
    }

    private suspend fun updateRemoteFields(userId: String, fields: Map<String, Any?>) {
        withContext(Dispatchers.IO) {
            fields.forEach { (field, value) ->
                if (userServices.updateFieldUserInFirebase(userId, field, value) is Response.Error) {
                    throw IllegalStateException("Could not write field $field")
                }
            }
        }
    }

    companion object {
        const val PLAN_FIELD = "tipoPlanner"
    }

    /**
     * Stores the [weights] imported from the health app [app] ([saveWeight] each); the first
     * failure ends the import.
     */
    suspend fun importData(weights: List<Weight>, app: String): Response<Boolean> {
        for (weight in weights) {
            val saved = saveWeight(weight.apply { source = app })
            if (saved is Response.Error) return saved
        }
        return Response.Success(true)
    }

    /**
     * The weights the user's document keeps on the server (its "weights" field, the form
     * RegularItemsFacade.syncWeights writes); none when the field is missing.
     */
    suspend fun getWeights(): Response<List<Weight>> {
        val user = getCurrentUser() ?: return Response.Error(Failure.DataNotFound())
        return when (val response = userServices.fetchUserDocument(user.userID)) {
            is Response.Success -> Response.Success((response.data.get("weights") as? List<*>).orEmpty().mapNotNull { entry ->
                val fields = entry as? Map<*, *> ?: return@mapNotNull null
                val date = when (val d = fields["registrationDateUTC"]) {
                    is com.google.firebase.Timestamp -> d.toDate()
                    is Date -> d
                    else -> Date()
                }
                Weight(fields["uid"]?.toString() ?: "", (fields["value"] as? Number)?.toDouble(), date, arrayListOf(),
                    fields["source"]?.toString() ?: "draleto")
            })
            is Response.Error -> response
        }
    }

    /** Writes every stored weight of the user (Room) to the user's document's "weights" field. */
    suspend fun uploadWeights(): Response<Boolean> {
        val user = getCurrentUser() ?: return Response.Error(Failure.DataNotFound())
        return userServices.updateFieldUserInFirebase(user.userID, "weights", weightFields(user.weightsWithValue))
    }

    /**
     * Adds the latest stored weight of the user [userId] to the weights the user's document keeps
     * (in place of one with its uid).
     */
    suspend fun uploadWeight(userId: String): Response<Boolean> {
        val user = getCurrentUser()?.takeIf { it.userID == userId } ?: return Response.Error(Failure.DataNotFound())
        val latest = user.weightsWithValue.maxByOrNull { it.registrationDateUTC } ?: return Response.Success(false)
        val remote = when (val fetched = getWeights()) {
            is Response.Success -> fetched.data.filter { it.uid != latest.uid }
            is Response.Error -> return fetched
        }
        return userServices.updateFieldUserInFirebase(userId, "weights", weightFields(remote + latest))
    }

    private fun weightFields(weights: List<Weight>): ArrayList<HashMap<String, Any?>> = ArrayList(weights.map { weight ->
        hashMapOf("uid" to weight.uid, "value" to weight.value, "registrationDateUTC" to weight.registrationDateUTC,
            "source" to weight.source)
    })
}
