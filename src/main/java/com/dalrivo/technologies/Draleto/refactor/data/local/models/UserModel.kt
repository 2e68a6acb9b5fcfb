package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import com.dalrivo.technologies.Draleto.refactor.data.local.models.shoppingList.ShoppingListModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Medal
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.ZalreTec
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.ShortCut
import java.io.Serializable
import java.util.Date

/**
 * The stored user row (table UserModel). The property names are those the sync code copies by;
 * the columns carry the names of User's properties (sex is the column "gender", linkProfileImage
 * "pictureURL", isAssistant "isFreelancer", dateRegister "accountCreationDate", appLanguage
 * "language", userImageProfile "description", profilePlans "selectedPlannerFoods", ...).
 */
@Keep
data class UserModel(
    val id: String,
    val name: String,
    val email: String,
    val birthDate: Date,
    val height: Int,
    val sex: String,
    val country: String,
    val linkProfileImage: String,
    val isAssistant: Boolean,
    val isPremium: Boolean,
    val dateRegister: Date,
    val appLanguage: String,
    val databaseLanguage: String,
    var dietModel: DietModel,
    val interestsFoods: List<Int>,
    val interestsActivities: List<Int>,
    val repetitiveMeal: List<RepetitiveMealModel>,
    val userImageProfile: String?,
    val instagramURL: String?,
    val tiktok: String?,
    val youtube: String?,
    val facebook: String?,
    val profilePlans: List<String>,
    val availableBreakfastPlannerFoods: List<String>,
    val availableMidMorningPlannerFoods: List<String>,
    val availableLunchPlannerFoods: List<String>,
    val availableMidAfternoonPlannerFoods: List<String>,
    val availableDinnerPlannerFoods: List<String>,
    val selectedPlannerFoodsToFilter: List<String>,
    val shoppingList: ShoppingListModel,
    val firebaseToken: List<String>,
    val purchaseToken: List<String>,
    val referralID: String,
    var lastBackupDate: Date?,
    val planSyncReferenceID: String,
    val shortCuts: List<ShortCut>?,
    val useCase: String?,
    val activationState: String?,
    val android_AccountCreationVersionCode: Int?,
    val iOs_AccountCreationBuild: Int?,
    val usedFeatures: List<String>?,
    val perfectWeeks: List<PerfectWeek>?,
    val lastPurchaseDate: Date?,
    val progressCardsOrder: List<String>?
) : Serializable {

    /** The user's document id, the same value as [id]. */
    val userID: String
        get() = id

    /** The user as the screens see it, with the related rows the caller loaded. */
    fun toUser(
        weights: List<Weight> = emptyList(),
        preferences: Preferences? = null,
        bodyMeasures: List<ZalreTec> = emptyList(),
        medals: List<Medal> = emptyList()
    ): User = User(
        id = id,
        name = name,
        email = email,
        birthday = birthDate,
        height = height,
        gender = sex,
        country = country,
        pictureURL = linkProfileImage,
        isFreelancer = isAssistant,
        isPremium = isPremium,
        accountCreationDate = dateRegister,
        language = appLanguage,
        databaseLanguage = databaseLanguage,
        diet = dietModel.toDiet(),
        interestFood = ArrayList(interestsFoods),
        interestActivities = ArrayList(interestsActivities),
        repetitiveMeal = ArrayList(repetitiveMeal.map { it.toRepetitiveMeals() }),
        description = userImageProfile,
        urlInstagram = instagramURL,
        urlTiktok = tiktok,
        urlYoutube = youtube,
        urlFacebook = facebook,
        selectedPlannerFoods = ArrayList(profilePlans),
        selectedPlannerFoodsBreakfast = ArrayList(availableBreakfastPlannerFoods),
        selectedPlannerFoodsMidMorning = ArrayList(availableMidMorningPlannerFoods),
        selectedPlannerFoodsLunch = ArrayList(availableLunchPlannerFoods),
        selectedPlannerFoodsMidAfternoon = ArrayList(availableMidAfternoonPlannerFoods),
        selectedPlannerFoodsDinner = ArrayList(availableDinnerPlannerFoods),
        selectedPlannerFoodToFilter = ArrayList(selectedPlannerFoodsToFilter),
        shoppingList = shoppingList.toShoppingList(),
        firebaseToken = ArrayList(firebaseToken),
        referralID = referralID,
        lastDailyRecordsBackupDate = lastBackupDate,
        planSyncID = planSyncReferenceID,
        useCase = useCase,
        activationState = activationState,
        androidAccountCreationVersionCode = android_AccountCreationVersionCode,
        iOSAccountCreationBuild = iOs_AccountCreationBuild,
        usedFeatures = usedFeatures,
        perfectWeeks = perfectWeeks,
        lastPurchaseDate = lastPurchaseDate,
        progressCardsOrder = progressCardsOrder,
        preferences = preferences,
        weights = ArrayList(weights),
        bodyMeasures = ArrayList(bodyMeasures),
        medals = ArrayList(medals),
        shortCuts = shortCuts
    )
}
