/*
 * Reads remote parameter documents and turns them into feature flags and A/B test assignments kept
 * in local preferences, so later code reads the stored values instead of the documents. Some
 * setters receive a document the caller has already fetched. Others fetch their own through
 * ParameterServices, and an Error response stops them before anything is written. Most per-country
 * flags follow the same lookup: a Boolean under "ALL" takes precedence, and otherwise the user's
 * country key is read, with false as the default. Test assignments come from e_2.d.d(), and some
 * are written only while no variant is stored yet. Several setters return early when
 * draletoUtils.isOnline() is false, so the stored value stays as it was.
 */
package app.sync

import android.content.Context
import android.os.Bundle
import android.util.Log

import com.google.firebase.firestore.DocumentSnapshot as m_2
import app.locale.AppConfig
import app.util.dates.AppUtils
import unnamed.LogFormatter
import app.billing.DatabasePaywallVariant
import app.billing.PaywallVariant
import app.data.preferences.AppPreferences
import app.session.SessionStore
import app.session.getUserModel
import app.session.requireUserModel
import utils.FitiaUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DumbKeywordResponse
import com.dalrivo.technologies.Draleto.refactor.data.local.models.ElasticVersion
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.LogServices
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ParameterServices
import gk.e_2

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Holds the collaborators every parameter method uses: session supplies the current user model,
 * services fetches remote documents, and preferences is the main flag store.
 * prefsHolder.appPreferences is cast to AppPreferences at each use and is treated as a second
 * handle to the same kind of store. The logServices argument is accepted but not kept as a
 * property. The class keeps no state of its own between calls, so every method re-reads its inputs
 * from preferences or from the remote document.
 */
