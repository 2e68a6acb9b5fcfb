/*
 * Copies one user document from Firestore into the locally stored user record and the session
 * preferences, then reports the result on the producer channel given to the constructor. `sync`
 * works in a fixed order. It reads each key and gives defaults for missing values, then builds a
 * `DietModel` and sets it on the passed-in user. Next it merges everything into a copy of the
 * current local user and saves it. Last, it rebuilds the calorie, exercise, water, metric and fast
 * preferences, but only if session preferences already exist. A caught exception sends `null` on
 * the channel instead of `true`, and any writes made before the throw stay in place.
 */
package app.sync

import Vb.l
import com.google.firebase.firestore.DocumentSnapshot as m_2
import android.util.Log
import app.locale.ExerciseLevel
import app.locale.OnboardingConstants
import app.locale.OnboardingDataHolder
import app.util.dates.DateUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.data.local.models.CaloriesAndMacrosPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DietModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.ExercisePreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.FastPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.MetricPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.PerfectWeek
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WaterPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.shoppingList.ShoppingListModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.MealProportions
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.WaterPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.mealProportionsEnabled
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.planner.dataclass.ShortCut
import com.google.firebase.Timestamp as r_2
import yb.b_2
import kotlinx.coroutines.channels.SendChannel as u_2
import kotlinx.coroutines.channels.ProducerScope as v_2
import kotlin.math.abs

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * `user` supplies values the document does not: `id`, `isPremium` and the Firebase and purchase
 * tokens. `callback` is cast to a send channel so that `sync` can emit its single outcome.
 */
