/*
 * Defines the app's error types as members of one sealed hierarchy, so results and flows can carry
 * a typed reason instead of a raw exception. Members that take no data are singleton objects, and
 * members that carry text, codes or a meal are data classes. Some members extend Failure, so an
 * exhaustive `when` over Failure covers them. Others are only nested here and extend Exception
 * directly, so `is Failure` checks and catch blocks for Failure skip them and must name them one
 * by one.
 */
package com.dalrivo.technologies.Draleto.refactor.core.bases

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.meal.meal.Meal

/**
 * The constructor passes nothing to Throwable, so message and cause stay null for every member.
 * Any text lives only in properties such as customMessage or failureMessage, which is where
 * callers must read it.
 */
sealed class Failure() : Throwable() {

    /**
     * An object's single instance is built on first access, so its stack trace points there and
     * not at each later throw site.
     */
    object TallariaError: Failure()
    /**
     * As a data class, equality and hashCode come only from customMessage. Two UnknownError values
     * with the same text are equal even when their stack traces differ.
     */
    data class UnknownError(val customMessage : String ="Ha ocurrid o un error desconocido"): Failure()
    object NetworkConnectionError : Failure()
    object SSLConnection : Failure()

    /** Espanishs Firebase Errors*/
    data class FirebaseError(val customMessage : String = "Ha ocurrido un error al llamar a la base datos") : Exception()
    /**
     * Extends Exception, not Failure, so it is outside the sealed set despite being nested here.
     */
    data class InconsistentData(val customMessage: String ="") : Exception()
    data class RealmInconsistentData(val customMessage: String ="") : Exception()
    data class FeatureFailure(val failureMessage: String = "") : Failure()
    data class ErrorWithMessage(val customMessage : String ="Ha ocurrido un error"): Failure()
    /**
     * A singleton Exception, so every throw reuses one instance and `==` against it is an identity
     * check.
     */
    object AlreadyFetchedData: Exception()
    data class MealGenerationTimeExpired(val failureMessage: String="") : Exception()
    /**
     * Carries failureMessage rather than customMessage, so code that reads text has to match the
     * member's own property name.
     */
    data class NoPossibleSolution(val failureMessage: String="") : Failure()

    data class MealCombinationNotPossible(val failureMessage: String = ""): Exception()
    data class NoInternetConnection(val customMessage: String =""): Exception()

    /** Achiving Errors*/
    data class DataNotFound(val customMessage : String = "No se ha encontrado informacion") : Failure()
    data class AlgoliaDataNotFound(val customMessage : String = "No se ha encontrado informacion") : Failure()
    data class AuthentifationError(val customMessage : String = "Error de autentificacion") : Failure()
    data class JobCancelByUser(val customMessage : String = "") : Exception()
    data class RequireMigration(val customMessage : String = "") :  Exception()
        /** Error con purchases*/
    data class BillingClientError(val errorCode: String = "-1", val customMessage: String = "Error al conectarse con Qonversoin") : Failure()
    /**
     * errorCode is a String defaulting to "-1", so an unset code is the text "-1", not a number.
     */
    data class QonversionError(val errorCode: String = "-1", val customMessage: String = "Error al conectarse con Qonversoin") : Failure()
    object QonversionSuccess : Failure()
    object QonversionDebug : Failure()
    object PurchasesHistoricalError : Failure()
    object QueryPurchasesHistoricalError : Failure()
    object SubsriptionLogFailed : Failure()
    /**
     * Like the other objects declared with Exception, this falls outside `is Failure` checks.
     */
    object NoActiveSubscription : Exception()
    object GooglePlaySkuListEmpty : Failure()
    object PremiumIncompleted : Failure()
    object ProductBillinglError : Failure()

    /**Cheked In errors*/

    object CheckInDifferentDatesError : Exception()
    /**
     * Extends Exception directly, so handlers for Failure do not catch it.
     */
    object CheckInDateNullError : Exception()
    object MealSuggestionsRecipesError : Failure()

    /** Export Plan PDf */
    object ExportPdfPlan: Failure()

    object ExportPlanPdfEmptyDays: Failure()

    /** Food devs */
    object ErrorCalories : Failure()
    object ErrorMacros : Failure()

