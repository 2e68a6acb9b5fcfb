/*
 * Decides whether the current user has premium access and applies the consequences to preferences,
 * local storage and remote user fields. checkPremium tries a coupon, store subscriptions, a family
 * plan and an entitlement service in that order, and records which one granted access.
 * syncUserPremium runs that check, compares the result with the stored user, and writes the new
 * status through the user repository. When access is lost, it launches
 * removePremiumFeatureIfRequired in the background to drop plan-sync membership and fasting-window
 * data. Between calls, the instance keeps the `stateCache` map of user fields that are pushed on
 * every sync.
 */
package app.auth

import android.content.Context
import android.util.Log
import app.billing.PaywallShareDataRepository
import app.common.AppUtils
import app.data.preferences.AppPreferences
import app.flow.PayWallLauncher
import app.locale.PremiumSource
import app.storage.AppDataStore
import app.sync.AuthHelper
import app.sync.EventLogger
import app.sync.PriveRiaRepository
import app.sync.FastingRepository
import app.sync.PlanSyncRepository
import app.sync.UserRepository
import app.user.repository.TypedWrapper
import analytics2.CrashLogger
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Orchestrates premium validation and logic for the application.
 *
 */
class PremiumManager(
    private val purchaseRepository: AuthHelper,
    private val localUserRepository: UserRepository,
    private val premiumStateRepository: EventLogger,
    private val sharedPreferences: AppPreferences,
    private val planSyncRepository: PlanSyncRepository,
    private val userServices: UserServices,
    private val appDatabase:  TypedWrapper,
    private val fastingRepository: FastingRepository,
    private val appDataStore: AppDataStore,
    context: Context,
    private val priveRiaRepository : PriveRiaRepository,
    private val paywallShareDataRepository: PaywallShareDataRepository
) {

    /**
     * Receives the manager as a parameter so it can run from a detached coroutine while still
     * reaching the manager's private repositories.
     */
    companion object {

          /**
           * Does nothing unless the user is losing premium (`futureUserPremiumStatus` is false);
           * the plan-sync and fasting cleanups are checked independently after that.
           */
          suspend fun removePremiumFeatureIfRequired(
            premiumManager: PremiumManager,
            futureUserPremiumStatus: Boolean,
            user: User,
        ){
            // Runs only for a user losing premium who still holds a non-empty plan-sync ID.
            if(!futureUserPremiumStatus && user.planSyncID.isNotEmpty()) {
                println("------------- removePremiumFeatureIfRequired ---------------")
                // An error response returns from the whole function, so the fasting-window cleanup
                // below is also skipped in that case.
                val response = premiumManager.planSyncRepository.fetchPlanSync(false)
                when(response){
                    is Response.Success -> {
                        val planSync = response.data.planSync
                        // Takes the first member whose userID matches; when none matches, no
                        // member is removed but the local plan sync and both references are still
                        // cleared.
                        val memberToRemove =
                            planSync.members.find { member -> member.userID == user.userID }
                        if (memberToRemove != null) {
                            //Remove member on corresponding planSync
                            premiumManager.planSyncRepository.removeMember(memberToRemove)
                        }
                        premiumManager.planSyncRepository.localDataSource.removePlanSync(user.planSyncID)
                        // Remove planSyncReference in Firebase and in Room
                        premiumManager.userServices.updateFieldUserInFirebase(
                            user.userID,
                            "planSyncReference",
                            com.google.firebase.firestore.FieldValue.delete()
                        )
                        premiumManager.appDatabase.userDao.updatePlanSyncReference("")
                    }
                    is Response.Error -> return
                }

            }
            // `preferences` must be non-null here, otherwise this line throws and the coroutine
            // running this cleanup fails.
            if (!futureUserPremiumStatus && user.preferences!!.fastPreferences?.fastingWindowEnabled == true) {
                //Remove Fastic Window in current user
                user.preferences!!.fastPreferences?.fastingWindowEnabled = false
                // Check if there is currentFasting and Remove it
                var fastInProgress = try {
                    println("fasting in progress fetch")
                    // Any exception while loading the running fast becomes null, so the window is
                    // still disabled and saved even when no fast can be removed.
                    premiumManager.fastingRepository.fastDao.getFastInProgress()?.toFast()
                } catch (e: Exception) {
                    println("fasting in progress fetch error")
                    e.printStackTrace()
                    null
                }

                if (fastInProgress != null) {
                    premiumManager.fastingRepository.removeFast(fastInProgress)
                }
                //Update user fastic window preferences
                premiumManager.fastingRepository.updateFastPreferences(user.preferences!!.fastPreferences!!)
            }

        }

    }
    /**
     * Field map handed to updateUserFields on each sync; entries are only ever added or
     * overwritten, so a "planificador" entry set on one call is sent again on later calls of the
     * same instance.
     */
    private val stateCache = hashMapOf<String, Any>()

    /**
     * Checks the user's premium status by evaluating several sources, one after another.
     *
     * ### Source Verification
     * 1. **Coupons:** Verifies if a discount code is currently active.
     * 2. **Billing:** Checks for active store subscriptions.
     * 3. **Family Plan:** Validates if the user is part of an active family group.
     * 4. **Qonversion:** Checks the premium entitlement.
     *
     * ### Decision Logic
     * - **Short-Circuit:** The first source that grants premium access ends the check.
     * - **Fallback Rule:** If at least 3 sources were counted (the family plan counts even when its request fails) but none grants premium access, the stored premium source and the billing flag are cleared and `false` is returned.
     * - **Resiliency:** Otherwise the premium status of `localUser` is kept.
     *
     * @param localUser The current local user, or `null`.
     * @return `true` if any active entitlement is found; otherwise `false`, or the local status when fewer than 3 sources were counted.
     */

    suspend fun checkPremium(localUser: User?): Boolean {
        var isPremium = false
        var successSources = 0
        
        val couponResponseDeferred = purchaseRepository.checkCouponPremium()
        // A successful response adds one to the source count whatever its value; an error is
        // recorded and treated as no coupon.
        val remoteCoupon = when (val res = couponResponseDeferred) {
            is Response.Success -> {
                successSources++
                res.data
            }
            is Response.Error -> {
                CrashLogger.getInstance().record(res.failure)
                false
            }
        }
        
        Log.d("PREMIUM_VERSION", "FechaFinCupon " + remoteCoupon)
        // Losing or lacking a coupon resets the plan-view counter before the other sources are
        // tried.
        if (!remoteCoupon) {
            sharedPreferences.preferences.edit().putInt("TIMES_IN_PLAN_VIEW_AS_PREMIUM", 0).apply()
        }
        // The coupon flag is written in both cases, so a false result clears a previously stored
        // coupon state.
        sharedPreferences.setPremiumFromCouponEndDate(remoteCoupon)
        
        if (remoteCoupon) {
            sharedPreferences.setPremiumSource(PremiumSource.COUPON_DATE)
            return remoteCoupon
        }

        val billingResponseDeferred = purchaseRepository.getActiveSubscriptions()
        // An error is recorded and leads to an empty list, which counts as no subscription; a
        // successful empty list still raises the source count.
        val listSubscription = when(val res = billingResponseDeferred) {
            is Response.Success -> {
                successSources++
                res.data
            }
            is Response.Error -> {
                CrashLogger.getInstance().record(res.failure)
                emptyList()
            }
        }
        
        Log.d("PREMIUM_VERSION", "Billing :" + listSubscription)
        
        // Any active subscription grants premium, and the billing flag is stored so later reads
        // can tell the source.
        if (listSubscription.isNotEmpty()) {
            sharedPreferences.preferences.edit().putBoolean("premiumByBilling", true).apply()
            Log.d("PREMIUM_VERSION", "premiumByBilling " + sharedPreferences.preferences.getBoolean("premiumByBilling", false))
            sharedPreferences.setPremiumFromCouponEndDate(false)
            sharedPreferences.setPremiumSource(PremiumSource.BILLING)

            return true
        }

        // Reached only after coupon and billing both failed to grant premium, and skipped when
        // there is no local user.
        localUser?.let {
            User.setPurchaseParamaters(localUser)
        }

        // Unlike the other sources, an error here also raises the count, so this branch always
        // adds exactly one.
        val isPremiumByFamily = when(val res = priveRiaRepository.getPriveRiaSubscription())  {
            is Response.Error -> {
                successSources++
                false
            }
            is Response.Success -> {
                successSources++
                Log.d("PREMIUM_VERSION", "isPremiumByFamily ${res.data}")
                val priveRiaFetchResponse = res.data
                // The fetched family subscription, possibly null, is shared with the paywall data
                // before its premium flag is read; null data counts as not premium.
                paywallShareDataRepository.priveRiaSubscription.set(priveRiaFetchResponse)
                priveRiaFetchResponse?.premium ?: false
            }
        }


        if (isPremiumByFamily) {
            Log.d("PREMIUM_VERSION", "PREMIUM FAMILY PLAN $isPremiumByFamily")
            sharedPreferences.setPremiumSource(PremiumSource.FAMILY_PLAN)
            sharedPreferences.setPremiumFromCouponEndDate(false)
            return true
        }

        // A failure to identify the user is only logged, so the entitlement request below still
        // runs.
        try {
            purchaseRepository.identifyUser()
        } catch (exception: Exception) {
            Log.e("PREMIUM_VERSION", "fail", exception)
        }
        Log.d("PREMIUM_VERSION", "==== STARTING QONVERSION =====")
        val qonversionEntitlementsDeferred = purchaseRepository.getPremiumEntitlement()
        val isQonversionPremium = when (val res = qonversionEntitlementsDeferred) {
            is Response.Success -> {
                successSources++
                CrashLogger.getInstance().record(Failure.QonversionSuccess)
                // A successful response with no entitlement data is treated as not premium but
                // still counts as a source.
                res.data?.isActive ?: false
            }
            is Response.Error -> {
                CrashLogger.getInstance().record(res.failure)
                false
            }
        }
        
        Log.d("PREMIUM_VERSION", "Qonversion ${isQonversionPremium}")
        if (isQonversionPremium) {
            sharedPreferences.setPremiumSource(PremiumSource.QONVERSION)
            sharedPreferences.setPremiumFromCouponEndDate(false)
            return true
        }

        AppUtils.logInt(successSources, "NO PREMIUM  success ", "PREMIUM_VERSION")



        // Example: coupon succeeds with false, billing succeeds with an empty list, and the family
        // request fails, giving 3 sources, so premium state is cleared even if the entitlement
        // request fails. If the coupon and billing requests both fail instead, the count is at
        // most 2 and the local user's status is returned.
        isPremium = if (successSources >= 3) {
            sharedPreferences.setPremiumSource(null)
            sharedPreferences.preferences.edit().putBoolean("premiumByBilling", false).apply()
            false
        } else {
            CrashLogger.getInstance().record(Failure.PremiumIncompleted)
            localUser?.isPremium ?: false
        }

        return isPremium
    }
    /**
     * Re-evaluates the premium status of the local user and stores the result.
     *
     * When the user loses premium access, premium-only features are removed in the background
     * and the related local flags are reset.
     *
     * @return A `Response<Boolean>` containing the new premium status, or an error if failed.
     */
    suspend fun syncUserPremium(payWallLauncher: PayWallLauncher): Response<Boolean> {
        // Every exception in the body, including the non-null assertion on the re-read user, ends
        // as Response.Error instead of propagating.
        return try {
            // Without a stored user, the check still runs for its preference side effects, and
            // false is reported.
            val localUser = localUserRepository.getUser() ?: run {
                checkPremium(null)
                return Response.Success(false)
            }

            val futureUserPremiumStatus = checkPremium(localUser)

            Log.d("PREMIUM_VERSION", futureUserPremiumStatus.toString())
            // Re-reads the stored user after the check so the old premium flag can be compared
            // with the new result.
            val actualUser =  localUserRepository.getUser()!!
            premiumStateRepository.setPremiumUserProperty(futureUserPremiumStatus)
            // Losing premium resets the plan-view counter; gaining premium marks data for
            // migration.
            if (actualUser.isPremium && !futureUserPremiumStatus) {
                sharedPreferences.preferences.edit().putInt("TIMES_IN_PLAN_VIEW_AS_PREMIUM", 0).apply()
            }
            if (!actualUser.isPremium && futureUserPremiumStatus) {
                sharedPreferences.preferences.edit().putBoolean("HAVE_TO_MIGRATE_DATA_FOR_PURCHASE", true).apply()
            }
            // Losing premium turns the planner off both on the user object and in the field map
            // sent to the repository.
            if (!futureUserPremiumStatus) {
                stateCache["planificador"] = false
                actualUser.diet.plannerOn = false
            }

            actualUser.isPremium = futureUserPremiumStatus
            stateCache["premium"] = futureUserPremiumStatus

            // Persists the new status locally before the background cleanup and the remote field
            // update.
            localUserRepository.localDataSource.updatePremium(futureUserPremiumStatus)

            // The cleanup runs in a new IO scope that is not awaited, so this method can return
            // before it finishes, and failures inside it do not reach the catch below.
            CoroutineScope(Dispatchers.IO).launch {
                removePremiumFeatureIfRequired(this@PremiumManager, futureUserPremiumStatus, actualUser)
            }
            if (!futureUserPremiumStatus) {
                sharedPreferences.setFetchingDailyRecordsRealtime(false)
            }
            localUserRepository.updateUserFields(newFields = stateCache, forceSync = false)

            // `isPremium` was just set to the new result, so this block runs exactly when the user
            // is not premium, undoing any migration flag.
            if (!actualUser.isPremium) {
                sharedPreferences.clearRequireMigrationRealtime()
              sharedPreferences.setFetchingDailyRecordsRealtime(false)
                sharedPreferences.preferences.edit().putBoolean("HAVE_TO_MIGRATE_DATA_FOR_PURCHASE", false).apply()
            }

            // When a family record is stored locally, it is exposed to the paywall data and then
            // refreshed.
            val priveRia = priveRiaRepository.getPriveRia()
            if (priveRia != null){
                paywallShareDataRepository.priveRia = priveRia
                priveRiaRepository.refreshPriveRia(false)
            }

            Log.d("userIspmreum" , actualUser.isPremium.toString())

            Response.Success(futureUserPremiumStatus)
        } catch (e: Exception) {
            println(e)
            Response.Error(e)
        }
    }


}
