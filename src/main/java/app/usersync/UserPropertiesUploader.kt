/*
 * Builds a property map describing the current user and uploads it, but only when a daily record
 * for the current date can be loaded. `upload` first fetches today's record and the analytics
 * instance id, then reads medal flags from the primary preferences store. It then assembles one
 * ordered map from the `User` profile, its nested preferences, computed energy figures, device and
 * locale data and local settings. Optional entries are added only when their source is non-null.
 * The finished map goes to the properties repository in a single call.
 */
package app.usersync

import android.os.Build
import app.data.preferences.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.local.models.FastPreferencesModel
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.CaloriesAndMacrosPreferences
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.MedalParameter
import kotlinx.coroutines.tasks.await
import java.time.ZoneId
import java.util.Date

/**
 * Holds a sync manager for repositories, context and utilities, plus the user snapshot and local
 * preferences; every value sent comes from these three, from the Firebase singletons or from the
 * system.
 */
class UserPropertiesUploader(private val syncManager: DarkThemeInitializer, private val user: User, private val localPreferences: AppPreferences) {

    /**
     * Suspends twice before building anything: once in the repository lookup and once awaiting the
     * analytics instance id. A failed instance-id task throws from `await`, so nothing is uploaded
     * in that case.
     */
    suspend fun upload() {
        // `Date()` is the current instant; which stored record it matches is decided by the
        // repository.
        val response = syncManager.dailyRecordRepository.getDailyRecordByDate(Date())
        // A failed lookup and a successful lookup with no data both leave `dailyRecord` null, and
        // a null record makes the whole upload a no-op.
        val dailyRecord = when (response) {
            is Response.Success -> response.data as DailyRecord?
            is Response.Error -> null
        }
        // The instance id may be null; it is added to the map later only when present.
        val appInstanceId = FirebaseAnalytics.getInstance(syncManager.context).appInstanceId.await()


        // Keys that are missing from the primary preferences fall back to 0 and false, so a user
        // with no medal history sends three false flags.
        val medalParameter = syncManager.compositeHelper.primary.run {
            MedalParameter(
                lastDateMedal = preferences.getLong(
                    "LAST_DATE_MEDAL",
                    0L
                ),
                bronzeMedal = preferences.getBoolean("BRONZE_MEDAL", false),
                silverMedal = preferences.getBoolean("SILVER_MEDAL", false),
                goldMedal = preferences.getBoolean("GOLD_MEDAL", false)
            )
        }
        // Everything below depends on today's record, because `fetchEat` and `fetchDeficit` take
        // it as input.
        val linkedMap = if (dailyRecord != null) {
            // Every `user.preferences!!` here requires non-null preferences; if they are null, a
            // NullPointerException is thrown before anything is uploaded. Several entries
            // (`semanas`, `dias`, `lossGainPerWeek`) are sent as fixed zeros rather than user
            // values.
            val pairs = arrayOf(
                Pair("nombre", user.name),
                Pair("correo", user.email),
                Pair("fechaNacimiento", user.birthday),
                Pair("altura", user.height),
                Pair("sexo", user.gender),
                Pair("pais", user.country),
                Pair("vegano", user.isVegan),
                Pair("premium", user.isPremium),
                Pair("version", syncManager.draletoUtils.getAppVersion(syncManager.context)),
                Pair("versionAndroid", run {
                    syncManager.draletoUtils.getAndroidVersion()
                    Build.VERSION.RELEASE
                }),
                Pair("plataforma", "Android"),
                Pair("objetivo", user.diet.goal),
                Pair("pesoInicial", user.diet.initialWeight),
                Pair("pesoMeta", user.diet.targetWeight),
                Pair("pesas", if (user.preferences!!.exercisePreferences.isStrength) 1 else 0),
                Pair("calTarget", user.preferences!!.caloriesAndMacrosPreference.caloriesGoal),
                Pair("semanas", 0),
                Pair("dias", 0),
                Pair("cantMeals", user.diet.numberOfMeals),
                Pair("grProt", user.preferences!!.caloriesAndMacrosPreference.proteinsGoal),
                Pair("grFat", user.preferences!!.caloriesAndMacrosPreference.fatsGoal),
                Pair("grCarb", user.preferences!!.caloriesAndMacrosPreference.carbsGoal),
                Pair("lossGainPerWeek", 0.0),
                Pair("pesoCalculo", user.preferences!!.caloriesAndMacrosPreference.weightForCaloriesCalculation),
                Pair("planificador", user.diet.isPlannerOn),
                Pair("tipoDieta", user.preferences!!.caloriesAndMacrosPreference.macrosDistributionType),
                Pair("medidasCaseras", user.diet.isUsingEquivalentServingSizes),
                Pair("availablePlannerFoodIds", user.selectedPlannerFoods.toList()),
                Pair("availableBreakfastPlannerFoods", user.selectedPlannerFoodsBreakfast.toList()),
                Pair("availableMidMorningPlannerFoods", user.selectedPlannerFoodsMidMorning.toList()),
                Pair("availableLunchPlannerFoods", user.selectedPlannerFoodsLunch.toList()),
                Pair("availableMidAfternoonPlannerFoods", user.selectedPlannerFoodsMidAfternoon.toList()),
                Pair("availableDinnerPlannerFoods", user.selectedPlannerFoodsDinner.toList()),
                Pair("bronzeMedal", medalParameter.bronzeMedal),
                Pair("silverMedal", medalParameter.silverMedal),
                Pair("goldMedal", medalParameter.goldMedal),
                Pair("velocidad", user.diet.weightChangeVelocity),
                Pair("ejercicioConfig", user.preferences!!.exercisePreferences.setting),
                Pair("deficitPorcentaje", user.preferences!!.caloriesAndMacrosPreference.calorieDeficitPercentage),
                Pair(
                    "bmi", CaloriesAndMacrosPreferences.fetchBMI(
                        user.preferences!!.caloriesAndMacrosPreference.weightForCaloriesCalculation,
                        user.height
                    )
                ),
                Pair("bmr", user.defaultBmr(syncManager.context)),
                Pair("tef", user.fetchTef(true, syncManager.context)),
                Pair("neat", user.fetchNeat(true, syncManager.context)),
                Pair("eat", user.fetchEat(dailyRecord)),
                Pair("tdee", user.fetchTdeeWithCustomCalories(context = syncManager.context)),
                Pair("deficit", user.fetchDeficit(dailyRecord)),
                Pair("bajarSubirCalorias", user.preferences!!.caloriesAndMacrosPreference.caloriesToAdjust),
                Pair("nivelActividadFisica", user.preferences!!.exercisePreferences.phyisicalActivityLevel),
                Pair("calBase", user.preferences!!.caloriesAndMacrosPreference.baseCalories),
                Pair("notificationTokens", user.firebaseToken),
                Pair("selectedMeals", user.diet.selectedMealTypes),
                Pair("migrationDate", localPreferences.run { preferences.getLong("UPDATE_MIGRATION_DATE", 0L) }),
                Pair("selectedMassVolumeMeasurementSystem", user.preferences!!.metricPreferences.massVolumeUnit),
                Pair("selectedLengthMeasurementSystem", user.preferences!!.metricPreferences.lengthUnit),
                Pair("selectedEnergyUnitOfMeasure", user.preferences!!.metricPreferences.energyUnit),
                Pair("migrationDate", localPreferences.run { preferences.getLong("UPDATE_MIGRATION_DATE", 0L) }),
                Pair("userDevice", syncManager.draletoUtils.getDeviceId()),
                Pair("databaseLanguage", user.databaseLanguage),
                Pair("language", localPreferences.getAppLanguage()),
                Pair("tipoPlanner", user.diet.plannerSuggestionType),
                Pair("shortcuts", user.shortCuts?.map { it.toFirebaseHashmap() }),
                Pair("mealVersion", localPreferences.getMealVersion()),
                Pair("timeZoneIdentifier", ZoneId.systemDefault().id),
                Pair("phaseStartDateUTC", user.diet.phaseStartDateUTC),
                Pair("stepsPreferences", user.preferences?.stepsPreferences?.toHashMapFirebase())
            )
            // `linkedMapOf` keeps insertion order. When a key repeats, such as `migrationDate`, it
            // keeps its first position and holds the later value. Null values from the pairs, for
            // example a missing `shortcuts` list, stay in the map as null entries.
            val linkedHash = linkedMapOf(*pairs)
            // This entry is added only when the instance id is non-null, so there is never an
            // `appInstanceId` key with a null value.
            appInstanceId?.let { linkedHash.put("appInstanceId", it) }
            // The stored fast preferences are copied field by field into `FastPreferencesModel`
            // and converted to a map. If they are absent, the `fastPreferences` key is left out.
            val fastPreferencesMap = user.preferences!!.fastPreferences?.let {
                FastPreferencesModel(it.isEnabled, it.startTimeUTC, it.endTimeUTC, it.lastEnableDateUTC).toFirebaseHashMap()
            }
            if (fastPreferencesMap != null) {
                linkedHash.put("fastPreferences", fastPreferencesMap)
            }

            // This key and the iOS build key below are set only when a value exists, so the map
            // never carries null for them.
            if (user.androidAccountCreationVersionCode != null) {
                linkedHash["androidAccountCreationVersionCode"] = user.androidAccountCreationVersionCode!!
            }

            if (user.iOSAccountCreationBuild != null) {
                linkedHash["iOSAccountCreationBuild"] = user.iOSAccountCreationBuild!!
            }

            // The creation timestamp is in milliseconds since the epoch, so `Date(createdAt)` is
            // the account creation instant. With no signed-in user the `fechaCreacion` key is left
            // out.
            val createdAt = FirebaseAuth.getInstance().currentUser?.metadata?.creationTimestamp
            if (createdAt != null) {
                linkedHash["fechaCreacion"] = Date(createdAt)
            }

            // Add useCase if available
            if (user.useCase != null) {
                // Like `lastPurchaseDate` below, `useCase` is written only when present.
                linkedHash["useCase"] = user.useCase!!
            }
            if (user.lastPurchaseDate != null) {
                linkedHash["lastPurchaseDate"] = user.lastPurchaseDate!!
            }

            // Add health sync type
            linkedHash["healthSyncType"] = user.preferences!!.exercisePreferences.healthSyncType

            // Replace the steps preferences map with the preferences object itself
            val stepsPref = user.preferences?.stepsPreferences
            if (stepsPref != null) {
                // Assigning to the existing key keeps its original position in the linked map but
                // swaps the stored value.
                linkedHash["stepsPreferences"] = stepsPref
            }
            // The map is the value of the `if` branch and becomes `linkedMap`.
            linkedHash
        } else {
            null
        }
        if (linkedMap != null) {
            // This is reached only when a daily record was found. The whole map is passed in one
            // call together with a `false` flag.
            syncManager.propertiesRepository.updateUserProperties(linkedMap, false)
        }
    }
}
