package com.dalrivo.technologies.Draleto.refactor.data.remote.services

import C7.removeSegment
import utils.FitiaUtils as DraletoUtils
import kotlinx.coroutines.tasks.await
import com.google.firebase.firestore.DocumentSnapshot
import Vb.FieldPath
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import android.content.Context
import android.util.Log
import com.google.firebase.firestore.FirebaseFirestore
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import fc.NetworkClient
import y1.normalizeVersion

class ParameterServices(
    private val firestoreInstance: FirebaseFirestore,
    private val draletoUtilsRefactor: DraletoUtils,
    private val mFirebaseFunctions: NetworkClient,
    val applicationContext: Context
) {

    /**
     * All single-document lookups below read from this collection. Each document id must match the
     * stored id exactly, including case.
     */
    private val parameterReference = firestoreInstance.collection(PARAMETER_COLLECTION)

    companion object {
        const val PARAMETER_COLLECTION = "Parametros"
        const val DUMB_KEYWORDS = "dumbKeywords"
        const val NEW_PAYWALL_EXPERIMENT = "NewPaywallExperimentAndroid"
    }

    suspend fun abTestDatabaseTab(): Response<DocumentSnapshot?> {
        return try {
            Log.d("LogServices", "======== abTestDatabaseTab ======= ")

            // A missing document still gives a non-null snapshot whose exists() is false, so
            // callers check exists() rather than null. This holds for every DocumentSnapshot
            // returned in this class.
            val result = parameterReference.document("abTestDatabaseTab").get().await()

            Response.Success(result)
        } catch (e: Exception) {
            // Whatever eLog returns for the exception becomes the Response of this call. Other
            // methods here build Response.Error directly instead.
            e.eLog(e)
        }
    }

    suspend fun fetchAbTestOneOnboarding(): Response<DocumentSnapshot?> {
        return try {
            println("----SERVICE fetchAbTestOneOnboarding FIREBASE --")

            // This reads from its own collection rather than PARAMETER_COLLECTION.
            val result =
                firestoreInstance.collection("AbtestOneOnboarding").document("ANDROID").get()
                    .await()

            Response.Success(result)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchAbTestTrackingLimit(): Response<DocumentSnapshot?> {
        return try {
            println("----SERVICE abTestTrackingLimit FIREBASE --")

            val result = parameterReference.document("abTestTrackingLimit").get().await()

            Response.Success(result)
        } catch (e: Exception) {
            e.eLog(e)
        }
    }

    /**
     * Returns null on failure and an empty list when the collection has no documents, so callers
     * can tell the two apart.
     */
    suspend fun fetchAllParamaters(): List<DocumentSnapshot>? {
        return try {
            val documents = parameterReference.get().await()
            return documents.documents
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun fetchAppBuggedVersions(): Response<DocumentSnapshot?> {
        return try {
            println("----SERVICE fetchAppCurrentStableVersion FIREBASE --")

            val result = parameterReference.document("appBuggedVersions").get().await()

            Response.Success(result)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchDumbKeywords(): Response<HashMap<*, *>> {
        return try {
            println("----SERVICE fetchDumbKeywords FIREBASE --")

            // DUMB_KEYWORDS names a callable function here, not a document in
            // PARAMETER_COLLECTION.
            val result = mFirebaseFunctions.getHttpsCallable(DUMB_KEYWORDS).call().await()

            // A non-map or null payload makes this cast throw, and the catch turns that into
            // Response.Error.
            val dataHashMap: HashMap<*, *> = result.data as HashMap<*, *>

            Response.Success(dataHashMap)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchElasticVersion(): Response<DocumentSnapshot?> {
        return try {
            val document = parameterReference.document("elasticVersion").get().await()
            println("document ${document}  ")
            Response.Success(document)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchIsBarcodeActivated(): Response<DocumentSnapshot?> {
        return try {
            println("----SERVICE fetchIsBarcodeActivated FIREBASE --")

            val result = parameterReference.document("barcodeActivated").get().await()

            Response.Success(result)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    // Returns the id of the latest Android feature document whose appVersion matches the installed version
    suspend fun fetchLastNewFeature(): Response<String> {
        return try {
            println("----SERVICE fetchLastNewFeature FIREBASE --")
            var versionNewFeature = ""
            var versionName = draletoUtilsRefactor.appVersionName

            // Filtering on platform while ordering by date needs a composite Firestore index on
            // those two fields, or the query fails and ends up in Response.Error.
            val querySnapshot: QuerySnapshot = firestoreInstance.collection("NewFeatures")
                .whereEqualTo("platform", "Android")
                .orderBy("date", Query.Direction.DESCENDING)
                .limit(1)
                .get()
                .await()


            // The query is limited to the single newest Android document, so an older document
            // whose appVersion matches is never returned. If the newest one does not match, the
            // result is the empty string.
            if (!querySnapshot.isEmpty) {
                querySnapshot.forEach {
                    var docData = it.data
                    var versionAppInFirebase = docData["appVersion"].toString().removeSegment()
                    // Reassigning versionName here runs at most once, because the query returns at
                    // most one document.
                    versionName = versionName.removeSegment()
                    println("VERSION_BUILDCONFIG_NAME2: ${versionName}")
                    val VERSION_NUMBER_NEWFEATURE = versionAppInFirebase.toDoubleOrNull()?.normalizeVersion()
                    val VERSION_BUILCONFIG_NEWFEATURE = versionName.toDoubleOrNull()?.normalizeVersion()
                    println("VERSION_NUMBER_NEWFEATURE: ${VERSION_NUMBER_NEWFEATURE}")
                    println("VERSION_BUILCONFIG_NEWFEATURE: ${VERSION_BUILCONFIG_NEWFEATURE}")
                    if (VERSION_NUMBER_NEWFEATURE == VERSION_BUILCONFIG_NEWFEATURE) {
                        versionNewFeature = it.id
                    }
                }
            }

            Response.Success(versionNewFeature)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchNPSNewLogic():Response<DocumentSnapshot?>{
        return try{
            val document = parameterReference.document("NPSNewLogic").get().await()

            Response.Success(document)
        }catch (e:Exception){
            e.eLog(e)
        }
    }

    suspend fun fetchNPSOnboardingCountries(): Response<DocumentSnapshot?> {
        return try {
            println("----SERVICE fetchNPSOnboardingCountries FIREBASE --")

            // This reads a single document, while fetchNPSOnboardingCountriesDocuments returns
            // every document in the same collection.
            val result =
                firestoreInstance.collection("NPSOnboarding").document("countries").get().await()

            Response.Success(result)
        } catch (e: Exception) {
           Response.Error(e)
        }
    }

    /**
     * Any failure gives null with nothing logged, unlike fetchAllParamaters, which prints the
     * stack trace.
     */
    suspend fun fetchNPSOnboardingCountriesDocuments(): List<DocumentSnapshot>? {
        return try {
            println("----SERVICE fetchNPSOnboardingCountries FIREBASE --")

            val documents = firestoreInstance.collection("NPSOnboarding").get().await()

            return documents.documents
        } catch (e: Exception) {
            return null
        }
    }

    suspend fun fetchNewFeaturesFromCollection(documentID: String): Response<List<DocumentSnapshot>> {
        return try {
            println("----SERVICE fetchNewFeaturesFromCollection FIREBASE --")

            val querySnapshot = firestoreInstance.collection("NewFeatures")
                .document(documentID)
                .collection("Features")
                .orderBy(FieldPath.of("position"), Query.Direction.ASCENDING)
                .get()
                .await()

            val documents = querySnapshot.documents

            Response.Success(documents)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }


    suspend fun fetchNewPaywallExperiment(): Response<DocumentSnapshot?> {
        return try {
            Log.d("LogServices", "========= NewPaywallExperiment =======")

            val result = parameterReference.document(NEW_PAYWALL_EXPERIMENT).get().await()

            Response.Success(result)
        } catch (e: Exception) {
            e.eLog(e)
        }
    }


    suspend fun fetchReferralcodeTest(): Response<DocumentSnapshot?> {
        return try {
            val snapshot = parameterReference.document("abTestReferralCodeOnboarding").get().await()

            Response.Success(snapshot)
        } catch (e: Exception) {
            e.eLog(e)
        }
    }

    suspend fun fetchSearchInOwnDatabase(): Response<DocumentSnapshot?> {
        return try {
            println("----SERVICE fetchSearchInOwnDatabase FIREBASE --")

            val snapshot = parameterReference.document("searchInOwnDatabase").get().await()

            Response.Success(snapshot)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchSendProducts(): Response<DocumentSnapshot?> {
        return try {
            val snapshot = parameterReference.document("sendProducts").get().await()

            Response.Success(snapshot)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun fetchTallariaTextPremium(): Response<DocumentSnapshot?> {
        return try {
            val snapshot = parameterReference.document("abTestTextPremium").get().await()
            Response.Success(snapshot)
        } catch (e: Exception) {
            e.eLog(e)
        }
    }

    suspend fun fetchTallariaVoicePremium(): Response<DocumentSnapshot?> {
        return try {
            val snapshot = parameterReference.document("abTestVoicePremium").get().await()
            Response.Success(snapshot)
        } catch (e: Exception) {
            e.eLog(e)
        }
    }

    suspend fun fetchShowVerifiedSwitch(): Response<DocumentSnapshot?> {
        return try {
            println("----SERVICE fetchShowVerifiedSwitch FIREBASE --")

            val snapshot = parameterReference.document("showVerifiedSwitch").get().await()

            Response.Success(snapshot)
        } catch (e: Exception) {
            Response.Error(e)
        }
    }

    suspend fun notificationNPSCountries(): Response<DocumentSnapshot?> {
        return try {
            val result = parameterReference.document("notificationNPSCountries").get().await()

            Response.Success(result)
        } catch (e: Exception) {
            e.eLog(e)
        }
    }




}