class RealtimeUserSyncer(
    private val document: m_2,
    private val repository: DailyRecordSyncRepository,
    private val user: UserModel,
    private val callback: v_2<Boolean?>
) {

    /**
     * Runs on the caller's thread and calls the repository's storage methods directly. The user
     * record is saved before the preferences. If a preference step then throws, the saved user
     * stays and the channel still gets `null`.
     */
    fun sync() {
        try {
            // Calories Preferences
            val calBase = document.d("calBase")?.toString()?.toDouble() ?: 0.0
            
            // A missing goal becomes an empty string. The `when` below has no branch for it, so it
            // throws.
            val objetivo = document.d("objetivo")?.toString() ?: ""
            
            // Only the lose-weight goal makes the percentage negative. A stored 15 or -15 gives
            // -15 for `LOSE_WEIGHT`, and 15 for gain or maintain.
            val deficitPorcentaje = when(objetivo){
                OnboardingConstants.GAIN_WEIGHT.value -> {abs(document.d("deficitPorcentaje")?.toString()?.toDouble() ?: 0.0)}
                OnboardingConstants.LOSE_WEIGHT.value -> {abs(document.d("deficitPorcentaje")?.toString()?.toDouble() ?: 0.0)*-1}
                OnboardingConstants.MAINTAIN_WEIGHT.value -> {abs(document.d("deficitPorcentaje")?.toString()?.toDouble() ?: 0.0)}
                else -> {
                    // Throwing here aborts the sync before anything has been written, and the
                    // catch sends `null`.
                    throw Failure.InconsistentData()
                }
            }
            
            val calTarget = document.d("calTarget")?.toString()?.toDouble() ?: 0.0
            // A missing diet type is kept as the text "0" rather than as an empty value.
            val tipoDieta = (document.d("tipoDieta") ?: 0).toString()
            // `toBoolean` is true only for the text "true" in any letter case. Every other value,
            // including 1, gives false.
            val isAutomaticCaloriesAdjustmentEnabled = document.d("isAutomaticCaloriesAdjustmentEnabled")?.toString()?.toBoolean() ?: false
            
            // Timestamps
            val fechaRegistroTimestamp = document.d("fechaRegistro") as? r_2
            // Falls back to the creation timestamp. If both timestamps are missing this is `null`,
            // and the `!!` in the `DietModel` call throws.
            val fechaRegistro = fechaRegistroTimestamp?.toDate() 
                ?: (document.d("fechaCreacion") as? r_2)?.toDate() 

            val planificador = document.d("planificador")?.toString()?.toBoolean() ?: false
            val tipoPlanner = document.d("tipoPlanner")?.toString()?.toInt() ?: 0
            val medidasCaseras = document.d("medidasCaseras")?.toString()?.toBoolean() ?: false
            // Defaults to 3 meals. This count only decides meal types when neither the document
            // nor the local diet provides a list.
            val cantMeals = document.d("cantMeals")?.toString()?.toInt() ?: 3
            val pesoMeta = document.d("pesoMeta")?.toString()?.toDouble() ?: 0.0
            val pesoInicial = document.d("pesoInicial")?.toString()?.toDouble() ?: 0.0
            
            // The safe cast means only a real Boolean `true` counts; the text "true" does not.
            val goldMedal = document.d("goldMedal") as? Boolean ?: false
            // A gold medal sets all three medal flags, each through its own edit and apply. A
            // false value never clears flags that were set before.
            if (goldMedal){
                repository.sharedPreferences.getPreferences().edit().putBoolean("GOLD_MEDAL",true).apply()
                repository.sharedPreferences.getPreferences().edit().putBoolean("SILVER_MEDAL",true).apply()
                repository.sharedPreferences.getPreferences().edit().putBoolean("BRONZE_MEDAL",true).apply()
            }
            
            // Kept as an untyped value and turned into text only when the `DietModel` is built.
            val velocidad = document.d("velocidad") ?: OnboardingDataHolder.RECOMMENDED.value
            
            // The cast does not check element types, so wrong-shaped entries only fail later,
            // inside `MealProportions`.
            val mealProportionsData = document.d("mealProportions") as? List<HashMap<String, Any>>
            println("mealProportions $mealProportionsData")
            
            // Intentar recuperar selectedMeals
            var mealTypeInt = document.d("selectedMeals") as? List<*>
            
            // Each element of a present list is parsed as an Int, so "2" and 2 both give 2. The
            // `run` block runs only when the list is absent.
            val selectMealTypes = mealTypeInt?.map { it.toString().toInt() } ?: run {
                val localUser = repository.userLocalRepository.getCurrentUser()
                val localDiet = localUser?.dietModel
                // `mealTypeInt` is always null inside this block, so the test comes down to
                // whether a local diet exists. If it does, its meal types are reused.
                if (mealTypeInt == null && localUser?.dietModel != null) {
                    localDiet?.selectMealTypes ?: emptyList()
                } else {
                    // Maps the meal count to meal-type indexes. For example, 4 gives [0,1,2,4],
                    // and any count other than 2 to 5 gives the 3-meal set.
                    when(cantMeals){
                        2 -> listOf(0,2)
                        3 -> listOf(0,2,4)
                        4 -> listOf(0,1,2,4)
                        5 -> listOf(0,1,2,3,4)
                        else ->  listOf(0,2,4)
                    }
                }
            }
            val mealVarietyLevel = document.d("mealVarietyLevel") as? String
            // Without stored proportions, defaults are built from the meal types chosen above.
            // That is why `selectMealTypes` must be resolved first.
            val mealProportions = if (mealProportionsData == null) {
                MealProportions.fetchArrayMealProportionsByDefaultValues(selectMealTypes, null, repository.context)
            } else {
                MealProportions.fetchMealProportionsFromHashMap(mealProportionsData, repository.context)
            }
            // Leer la fecha de inicio de fase UTC desde Firebasado
            val phaseStartDateUTC = document.d("phaseStartDateUTC") as? r_2
            // Stays null when the key is missing or does not hold a timestamp.
            val phaseStartDateFromFirebase = phaseStartDateUTC?.toDate()

            // The third argument is always false.
            val dietModel = DietModel(
                fechaRegistro!!,
                planificador,
                false,
                tipoPlanner,
                medidasCaseras,
                cantMeals,
                objetivo,
                pesoMeta,
                pesoInicial,
                velocidad.toString(),
                mealProportions.mealProportionsEnabled(),
                mealProportions,
                mealVarietyLevel,
                phaseStartDateFromFirebase
            )
            println("DietModel ${dietModel.mealProportions}")
            
            // The cast is unchecked on element type. A value that is not an `ArrayList` throws and
            // aborts the sync.
            val interestsFoods = if (document.b("interestsFoods")) {
                document.d("interestsFoods") as ArrayList<Int>
            }else{
                ArrayList()
            }
            val interestsActivities = if (document.b("interestsActivities")) {
                document.d("interestsActivities") as ArrayList<Int>
            }else{
                ArrayList()
            }
            
            // User info
            val userName = document.d("nombre")?.toString() ?: ""
            
            
            val userEmail = document.d("correo")?.toString() ?: ""
            
            
            // A missing birth date becomes the current time.
            val userBirthDate = (document.d("fechaNacimiento") as? r_2)?.toDate() ?: Date()
            // A missing or non-text value turns into the literal text "null", and that is what
            // reaches `linkProfileImage`.
            val photoURL = (document.d("urlFoto") as? String).toString()
            Log.d("fetchUserFromFirebaseRealTime_goto",photoURL.toString())
            // Double and Long values are truncated, so 170.9 gives 170. Any other value is parsed
            // as integer text, and a missing value gives 0.
            val userHeight = when(val h = document.d("altura")) {
                is Double -> h.toInt()
                is Long -> h.toInt()
                else -> h?.toString()?.toInt() ?: 0
            }
            
            val userSex = document.d("sexo")?.toString() ?: ""
            val assistant = document.d("freelancer")?.toString()?.toBoolean() ?: false
            val userCountry = document.d("pais")?.toString() ?: ""
            // Unlike `fechaRegistro`, which can end up null, this date falls back to the current
            // time.
            val creationDate = (document.d("fechaCreacion") as? r_2)?.toDate() ?: Date()
            val userImageProfile = document.d("description") as? String
            val instagramURL = document.d("urlInstagram") as? String
            val tiktok = document.d("urlTiktok") as? String
            val youtube = document.d("urlYoutube") as? String
            val facebook = document.d("urlFacebook") as? String
            
            // Profile plans and planners
            val profilePlans = (document.d("availablePlannerFoodIds") as? List<*>)
                ?.map { it.toString() } 
                ?: emptyList()
            
            // These stay raw lists here and are turned into strings inside the user copy below.
            val breakfastPlannerFoods = document.d("availableBreakfastPlannerFoods") as? List<*>
            val midMorningPlannerFoods = document.d("availableMidMorningPlannerFoods") as? List<*>
            val lunchPlannerFoods = document.d("availableLunchPlannerFoods") as? List<*>
            val midAfternoonPlannerFoods = document.d("availableMidAfternoonPlannerFoods") as? List<*>
            val dinnerPlannerFoods = document.d("availableDinnerPlannerFoods") as? List<*>
            
            // A missing value becomes an empty string, so the empty check falls back to the
            // stored app language.
            val languagePre = document.d("language")?.toString() ?: ""
            var appLanguagePre = if (languagePre.isEmpty()) {
                repository.sharedPreferences.getAppLanguage() 
            } else {
                languagePre
            }
            val sharedPreferences = repository.sharedPreferences
            // The language is uppercased and resolved before it is stored. The user copy reads it
            // back, so `appLanguage` holds the resolved value, not the document text.
            sharedPreferences.setAppLanguage(
                repository.draletoUtils.resolveLanguage(
                appLanguagePre.uppercase(),repository.context)
            )
            Log.d("languageRealTime",appLanguagePre)
            Log.d("sharedPreferences.appLanguage",sharedPreferences.getAppLanguage().toString())
            
            // With no database language in the document, the resolved app language stored just
            // above is used.
            val databaseLanguage = document.d("databaseLanguage") as? String ?: sharedPreferences.getAppLanguage()
            
            // The referral ID always comes from the local user and never from the document.
            val referralID = repository.userLocalRepository.getCurrentUser()?.referralID ?: ""
            
            val shoppingListCurrent = repository.userLocalRepository.getCurrentUser()?.shoppingList 
            // Only when no local shopping list exists is a new one created. It starts now and ends
            // at `DateUtils.addWeekDays(7, ...)`.
            val shoppingList = if (shoppingListCurrent == null){
                val startDate: Date = Date()
                val endDate: Date = DateUtils.addWeekDays(7, Date())
                ShoppingListModel(false, startDate, endDate)
            }else{
                shoppingListCurrent
            }
            
            // This changes the caller's `user` object, and the change stays even if a later step
            // fails.
            user.dietModel = dietModel
            val planSyncReference = document.d("planSyncReference") as? l
            // Empty when the key is missing or holds a value that is not an `l`.
            val planSyncId = planSyncReference?.f() ?: ""
            
            //Shortcus
            val shortcuts = document.d("shortcuts") as? ArrayList<*>
            val nonNullShortCuts = ShortCut.createShortCuts(repository.context, shortcuts)
            
            val isCopyFromYesterdayEnabled = document.d("isCopyFromYesterdayEnabled")?.toString()?.toBoolean() ?: false
            
            val isServingsAdjustmentEnabled = document.d("isServingsAdjustmentEnabled")?.toString()?.toBoolean() ?: false

            // Any numeric type, Long included, is converted to Int; other values yield null.
            val iOSAccountCreationBuild = (document.d("iOSAccountCreationBuild") as? Number)?.toInt()
            val androidAccountCreationVersionCode = (document.d("androidAccountCreationVersionCode") as? Number)?.toInt()
            val useCase = document.d("useCase") as? String
            
            // A missing key gives the text "null", and `toIntOrNull` turns it into 0. Non-integer
            // text also gives 0, while "2" gives 2.
            val mealVersion = document.d("mealVersion").toString().toIntOrNull() ?: 0
            
            // Uses a hard cast. A missing or non-list value throws, but only this value falls back
            // to an empty list; the sync continues.
            val usedFeatures = try {
                (document.d("usedFeatures") as List<*>).map { it.toString() }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList<String>()
            }
            val perfectWeeks = document.d("perfectWeeks") as? List<HashMap<String, Any>>
            
            
            val lastPurchaseDate = (document.d("lastPurchaseDate") as? r_2)?.toDate()
            Log.d("usedfeatures","usedfeatures $usedFeatures")
            
            // Obtener el orden de las cards de progreso desde Firebasado
            val progressCardsOrderList = document.d("progressCardsOrder") as? List<*>
            // Unlike the other lists, a missing order stays null instead of becoming empty.
            val progressCardsOrder = progressCardsOrderList?.map { it.toString() }
            
            
            // Written before the user update, so it stays even if that update fails.
            repository.sharedPreferences.setMealVersion(mealVersion)
            
            // Throws if there is no local user. `copy` keeps every field not listed. Premium
            // status and tokens come from `user`, not the document. The planner filter keeps the
            // local selection and uses `profilePlans` only when that selection is null.
            val userModel = repository.userLocalRepository.getCurrentUser()!!.copy(
                id = user.id,
                name = userName,
                email = userEmail,
                birthDate = userBirthDate,
                height = userHeight,
                sex = userSex,
                country = userCountry,
                linkProfileImage = photoURL,
                isAssistant = assistant,
                isPremium = user.isPremium,
                dateRegister = creationDate,
                appLanguage = sharedPreferences.getAppLanguage(),
                databaseLanguage = databaseLanguage,
                dietModel = dietModel,
                interestsFoods = interestsFoods,
                interestsActivities = interestsActivities,
                repetitiveMeal = repository.userLocalRepository.getCurrentUser()?.repetitiveMeal ?: arrayListOf(),
                userImageProfile = userImageProfile,
                instagramURL = instagramURL,
                tiktok = tiktok,
                youtube = youtube,
                facebook = facebook,
                profilePlans = profilePlans,
                availableBreakfastPlannerFoods = breakfastPlannerFoods?.map { it.toString() } ?: emptyList(),
                availableMidMorningPlannerFoods = midMorningPlannerFoods?.map { it.toString() } ?: emptyList(),
                availableLunchPlannerFoods = lunchPlannerFoods?.map { it.toString() } ?: emptyList(),
                availableMidAfternoonPlannerFoods = midAfternoonPlannerFoods?.map { it.toString() } ?: emptyList(),
                availableDinnerPlannerFoods = dinnerPlannerFoods?.map { it.toString() } ?: emptyList(),
                selectedPlannerFoodsToFilter = repository.userLocalRepository.getCurrentUser()?.selectedPlannerFoodsToFilter ?: profilePlans,
                shoppingList = shoppingList,
                firebaseToken = user.firebaseToken,
                purchaseToken = user.purchaseToken,
                referralID = referralID,
                planSyncReferenceID = planSyncId,
                shortCuts = nonNullShortCuts,
                useCase = useCase,
                android_AccountCreationVersionCode = androidAccountCreationVersionCode,
                iOs_AccountCreationBuild = iOSAccountCreationBuild,
                usedFeatures = usedFeatures,
                perfectWeeks = PerfectWeek.fetchPerfectWeeksFromHashMap(perfectWeeks),
                lastPurchaseDate = lastPurchaseDate,
                progressCardsOrder = progressCardsOrder
            )
            Log.d("UPDATEUSER","firebasado ${userModel.databaseLanguage}")
            
            println("PERFECT WEEK TO UPDATE ${userModel.perfectWeeks?.map { it.startDateCurrentLocal }}")
            // After this call the user record is saved, whatever happens to the preferences below.
            repository.userLocalRepository.updateUserModel(userModel)
            println("Se actualizo la persona exitosamente realTime")
            
            // Macros y otros
            val grProt = document.d("grProt")?.toString()?.toDouble() ?: 0.0
            val grCarb = document.d("grCarb")?.toString()?.toDouble() ?: 0.0
            val grFat = document.d("grFat")?.toString()?.toDouble() ?: 0.0
            val pesoCalculo = document.d("pesoCalculo")?.toString()?.toDouble() ?: 0.0
            
            // A missing exercise setting becomes the text of `ExerciseLevel.EASY`.
            val ejercicioConfig = (document.d("ejercicioConfig") ?: ExerciseLevel.EASY.value).toString()
            // Any non-zero integer turns automatic exercise adjustment on; for example, 2 gives
            // true, and 0 or a missing key gives false.
            val pesas = (document.d("pesas")?.toString()?.toInt() ?: 0) != 0
            val nivelActividadFisica = document.d("nivelActividadFisica")?.toString()?.toInt() ?: 0
            
            // Leer tipo de sincronización de salud
            val healthSyncType = document.d("healthSyncType")?.toString()
            
            // If no session preferences are stored, the whole preferences block is skipped and the
            // channel still receives `true`.
            val sessionPreferences =  repository.userSessionRepository.fetchPreferences()
            
            sessionPreferences?.let { preferences ->
                
                val caloriesAndMacrosModel = CaloriesAndMacrosPreferencesModel(
                    caloriesBase = calBase,
                    deficitPercentage = deficitPorcentaje,
                    dietType = tipoDieta,
                    calTarget = calTarget,
                    proteinsGram = grProt,
                    carbsGram = grCarb,
                    fatGram = grFat,
                    isAutomaticCaloriesAdjustmentEnabled = isAutomaticCaloriesAdjustmentEnabled,
                    lastAutomaticCaloriesAdjustmentDate = preferences.caloriesAndMacrosPreferencesModel.lastAutomaticCaloriesAdjustmentDate,
                    calculatedWeight = pesoCalculo,
                    isCopyFromYesterdayEnabled = isCopyFromYesterdayEnabled,
                    isServingsAdjustmentEnabled = isServingsAdjustmentEnabled
                )
                
                val exercisePreferences = ExercisePreferencesModel(
                    exerciseConfiguration = ejercicioConfig,
                    activityLevel = nivelActividadFisica,
                    automaticExerciseCaloriesAdjustment = pesas,
                    healthSyncType = healthSyncType
                )
                
               val waterPrefencesToUpdate =  preferences.waterPreferences
                val selectedContainerType = document.d("selectedContainerType")?.toString()
                // "glass" maps to 0 and "bottle" to 1. Any other value keeps the stored type, or 0
                // when none is stored.
                val selectedContainerContainerType =
                    if (selectedContainerType == "glass") 0
                    else if (selectedContainerType == "bottle") 1
                    else waterPrefencesToUpdate?.selectedContainerType ?: 0
                
                // The fallback order is the document, then the stored millilitres, then 250. For
                // example, a document value of 0.33 becomes 330 below, while a stored 250.0 passes
                // through unchanged.
                val selectedContainerVolume = document.d("selectedContainerVolume")?.toString()?.toDouble() ?: waterPrefencesToUpdate?.selectedContainerVolumeMl ?: 250.00
                
                // Only a volume read from the document is scaled to millilitres
                val selectedContainerVolumeInMl =
                    if (document.d("selectedContainerVolume")?.toString()?.toDouble() != null) selectedContainerVolume*1000 else selectedContainerVolume
                
                // A hard cast: a value that is not a `HashMap` throws here, unlike the safe cast
                // used for fast preferences.
                val metricPreferences = MetricPreferencesModel.createMetricPreferencesModelWithDoc(document.f() as HashMap<String,Any> )
                
                // Parsing through Double lets "8.0" become 8. Without a document value it uses the
                // stored count, and without that it computes one from unit, sex, activity level
                // and weight.
                val selectedNumberContainers = document.d("selectedNumberOfContainers")?.toString()?.toDouble()?.toInt()
                    ?: waterPrefencesToUpdate?.selectedNumberOfContainers
                    ?: WaterPreferences.fetchNumberOfContainers(
                        massVolumeUnit = metricPreferences.massVolumeUnit,
                        context = repository.context,
                        sex = userSex,
                        physicalActivity = nivelActividadFisica,
                        weight = pesoCalculo
                    )
                
                // The default container values are always kept from the stored water preferences.
                // Only the selected container values come from the document.
                val waterPrefencesModel = WaterPreferencesModel(
                    defaultContainerType = waterPrefencesToUpdate?.defaultContainerType ?: 0,
                    defaultContainerVolumeMl = waterPrefencesToUpdate?.defaultContainerVolumeInMl ?: 250.00,
                    defaultNumberContainers = waterPrefencesToUpdate?.defaultNumberOfContainers ?: WaterPreferences.fetchNumberOfContainers(
                        massVolumeUnit = metricPreferences.massVolumeUnit,
                        context = repository.context,
                        sex = userSex,
                        physicalActivity = nivelActividadFisica,
                        weight = pesoCalculo
                    ),
                    selectedContainerType = selectedContainerContainerType,
                    selectedContainerVolumeMl = selectedContainerVolumeInMl,
                    selectedNumberOfContainers = selectedNumberContainers
                )
                
                // Uses a safe cast, so a map of another type passes null to
                // `fetchFastFromDocument` instead of throwing.
                val fastPrefencesModel = FastPreferencesModel.fetchFastFromDocument(document.f() as? HashMap<String,Any>)
                
                // Preferences are fetched again, and `copy` keeps every field not listed. If this
                // second fetch returns null, nothing is written.
                val newPreferences = repository.userSessionRepository.fetchPreferences()?.copy(
                    id = user.id,
                    waterPreferences = waterPrefencesModel,
                    caloriesAndMacrosPreferencesModel = caloriesAndMacrosModel,
                    exercisePreferencesModel = exercisePreferences,
                    metricPreferencesModel = metricPreferences,
                    fastPreferences = fastPrefencesModel
                )
                println("fastPrefencesModel $fastPrefencesModel")
                if (newPreferences != null) {
                    repository.userSessionRepository.updatePreferencesBlockingIO(newPreferences)
                }
                // Printed even when no preferences were written.
                println("Se ACTUALIZO las preferencias de calorias y macros correctamente REAL TIME")
            }

            (callback as u_2<Boolean?>).trySend(true)

        } catch (e: Exception) {
            // Writes made before the exception, such as medals, language, meal version or the user
            // record, are not undone. The `null` sent next tells the collector the sync failed.
            Log.e("Firebasado", "fail user", e)
            b_2.a().b(e)
            (callback as u_2<Boolean?>).trySend(null)
        }
    }
}