    /**Family plan dialogs */
    object TeamNoExist : Failure()
    object PlannerTimer : Failure()
    object PlannerFoods : Failure()
    object GeassErrorNoFoods : Failure()
    object GeassNoMeals : Failure()

    /**Tallaria */

    data class ExchangeFoodError(val customMessage: String ="") : Exception()
    object ErrorConsumedCalories : Failure()


    /** Generic Error */
    object CustomInternalError : Failure()

    /** Desfasaje horario */
    data class TimeZoneError(val failureMessage: String= "") : Failure()

    data class UserNotAllowed(val failureMessage: String= "") : Failure()

    /** Link expirado */
    data class ExpiredLink(val failureMessage: String= "") : Failure()

    /** PriveRia**/
    data class UnreachableHost(val failureMessage: String = "") : Failure()
    data class UserSessionsError(val customMessage : String = "") : Failure()
    data class RoomDatabaseError(val customMessage: String = "Ha ocurrido un error con la base de datos local") : Failure()
    data class DataIsNull(val customMessage: String = "") : Exception()
    object PriveRiaFull : Exception()
    object PriveRiaInternalError : Exception()
    object FamilyUserAlreadyMember : Exception()
    /**
     * The PlanSync members are singleton Failures, so callers tell them apart by type alone, with
     * no message.
     */
    object PlanMemberKicked : Failure()
    object PlanSyncActivated : Failure()
    object PlanSyncActivatedAlone : Failure()
    object PlanSyncDeactivate : Failure()
    object PlanSyncSameCode : Failure()
    data class TimeOutError(val customMessage: String = "") : Exception()

    /** Import */
    object UploadImportDataNullError: Exception()
    object ImportInternalError: Exception()
    object ImportUploadInternalError: Exception()
    object ImportUploadImportFileError: Exception()
    object ImportValidateImportFileError: Exception()
    object ImportCreateSessionEmptyData: Exception()

    /** Draleto Coach */
    data class DraletoCoachRequestExpired(val isExpired: Boolean = true, val expiredUntil: Long? = null) : Exception()
    /**
     * A plain Exception singleton; only DraletoCoachRequestExpired in this group carries data.
     */
    object DraletoCoachInternalError : Exception()
    object DraletoCoachChatNotFound : Exception()

    /** Recipes */
    object ErroRecipe: Failure()
    object ErrorCalendar: Failure()
    object AdjustServingsNoFoodsToAdjust: Failure()
    object AdjustServingsNoRemainingNoFoodsToAdjust: Failure()
    object AdjustServingsNoRemainingCalories: Failure()
    object FoodError: Failure()
    object RecipeError: Failure()
    object MealItemInsertException : Failure()
    /**
     * The only member that holds a domain object, and the reason Meal is imported. Its equality
     * therefore follows Meal's own equals.
     */
    data class SpecificMealCombitnationNotPossible(val meal: Meal): Exception()

    object ExerciseDrawableFetchError : Failure()

    object NoConnectionError : Failure()
    data class RecipesApiError(val customMessage : String ="") : Failure()

    data class GoogleFitError(val customMessage : String ="") : Failure()
    data class HealthConnectError(val customMessage : String ="") : Failure()
    data class HealthConnectSDKUnavailable(val customMessage : String ="") : Failure()
    data class HealthConnectSDKUnavailableProviderUpdateError(val customMessage : String ="") : Failure()
    /**
     * Extends Exception, so it stays outside the sealed Failure set, unlike the Health Connect
     * data classes above it.
     */
    object HealthConnectNoData : Exception()

    /**
     * Its default text equals AuthentifationError's, so a handler that only reads the message
     * cannot tell the two apart.
     */
    data class GooglePlayServicesError(val customMessage : String = "Error de autentificacion") : Exception()

    object OnboardingError : Failure()

    object UpdateRecipeImageDocument : Failure()

    object UpdateRecipeImageGeneral : Failure()

    object UpdateRecipeImageNotCreatedByUser : Failure()

    object NotificationError : Failure()

    /**
     * As a data object it prints just "TallariaErrorInternal", while the plain objects fall back to
     * Throwable.toString and print the fully qualified class name.
     */
    data object TallariaErrorInternal : Failure()

    /**
     * As a plain object, toString prints the fully qualified class name.
     */
    object StorageFullException : Failure()

    /**
     * Every throw shares this one instance and its stack trace.
     */
    object InsertDailyRecordError : Failure()
}