class ParameterUpdater(
    private val session: SessionStore,
    private val services: ParameterServices,
    private val prefsHolder: CompositeHelper,
    private val preferences: AppPreferences,
    private val draletoUtils: FitiaUtils,
    private val analytics: DraletoEventLogger,
    logServices: LogServices,
    private val context: Context
) {
    // Decide y aplica el experimento de paywall nuevo (AS_IS, TO_BE o split A/B).
    suspend fun applyPaywallExperiment(paywallDocument: m_2?, isNewUser: Boolean) {
        // The status source depends on the user: existing users use the caller's document, while
        // new users trigger a fresh fetch. If that fetch returns an Error, the method returns
        // without changing the stored variant.
        val paywallStatus: String? = try {
            if (!isNewUser) {
                // A null document, or a "status" value that is not a String, yields null, and null
                // matches none of the branches below.
                paywallDocument?.d("status") as? String
            } else {
                when (val response = services.fetchNewPaywallExperiment()) {
                    is Response.Success<*> -> {
                        val document = response.data as m_2
                        document.d("status") as? String
                    }
                    is Response.Error -> return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // An exception while choosing or storing the variant stops the method before the debug log
        // in the last block.
        try {
            Log.d("newPaywallExperimentStatus", "STATUSSSS $paywallStatus isNewUser $isNewUser ")
            // Example: "asis" or "tobe" overwrite the stored variant for any user, even one
            // already in PAYWALL_A or PAYWALL_B. "experiment" only has an effect for new users,
            // and any other string leaves the stored variant unchanged.
            when {
                paywallStatus == "asis" -> preferences.setNewPaywallExperimentStatus(PaywallVariant.AS_IS)
                paywallStatus == "tobe" -> preferences.setNewPaywallExperimentStatus(PaywallVariant.TO_BE)
                paywallStatus == "experiment" && isNewUser -> {
                    // Only a stored value outside {null, AS_IS, TO_BE} counts as an assignment. A
                    // user previously forced to AS_IS or TO_BE can therefore still be split into A
                    // or B once the status becomes "experiment".
                    val alreadyAssigned =
                        preferences.getNewPaywallExperimentStatus() != null &&
                            preferences.getNewPaywallExperimentStatus() != PaywallVariant.AS_IS &&
                            preferences.getNewPaywallExperimentStatus() != PaywallVariant.TO_BE
                    if (!alreadyAssigned) {
                        // One e_2.d.d() result drives both the event name and the stored variant,
                        // so they always agree: true selects abTestGeneralPaywallA and PAYWALL_A,
                        // and false selects the B pair.
                        val isPaywallA = e_2.d.d()
                        // Un fallo al registrar el evento no impide asignar la variante.
                        try {
                            val eventName = if (isPaywallA) {
                                Log.d("LogEvent", " ======= abTestGeneralPaywallA ==========")
                                "abTestGeneralPaywallA"
                            } else {
                                Log.d("LogEvent", " ======= abTestGeneralPaywallB ==========")
                                "abTestGeneralPaywallB"
                            }
                            analytics.firebaseAnalytics.b(Bundle(), eventName)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The variant is stored after the inner try, so it is written even when
                        // the analytics call throws.
                        preferences.setNewPaywallExperimentStatus(
                            if (isPaywallA) PaywallVariant.PAYWALL_A else PaywallVariant.PAYWALL_B
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            Log.d("newPaywallExperimentStatus", "newPaywallExperimentStatus ${preferences.getNewPaywallExperimentStatus()}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Copies the document's "isActivate" Boolean into the "notificationNewLogic" preference,
     * storing false when the field is missing or not a Boolean.
     */
    fun setNotificationNewLogic(remoteParameter: m_2) {
        try {
            val isActivate = remoteParameter.d("isActivate") as? Boolean ?: false
            preferences.prefs.edit()
                .putBoolean("notificationNewLogic", isActivate)
                .apply()
            Log.d(
                "NOTIFICATION_ANDROID_TEST",
                "Notificatoin Android Test ${
                    preferences.prefs.getBoolean(
                        "notificationNewLogic",
                        false
                    )
                }"
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
    fun setRecipeBanner(remoteParameter: m_2) {
        try {
            // A missing or non-Boolean "activate" value is stored as false, which turns the banner
            // off rather than keeping the previous value.
            val activate = remoteParameter.d("activate") as? Boolean ?: false
            preferences.prefs.edit()
                .putBoolean("recipeBanner", activate)
                .apply()
            Log.d("recipeBanner", "recipeBanner ${preferences.prefs.getBoolean("recipeBanner", false)}")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
    // Determina, para todos (ALL) o por país, si se activan las sugerencias de recetas con modelo.
    fun setRecipeSuggestionsWithModelCountries(
        remoteParameter: m_2,
        user: User
    ) {
        try {
            // If the document yields no map from f(), the method returns and the stored flag keeps
            // its previous value.
            val allCountries = remoteParameter.f() ?: return
            // A Boolean "ALL" wins whether it is true or false: "ALL" = false turns the feature
            // off for every country, even ones listed as true.
            val isActivatedGlobal = allCountries["ALL"] as? Boolean
            if (isActivatedGlobal != null) {
                preferences.prefs.edit()
                    .putBoolean("RECIPE_SUGGESTIONS_WITH_MODEL_CONTRIES", isActivatedGlobal)
                    .apply()
            } else {
                // Example: with {"PE": true} and no "ALL", a user in PE gets true and a user in MX
                // gets false, because a missing key defaults to false.
                val isActivated = allCountries[user.country] as? Boolean ?: false
                println("recipeSuggestionsWithModelCountries $isActivated")
                preferences.prefs.edit()
                    .putBoolean("RECIPE_SUGGESTIONS_WITH_MODEL_CONTRIES", isActivated)
                    .apply()
            }
            println("recipeSuggestionsWithModelCountries ${preferences.prefs.getBoolean("RECIPE_SUGGESTIONS_WITH_MODEL_CONTRIES", false)}")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
    // Determina, para todos (ALL) o por país, si se activan las sugerencias de recetas con modelo (V2).
    fun setRecipeSuggestionsWithModelCountriesV2(
        remoteParameter: m_2,
        user: User
    ) {
        try {
            // Same lookup as the unversioned setter, but the result goes to the separate
            // "recipeSuggestionsWithModelCountriesV2" key, so the two flags can differ.
            val allCountries = remoteParameter.f() ?: return
            val isActivatedGlobal = allCountries["ALL"] as? Boolean
            if (isActivatedGlobal != null) {
                preferences.prefs.edit()
                    .putBoolean("recipeSuggestionsWithModelCountriesV2", isActivatedGlobal)
                    .apply()
            } else {
                val isActivated = allCountries[user.country] as? Boolean ?: false
                println("recipeSuggestionsWithModelCountriesV2 $isActivated")
                preferences.prefs.edit()
                    .putBoolean("recipeSuggestionsWithModelCountriesV2", isActivated)
                    .apply()
            }
            println("recipeSuggestionsWithModelCountriesV2 ${preferences.prefs.getBoolean("recipeSuggestionsWithModelCountriesV2", false)}")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
    // Determina si se debe mostrar el backup para el usuario (sí si no está en la lista de disabled)
    fun setBackupsAvailable(
        remoteParameter: m_2,
        user: User
    ) {
        try {
            // Entries are compared as strings, so numeric IDs in the list still match a String
            // userID.
            val disabledUsers = (remoteParameter.d("disabled") as? List<*>)?.map { it.toString() }
            // A missing or non-list "disabled" field gives an empty list, so backups stay
            // available. Only a user whose ID appears in the list gets false.
            val isBackupAvaliable = !(disabledUsers ?: emptyList()).contains(user.userID)
            preferences.prefs.edit()
                .putBoolean("backupsAvailable", isBackupAvaliable)
                .apply()
            Log.d("BackupDisabled ", "backupsAvailable ${preferences.prefs.getBoolean("backupsAvailable", true)}")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
    // Aplica el paywall version de base de datos (A o B).
    suspend fun applyDatabaseAbTest(isNewUser: Boolean) {
        try {
            // Any non-Success response returns before the stored variant is touched.
            val remoteParameter = when (val result = services.abTestDatabaseTab()){
                is Response.Success<*> -> result.data as m_2
                else -> return
            }
            val activate = remoteParameter.d("activate") as? Boolean
            // When the test is off, the variant is reset to PAYWALL_A for every user, including
            // users who were in PAYWALL_B.
            if (activate == false || activate == null) {
                preferences.setDatabaseAbTesting(
                    DatabasePaywallVariant.PAYWALL_A
                )
            }else if (preferences.getDatabaseAbTesting() == DatabasePaywallVariant.UNDEFINED && isNewUser) {
                // A variant is drawn only while the stored value is UNDEFINED and the user is new.
                // When the test is active, existing users with UNDEFINED keep UNDEFINED, and users
                // who already have a variant keep it.
                val abTest = if (e_2.d.d()) {
                    DatabasePaywallVariant.PAYWALL_A
                } else {
                    DatabasePaywallVariant.PAYWALL_B
                }
                // The variant's enum name is written directly under "isDatabaseAbTesting" instead
                // of through setDatabaseAbTesting. The event below is chosen by reading it back
                // through getDatabaseAbTesting().
                preferences
                    .prefs
                    .edit()
                    .putString("isDatabaseAbTesting", abTest.name)
                    .apply()
                // Any value read back other than PAYWALL_B sends the testNoDatabaseA event.
                if (preferences.getDatabaseAbTesting() == DatabasePaywallVariant.PAYWALL_B){
                    Log.d("LogEvent", "========= testNoDatabaseB =========")
                    analytics.firebaseAnalytics.b(Bundle(), "testNoDatabaseB")
                }else{
                    Log.d("LogEvent", "========= testNoDatabaseA  =========")
                    analytics.firebaseAnalytics.b(Bundle(), "testNoDatabaseA")
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
            return
        }
        try {
            Log.d("isDatabaseAbTesting", "isDatabaseAbTesting ${preferences.getDatabaseAbTesting()}")
        } catch (exception: Exception){
            exception.printStackTrace()
        }
    }
    // Aplica el A/B test del texto premium.
    suspend fun applyTextPremiumTest(user: User) {
        // The try block's value is the stored flag read back after writing. Every early return
        // exits the whole method, so no event is sent in those cases.
        val isABTestingTextPremium = try {
            val activeCountries = AppConfig.textPremiumCountries
            val remoteParameter = when (val result = services.fetchTallariaTextPremium()){
                is Response.Success<*> -> result.data as m_2
                else -> return
            }
            val activate = remoteParameter.d("activate") as? Boolean ?: false
            // Example: if "activate" is true but the user's country is missing from
            // AppConfig.textPremiumCountries, nothing is written and the previous flag stays.
            if (!activeCountries.contains(user.country) || !activate) return

            // Each call that passes the checks stores a fresh e_2.d.d() value, replacing any
            // earlier one.
            preferences.prefs.edit()
                .putBoolean(
                    "isABTestingTextPremium",
                    e_2.d.d()
                )
                .apply()

            preferences.prefs.getBoolean("isABTestingTextPremium", false)
        }catch (e: Exception){
            e.printStackTrace()
            return
        }

        try {
            // true sends the TOBE event name and false sends ASIS. The event name comes from the
            // value just read back from preferences.
            if (isABTestingTextPremium){
                FirebaseAnalytics.getInstance(context).b(Bundle(), "abTestTextPremiumTOBE")
            }else{
                FirebaseAnalytics.getInstance(context).b(Bundle(), "abTestTextPremiumASIS")
            }
            Log.d("abTestPremiumText", "isABTestingTextPremium ${preferences.prefs.getBoolean("isABTestingTextPremium", false)}")
        } catch (e: Exception){
            e.printStackTrace()
        }
    }
    suspend fun applyReferralCodeTest(user:User) {
        // Follows the same pattern as the text premium test. The country list comes from the
        // fetched document's map instead of AppConfig.
        val referralCodeTestValue = try {
            val remoteParameter = when (val result = services.fetchReferralcodeTest()) {
                is Response.Success<*> -> result.data as m_2
                else -> return
            }
            val referralCodeTestCountries =
                remoteParameter.f() ?: return
            // A country that is missing, not a Boolean, or false returns early, so neither the
            // flag nor an event is written.
            if ((referralCodeTestCountries[user.country] as? Boolean ?: false) == false) return

            // The drawn value is stored under "abTestReferralCodeOnboarding" and then read back.
            // The read-back value decides which event name follows.
            val isReferralCodeTest = e_2.d.d()
            preferences.prefs
                .edit()
                .putBoolean("abTestReferralCodeOnboarding",isReferralCodeTest)
                .apply()
            preferences.prefs.getBoolean(
                "abTestReferralCodeOnboarding",
                false
            )
        }catch (e: Exception){
            e.printStackTrace()
            return
        }

        try {
            if (referralCodeTestValue) {
                FirebaseAnalytics.getInstance(context).b(Bundle(), "abTestReferralCodeOnboardingTOBE")
            } else {
                FirebaseAnalytics.getInstance(context).b(Bundle(), "abTestReferralCodeOnboardingASIS")
            }
            println("abTestReferralCodeOnboarding : ${preferences.prefs.getBoolean("abTestReferralCodeOnboarding", false)}")
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
    suspend fun applyVoicePremiumTest(user: User) {
        // Same gate as the text premium test, using AppConfig.voicePremiumCountries and the voice
        // premium document.
        val isABTestingVoicePremium = try {
            val countryList = AppConfig.voicePremiumCountries
            val remoteParameter = when (val result = services.fetchTallariaVoicePremium()) {
                is Response.Success<*> -> result.data as m_2
                else -> return
            }
            val activate = remoteParameter.d("activate") as? Boolean ?: false
            if (!countryList.contains(user.country) || !activate) return
            // Each eligible call replaces "isABTestingVoicePremium" with a new e_2.d.d() value.
            preferences.prefs.edit().putBoolean("isABTestingVoicePremium", e_2.d.d()).apply()
            preferences.prefs.getBoolean("isABTestingVoicePremium", false)
        }catch (e: Exception){
            e.printStackTrace()
            return
        }
        try {
            if (isABTestingVoicePremium){
                FirebaseAnalytics.getInstance(context).b(Bundle(), "abTestVoicePremiumTOBE")
            }else{
                FirebaseAnalytics.getInstance(context).b(Bundle(), "abTestVoicePremiumASIS")
            }
            Log.d("isABTestingVoicePremium", "isABTestingVoicePremium ${preferences.prefs.getBoolean("isABTestingVoicePremium", false)}")
        } catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun applyServingLogic(remoteParameter: m_2) {
        val preferences = this.preferences
        try {
            // Remote field names differ from the preference keys they fill, for example "newLogic"
            // goes into "canValidateIfServingSelectedAreMoreThanOne".
            val applyNewServingLogic = remoteParameter.d("newLogic") as? Boolean ?: false
            preferences.prefs.edit().putBoolean("canValidateIfServingSelectedAreMoreThanOne", applyNewServingLogic).apply()

            // Each value is written with its own apply. An exception partway through leaves the
            // earlier keys updated and the later ones unchanged.
            val canRemoveCorrectServing = remoteParameter.d("newLogicCorrectServing") as? Boolean ?: false
            preferences.prefs.edit().putBoolean("canRemoveCorrectServing", canRemoveCorrectServing).apply()

            // A missing "typeOfLogicHealthConnect" is stored as an empty string, not removed.
            val typeOfLogicHealthConnect = remoteParameter.d("typeOfLogicHealthConnect") as? String ?: ""
            preferences.prefs.edit().putString("typeOfLogicHealthConnect", typeOfLogicHealthConnect).apply()

            // The last two flags default to true when the field is missing, unlike the first two,
            // which default to false.
            val cleanHealthConnectCaloriesRecord = remoteParameter.d("cleanHealthConnectCaloriesRecord") as? Boolean ?: true
            preferences.prefs.edit().putBoolean("canCleanHealthConnectCaloriesRecord", cleanHealthConnectCaloriesRecord).apply()

            val applyNewServingFavoriteLogic = remoteParameter.d("applyNewServingLogicFavorites") as? Boolean ?: true
            preferences.prefs.edit().putBoolean("validateFavoriteServingFetch", applyNewServingFavoriteLogic).apply()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    fun setShowCancelledPremium(remoteParameter: m_2) {
        val preferences = this.preferences
        try {
            // A missing or non-Boolean "activated" field is stored as false.
            val activated = remoteParameter.d("activated") as? Boolean ?: false
            preferences.prefs.edit().putBoolean("showCancelledPremium", activated).apply()
            Log.d("PAYMENT", "PAYMENT CANCELLED BANNER ${preferences.prefs.getBoolean("showCancelledPremium", false)}")
        }catch (exception: Exception){
            exception.printStackTrace()
        }
    }
    fun setDraletoCoachCountry(remoteParameter: m_2, user: User) {
        val preferences = this.preferences
        try {
            val ALL = remoteParameter.d("ALL") as? Boolean
            // Only "ALL" = true forces the flag on. Unlike the map-based setters above, "ALL" =
            // false falls through to the country key instead of turning the flag off.
            if (ALL != null && ALL) {
                preferences.prefs.edit().putBoolean("draletoCoachCountry", true).apply()
            } else {
                // The country code is used directly as the lookup key on the document. A missing
                // country key stores false.
                val isAvailable = remoteParameter.d(user.country) as? Boolean ?: false
                preferences.prefs.edit().putBoolean("draletoCoachCountry", isAvailable).apply()
            }
            Log.d("coachPaywallTest", "draletoCoachCountry ${preferences.prefs.getBoolean("draletoCoachCountry", false)}")
        }catch (exception: Exception){
            exception.printStackTrace()
        }
    }
    fun setMealPlanButtonEnabled(remoteParameter: m_2, user: User) {
        val preferences = this.preferences
        try {
            // Same precedence as the coach setter: "ALL" = true enables it, and otherwise the
            // country key decides, defaulting to false.
            val ALL = remoteParameter.d("ALL") as? Boolean
            if (ALL != null && ALL) {
                preferences.prefs.edit().putBoolean("mealPlanButtonEnabled", true).apply()
            } else {
                val isAvailable = remoteParameter.d(user.country) as? Boolean ?: false
                preferences.prefs.edit().putBoolean("mealPlanButtonEnabled", isAvailable).apply()
            }
            Log.d("coachPaywallTest", "mealPlanButtonEnabled ${preferences.prefs.getBoolean("mealPlanButtonEnabled", false)}")
        }catch (exception: Exception){
            exception.printStackTrace()
        }
    }

    suspend fun fetchAllParameters(): Response<*> {
        val remoteParameterList = try {
            // A result that is not a List, or any exception, becomes an empty list. Every
            // completed call therefore returns Success, and callers cannot tell a failed fetch
            // from an empty one.
            services.fetchAllParamaters() as? List<m_2> ?: emptyList()
        } catch (e: Exception){
            e.printStackTrace()
            emptyList()
        }
        return Response.Success(remoteParameterList)
    }
    // Determina si esta versión de la app está bugueada.
    suspend fun isAppBuggedVersion(): Response<*> {
        return try {
            // A Success result is checked against a literal, while an Error response is passed on
            // as Error with the same failure.
            val isBuggedVersion = when (val result = services.fetchAppBuggedVersions()){
                is Response.Success<*> -> {
                    val versionCodes = result.data as m_2
                    // Each entry goes through toString().toInt(). A non-numeric entry throws, and
                    // the catch below turns that into an Error.
                    val androidVersionCodes = (versionCodes.d("Android") as? ArrayList<*>)?.map { it.toString().toInt() }
                    // A missing or non-list "Android" field gives false. Otherwise the result is
                    // whether the literal 1209 appears among the parsed entries.
                    androidVersionCodes?.contains(1209) ?: false
                }
                is Response.Error -> return Response.Error(result.failure)
            }
            Response.Success(isBuggedVersion)
        }catch (exception:Exception){
            Response.Error(exception)
        }
    }
    // Extrae las palabras claves de alimentos y actividades.
    suspend fun fetchDumbKeywords(): Response<*> {
        // context here is this ParameterUpdater, not an Android Context. It only reaches the
        // preferences property.
        val context = this
        try {
            val date = Date()
            val newDate = AppUtils.toUtcDate(date)
            // This throttles the fetch to once per 7 days: -1 means never fetched. Example: a
            // stored time 3 days old makes the difference 3 days, which is under the limit, so no
            // request is made. The abs() also skips the fetch when the stored time is up to 7 days
            // in the future.
            if (preferences.prefs.getLong("fetchDumbKeywordsTime", -1) != -1L
                && abs(newDate.time - preferences.prefs.getLong(
                    "fetchDumbKeywordsTime",
                    -1
                )) < TimeUnit.DAYS.toMillis(7)){
                Log.d("dumbKeywords", "Dumb keywords already fetched")
                // A skipped fetch reports Success(true), the same result as a fresh fetch.
                return Response.Success(true)
            }
            val result = services.fetchDumbKeywords()
            return when (result) {
                is Response.Success<*> -> {
                    // The data must be a HashMap, or the cast throws and goes to the error
                    // handler. It is converted to JSON and passed to Gson().c with the
                    // DumbKeywordResponse class.
                    val document = result.data as HashMap<*, *>
                    val response = Gson().c(
                        DumbKeywordResponse::class.java,
                        Gson().toJson(document)
                    ) as DumbKeywordResponse

                    // food keywords
                    val dumpFoods = response.foods
                    // Foods and activities are stored as JSON strings under REMOTE_DUMB_FOODS and
                    // REMOTE_DUMB_ACTIVITIES through prefsHolder's preferences.
                    val valueFoods = Gson().toJson(dumpFoods)
                    (prefsHolder.appPreferences as AppPreferences).prefs.edit().putString("REMOTE_DUMB_FOODS", valueFoods).apply()
                    val dumpActivities = response.activities
                    val valueActivities = Gson().toJson(dumpActivities)
                    (prefsHolder.appPreferences as AppPreferences).prefs.edit().putString("REMOTE_DUMB_ACTIVITIES", valueActivities).apply()
                    // The timestamp is written last and only on success, so a failed or partial
                    // fetch is retried on the next call.
                    context.preferences.prefs.edit().putLong("fetchDumbKeywordsTime", newDate.time).apply()
                    Response.Success(true)
                }
                is Response.Error -> Response.Error(result.failure)
            }
        }catch (exception: Exception){
            // Exceptions are not rethrown; LogFormatter.toErrorResponse builds the returned
            // Response.
            return LogFormatter.toErrorResponse(exception)
        }
    }
    // Extrae las versiones del modelo elastic
    suspend fun fetchElasticVersions(): Response<*> {
        // context is this ParameterUpdater, used only to reach preferences.
        val context = this;
        try {
            val result = services.fetchElasticVersion()
            // An Error response returns before anything is stored, so earlier elastic versions
            // are kept.
            val document = when (result) {
                is Response.Success<*> -> result.data as m_2
                is Response.Error -> return Response.Error(result.failure)
            }
            println("document $document")
            // If the document or its map is null, the list stays empty. An empty list is then
            // stored, replacing any earlier versions.
            val elasticVersions = arrayListOf<ElasticVersion>()
            document?.f()?.let { elasticMap ->
                (elasticMap as Map<String, Any>).forEach {
                    val key = it.key
                    val value = it.value
                    println("key $key value $value")
                    val elasticVersion =
                        Gson().c(ElasticVersion::class.java, Gson().toJson(value)) as ElasticVersion
                    elasticVersion.setDatabaseID(key)
                    println("elasticversion $elasticVersion")
                    elasticVersions.add(elasticVersion)
                }
            }
            // The whole list is serialized once and replaces the stored versions as a single JSON
            // string.
            val dumpElasticVersions = Gson().toJson(elasticVersions)
            context.preferences.setElasticVersions(dumpElasticVersions)
            val elasticVersion = context.preferences.getElasticVersions()
            println(elasticVersion)
            return Response.Success(true)
        }catch (exception: Exception){
            return LogFormatter.toErrorResponse(exception)
        }
    }
    // Determina si podemos usar el cache de búsqueda general.
    fun applyGeneralSearchCache(remoteParameter: m_2, user: User) {
        val preferences = this.preferences
        try {
            // When offline, the method returns before reading the document, so the stored cache
            // flag keeps its last value.
            if (!draletoUtils.isOnline()) return
            val allCountries = remoteParameter.f() ?: return
            // "ALL" takes precedence whether true or false. Otherwise the user's country decides,
            // defaulting to false.
            val isActivatedGlobal = allCountries["ALL"] as? Boolean
            if (isActivatedGlobal != null) {
                preferences.prefs.edit().putBoolean("isGeneralSearchCacheActivated", isActivatedGlobal).apply()
            } else {
                val isActivated = allCountries[user.country] as? Boolean ?: false
                println("isGeneralSearchCacheActivated $isActivated")
                preferences.prefs.edit().putBoolean("isGeneralSearchCacheActivated", isActivated).apply()
            }
            println("isGeneralSearchCacheActivated ${preferences.prefs.getBoolean("isGeneralSearchCacheActivated", false)}")
        } catch (exception: Exception){
            exception.printStackTrace()
        }
    }
    // Si se debe realizar la búsqueda en la base de datos del usuario o no
    fun hasToSearchInOwnDatabase(remoteParameter: m_2, user: User): Response<*> {
        try {
            // When offline, the stored value is returned and nothing is written.
            if (!draletoUtils.isOnline()) return Response.Success((prefsHolder.appPreferences as AppPreferences).getIsSearchInOwnDatabase())
            // The country code is looked up directly on the document. A missing or non-Boolean
            // value stores false.
            val hasToSearchInOwnDatabase =
                remoteParameter.d(user.country) as? Boolean ?: false
            Log.d("hasToSearchInOwnDatabase", "$hasToSearchInOwnDatabase")
            (prefsHolder.appPreferences as AppPreferences).prefs.edit().putBoolean("searchInOwnDatabase", hasToSearchInOwnDatabase).apply()
            return Response.Success(hasToSearchInOwnDatabase)
        }catch (exception: Exception){
            return Response.Error(exception)
        }
    }
    // Si se muestra el switch de verificados en la búsqueda
    fun hasToShowVerifiedSwitch(remoteParameter: m_2, user: User): Response<*> {
        try {
            // The value goes through toString().toBoolean(), so both a Boolean true and a string
            // "true" (any letter case) give true. A missing key gives false.
            val showVerifiedSwitch =
                (remoteParameter.d(user.country) ?: false).toString().toBoolean()
            (prefsHolder.appPreferences as AppPreferences).prefs.edit().putBoolean("showVerifiedSwitch", showVerifiedSwitch).apply()
            println("hasToShowVerifiedSwitch $showVerifiedSwitch")
            return Response.Success(showVerifiedSwitch)
        }catch (exception: Exception){
            return Response.Error(exception)
        }
    }
    // Si se activo el barcode o no
    fun applyBarcodeActivated(remoteParameter: m_2, user: User): Response<*> {
        // This local preferences is prefsHolder's store. The later this.preferences refers to the
        // class's main store, and the forced-on check reads USER_CREATE_FOOD_WITH_BARCODE from it.
        val preferences = prefsHolder.appPreferences as AppPreferences
        try {
            // When offline, the stored flag is returned unchanged.
            if (!draletoUtils.isOnline()) return Response.Success(preferences.getIsBarcodeActivated())
            val barcodeActivatedGlobal = remoteParameter.d("ALL") as? Boolean
            // Only "ALL" = false short-circuits: it stores false and returns the stored value.
            // "ALL" = true does not force the flag on, because the country key is still read.
            if (barcodeActivatedGlobal != null && !barcodeActivatedGlobal) {
                preferences.prefs.edit().putBoolean("barcodeActivated", false).apply()
                return Response.Success(preferences.getIsBarcodeActivated())
            }
            val barcodeActivated = remoteParameter.d(user.country) as? Boolean ?: false
            // days is the count from account creation to now as given by AppUtils.daysUntil, and
            // it feeds the forced-on rule below.
            val days = AppUtils.daysUntil(user.accountCreationDate, Date())
            Log.d("isBarcodeActivated", "$barcodeActivated $days ")
            // Example: a non-premium user whose count is 5 gets true even if the country value is
            // false. A premium user gets the country value, unless the food-with-barcode flag is
            // set.
            if ((!user.isPremium && days >= 3) || this.preferences.prefs.getBoolean("USER_CREATE_FOOD_WITH_BARCODE", false)){
                println("BARCODE ACTVAITED FORCED ")
                preferences.prefs.edit().putBoolean("barcodeActivated", true).apply()
                return Response.Success(true)
            }else{
                preferences.prefs.edit().putBoolean("barcodeActivated", barcodeActivated).apply()
            }
            // Returns the country value, which can be false even when the global switch is
            // missing.
            return Response.Success(barcodeActivated)
        }catch (exception: Exception){
            return Response.Error(exception)
        }
    }
    // Si GEASS se encuentra activo o no.
    fun applyGeassActivated(remoteParameter: m_2, user: User): Response<*> {
        val preferences = this.preferences
        var isGeassActivated = false
        try {
            // When offline, the stored value is returned without reading the document.
            if (!draletoUtils.isOnline()) return Response.Success(preferences.getIsGeassActivated())
            val isALLGeassActivated = remoteParameter.d("ALL") as? Boolean
            val isGeassActivatedCountry = remoteParameter.d(user.country) as? Boolean
            var isOtherActivated = false
            // Precedence is "ALL", then the user's country, then a language fallback. Example:
            // with no "ALL" and no "PE" key, a PE user (if in spanishSpeakingCountries) reads
            // "OTHER_SPANISH", while a user outside that list reads "OTHER_ENGLISH".
            if (isALLGeassActivated != null){
                isGeassActivated = isALLGeassActivated
            }else if (isGeassActivatedCountry != null) {
                isGeassActivated = isGeassActivatedCountry
            }else {
                val userLanguage = if (AppConfig.spanishSpeakingCountries.contains(user.country)) "ES" else "EN"
                if (userLanguage == "ES") {
                    isOtherActivated = remoteParameter.d("OTHER_SPANISH") as? Boolean ?: false
                }else{
                    isOtherActivated = remoteParameter.d("OTHER_ENGLISH") as? Boolean ?: false
                }
                isGeassActivated = isOtherActivated
            }
            // The stored flag is ORed with isGeassForcedActivated(), but the returned value is
            // not. A forced user can therefore be stored as true while this method returns false.
            preferences.prefs.edit()
                .putBoolean("geassActivated", isGeassActivated || preferences.isGeassForcedActivated())
                .apply()
            Log.d("IS_GEASS", "activated -> $isGeassActivated")
            return Response.Success(isGeassActivated)
        }catch (exception: Exception){
            return Response.Error(exception)
        }
    }
    // Si el nuevo logic del NPS va a ser mostrado o no.
    fun setShowNewLogicNps(remoteParameter: m_2) {
        val preferences = this.preferences
        try {
            val activate = remoteParameter.d("activate") as? Boolean ?: false
            // A draw is stored only while getShowNewLogicNps() is null, so an existing value is
            // not replaced on later active calls.
            if (activate){
                if (preferences.getShowNewLogicNps() == null){
                    preferences.prefs.edit().putBoolean("showNewLogicNps", e_2.d.d())
                        .apply()
                }
            }else{
                // An inactive parameter overwrites any earlier draw with false.
                preferences.prefs.edit().putBoolean("showNewLogicNps", false).apply()
            }
            Log.d(
                "NPS_DATA",
                "SHOW NEW LOGIC NPS ${preferences.getShowNewLogicNps()}"
            )
        }catch (exception: Exception){
            exception.printStackTrace()
        }
    }
    // Si un país es elegible para mostrar el NPS en el onboarding o no.
    suspend fun applyNpsOnboardingCountries(
            country: String,
    ){
        val preferences = this.preferences
        try {
            // A non-list result becomes an empty list, which sets every flag from the remote
            // documents to false.
            val response = services.fetchNPSOnboardingCountriesDocuments() as? List<m_2> ?: emptyList()
            // Each setting lives in its own document, selected by comparing g() with a fixed name.
            // The country code is then looked up inside that document.
            val countries = response
                .find { it.g() == "countries" }
                ?.d(country) as? Boolean
                ?: false
            // Example: "IN" is always false. Otherwise membership in
            // AppConfig.npsOnboardingCountries(), textPremiumCountries or voicePremiumCountries
            // gives true. Only countries in none of these use the value from the "countries"
            // document.
            if (country == "IN"){
                preferences.setCanShowNpsInOnboarding(false)
            }
            else if (AppConfig.npsOnboardingCountries().contains(country)){
                preferences.setCanShowNpsInOnboarding(true)
            }
            else if (AppConfig.textPremiumCountries.contains(country)){
                preferences.setCanShowNpsInOnboarding(true)
            }
            else if (AppConfig.voicePremiumCountries.contains(country)){
                preferences.setCanShowNpsInOnboarding(true)
            }else {
                preferences.setCanShowNpsInOnboarding(countries)
            }
            // The vote 8 and vote 9 flags come only from their own documents, with false as the
            // default, and the local country lists do not affect them.
            val countriesVote8 = response
                .find { it.g() == "countriesVote8" }
                ?.d(country) as? Boolean
                ?: false
            preferences.prefs.edit().putBoolean("canShowNpsInOnboardingVote8", countriesVote8).apply()

            val countriesVote9 = response
                .find { it.g() == "countriesVote9" }
                ?.d(country) as? Boolean
                ?: false
            preferences.prefs.edit().putBoolean("canShowNpsInOnboardingVote9", countriesVote9).apply()

            Log.d("NPSOnboardingCountries", "country $country")
            Log.d("NPSOnboardingCountries", "isEnabledGeneral ${preferences.prefs.getBoolean("canShowNpsInOnboarding", false)}")
            Log.d("NPSOnboardingCountries", "isEnabledVote8 ${preferences.prefs.getBoolean("canShowNpsInOnboardingVote8", false)}")
            Log.d("NPSOnboardingCountries", "isEnabledVote9 ${preferences.prefs.getBoolean("canShowNpsInOnboardingVote9", false)}")
        } catch (e: Exception) {
            Log.e("NPSOnboardingCountries", "Error fetching NPSOnboardingCountries", e)
        }
    }
    // Obtener las nuevas features de la app
    suspend fun fetchNewFeatures(language: String): Response<*> {
        return try {
           // The service's Response is returned as it is. Only a thrown exception is wrapped into
           // an Error.
           services.fetchNewFeaturesFromCollection(language)
        }catch (exception: Exception){
            Response.Error(exception)
        }
    }
    // Determina si el país del usuario puede enviar productos.
    suspend fun applySendProducts(): Response<*> {
        val preferences = prefsHolder.appPreferences as AppPreferences
        try {
            // When offline, or when the fetch returns an Error, the method returns the stored
            // value as Success instead of an Error.
            if (!draletoUtils.isOnline()) return Response.Success(preferences.getIsParameterSendProduct())
            val parameter = when (val result = services.fetchSendProducts()) {
                is Response.Success<*> -> result.data as m_2
                is Response.Error -> return Response.Success(preferences.getIsParameterSendProduct())
            }
            // requireUserModel() is used for the decision. If it throws, the catch turns that into
            // an Error response.
            val user = session.requireUserModel().toUser()
            // Freelancers are always allowed, whatever their country entry says.
            if (user.isFreelancer) {
                (prefsHolder.appPreferences as AppPreferences).prefs.edit().putBoolean("PARAMETER_SEND_PRODUCT", true).apply()
                return Response.Success(true)
            }
            val country = session.getUserModel()?.country ?: ""
            // The lookup uses the country of the required user. The country read from
            // getUserModel() above is used only in the log.
            val isCountryAvailableToSendProduct = parameter.d(user.country) as? Boolean ?: false
            (prefsHolder.appPreferences as AppPreferences).prefs.edit().putBoolean("PARAMETER_SEND_PRODUCT", isCountryAvailableToSendProduct).apply()
            Log.d("sendProducts", parameter.toString())
            Log.d("country", country)
            Log.d("isCountryAvailableToSendProduct", "$isCountryAvailableToSendProduct")
            return Response.Success(isCountryAvailableToSendProduct)
        }catch (exception: Exception){
            return Response.Error(exception)
        }
    }
    // Determina si el tallaria tiene el voice activo o no.
    fun applyTallariaVoice(
        remoteParameter: m_2,
        user: User
    ) {
        val preferences = this.preferences
        try {
            val allCountries = remoteParameter.f() ?: return
            val isAll = allCountries["ALL"] as? Boolean
            println("isall ${isAll}")
            // Only "ALL" = true enables voice for everyone. A false or missing "ALL" falls through
            // to the country key.
            val isAllResp = isAll == true
            if (isAllResp) {
                preferences.prefs.edit().putBoolean("PARAMETER_TALLARIA_VOICE", true).apply()
            } else {
                // A missing or non-Boolean country entry stores false.
                val isActivated = allCountries[user.country] as? Boolean ?: false
                println("isTallariaVoiceActivated $isActivated")
                preferences.prefs.edit().putBoolean("PARAMETER_TALLARIA_VOICE", isActivated).apply()
                // The meal builder option is moved off "tallaria_voice" when voice is not active for
                // the country, so it never points at a disabled option. This only happens in the
                // per-country branch.
                if (preferences.getMealBuilderOption() == "tallaria_voice" && !preferences.isTallariaVoiceActivated()) {
                    preferences.setMealBuilderOption("build_meal")
                    preferences.setLastMealBuilderOption("build_meal")
                }
            }
            println("isTallariaVoiceActivated ${preferences.isTallariaVoiceActivated()}")
        } catch (exception: Exception){
            exception.printStackTrace()
        }
    }
    // Determina, para todos (ALL) o por país, si se activan las sugerencias de alimentos con modelo (V2).
    fun setFoodsSuggestionsWithModelCountriesV2(remoteParameter: m_2, user: User) {
        val preferences = this.preferences
        try {
            val allCountries = remoteParameter.f() ?: return
            val isActivatedGlobal = allCountries["ALL"] as? Boolean
            // "ALL" takes precedence whether true or false. Otherwise the user's country decides,
            // defaulting to false.
            if (isActivatedGlobal != null) {
                preferences.prefs.edit().putBoolean("foodsSuggestionsWithMdeolCountriesV2", isActivatedGlobal).apply()
            } else {
                val isActivated = allCountries[user.country] as? Boolean ?: false
                println("foodsSuggestionsWithMdeolCountriesV2 $isActivated")
                preferences.prefs.edit().putBoolean("foodsSuggestionsWithMdeolCountriesV2", isActivated).apply()
            }
            println("foodsSuggestionsWithMdeolCountriesV2 ${preferences.prefs.getBoolean("foodsSuggestionsWithMdeolCountriesV2", false)}")
        } catch (exception: Exception){
            exception.printStackTrace()
        }
    }
    // Activa o desactiva el fallback de GEASS.
    fun setGeassFallbackEnabled(remoteParameter: m_2) {
        val preferences = this.preferences
        try {
            val remoteValues = remoteParameter.f() ?: return
            // A missing or non-Boolean "isActive" value stores false. A null map from f() instead
            // returns and keeps the previous value.
            val isGeassFallbackEnabled =
                remoteValues["isActive"] as? Boolean ?: false
            preferences.prefs.edit().putBoolean("isGeassFallbackEnabled", isGeassFallbackEnabled)
                .apply()
            println("isGeassFallbackEnabled : ${preferences.prefs.getBoolean("isGeassFallbackEnabled", false)}")
        } catch (exception:Exception){
            exception.printStackTrace()
        }
    }
    // Si el usuario puede ver o no la nueva busqueda general
    fun setGeneralSearchReloadedCountries(
        remoteParameter: m_2,
        user: User
    ) {
        val preferences = this.preferences
        try {
            val remoteValues = remoteParameter.f() ?: return
            // There is no "ALL" override here: only the user's country key is read, defaulting to
            // false.
            val isGeneralSearchReloadedCountry = remoteValues[
                user.country
            ] as? Boolean ?: false
            preferences.prefs.edit().putBoolean("isGeneralSearchReloadedCountries", isGeneralSearchReloadedCountry).apply()
            println("isGeneralSearchReloadedCountries : ${
                preferences.prefs.getBoolean(
                    "isGeneralSearchReloadedCountries",
                    false
                )
            }")
        }catch (exception: Exception){
            exception.printStackTrace()
        }
    }
    // Si el usuario puede ver o no la nueva busqueda general
    fun setGeneralSearchReloadedLanguages(
        remoteParameter: m_2,
        user: User
    ) {
        val preferences = this.preferences
        try {
            val remoteValues = remoteParameter.f() ?: return
            // The key is the user's databaseLanguage, not the country. A missing language entry
            // stores false.
            val isGeneralSearchReloadedCountryLanguage = remoteValues[
                user.databaseLanguage
            ] as? Boolean ?: false
            preferences.prefs.edit().putBoolean(
                "generalSearchReloadedLanguages",
                isGeneralSearchReloadedCountryLanguage
            ).apply()
            println("generalSearchReloadedLanguages : ${
                preferences.prefs.getBoolean(
                    "generalSearchReloadedLanguages",
                    false
                )
            }")
        }catch (exception: Exception){
            exception.printStackTrace()
        }
    }
}
