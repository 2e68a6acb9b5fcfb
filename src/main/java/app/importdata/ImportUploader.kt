/*
 * Builds an ImportUploadDataDtoRequest from the import screen state and CSV metadata and sends it
 * through HealthRepository.uploadImportData. Input validation runs first, then the request is
 * assembled, and connectivity is checked last, just before the network call. After a successful
 * upload, UserRepository may re-fetch weights and refresh the user. Upload errors are passed back
 * unchanged, and parse is a thin alias for uploadImportData.
 */
package app.importdata

import android.content.Context
import android.util.Log
import app.locale.ImportSource
import app.sync.HealthRepository
import app.sync.UserRepository
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportUploadDataDtoRequest
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportUiData

/**
 * Uploads the import request (source app, data keys, date range, weight unit and CSV object id),
 * then re-fetches the remote weights when the local user is missing or not premium.
 */
class ImportUploader(
    private val remoteSource: HealthRepository,
    private val localSource: UserRepository,
    private val context: Context
) {

    /**
     * The whole body is one try expression, so the last value of each branch is the returned
     * Response and any exception becomes Response.Error.
     */
    suspend fun uploadImportData(
        finalData: ImportUiData?,
        csvData: ImportCSVData?,
        newObjectId: String?
    ): Response<Boolean> = try {
        // A weight unit is required only when the CSV has weights and weights may be imported; for
        // example, a body-fat-only import with no unit passes. A null objectId always fails.
        if (finalData == null || csvData == null || ((finalData.selectedWeightUnit == null
                && csvData.haveWeights == true) && finalData.canImportWeights) || csvData.objectId == null
        ){
            Log.d("ImportDataRepository", "some field is null");
          Response.Error(failure = Failure.UploadImportDataNullError);
        }else{
            // The field list holds "weight", "bodyFat" or both, following the two import switches;
            // with neither switch on, the check below fails.
            val localApps = ArrayList<String?>();
            if(finalData.canImportWeights){
                localApps.add("weight");
            }
            if(finalData.canImportBodyMeasures){
                localApps.add("bodyFat");
            }

            val startDate = csvData.fetchRealStartDate();
            val endDate = csvData.fetchRealEndDate();
            // A source name that normalizeAppName maps to null fails the same way as a missing
            // date or an empty field list.
            var selectedApp = ImportSource.normalizeAppName(finalData.selectedApp);
            if(localApps.isEmpty() || startDate == null|| endDate == null || selectedApp == null){
                Response.Error(failure = Failure.UploadImportDataNullError);
            }else{
                // Dates are sent as their toString form, and the conflict answer passes through as
                // conflictStrategy, null included.
                var importUploadData = ImportUploadDataDtoRequest(
                    source = selectedApp,
                    objectId = csvData.objectId!!,
                    fields = localApps.filterNotNull(), startDate = startDate.toString(), endDate = endDate.toString(), weightUnit = finalData.selectedWeightUnit,
                    conflictStrategy = newObjectId
                )
                Log.d("ImportDataRepository", importUploadData.toString());

                // Connectivity is checked after the request is built, so a validation error is
                // reported before NoInternetConnection.
                if(!ViewUtils.isInternetAvailable(context)) {
                    Log.d("ImportDataRepository", "noInternet connection");
                    val noInternet= Failure.NoInternetConnection();
                  Response.Error(failure = noInternet);
                }else{
                   when (val weightsUpdated = this.remoteSource.uploadImportData(importUploadData,)){
                        is Response.Success -> {
                            Log.d("ImportDataRepository", "weightsUpdated is null -> false");
                            // Users that are missing or not premium get their weights fetched from remote again.
                            val localUser = this.localSource.fetchLocalUser()
                            // The != true test matches both a null user and a non-premium one;
                            // refreshUser runs only when both the user and its userID are
                            // non-null.
                            if(localUser?.isPremium != true) {
                                Log.d("ImportDataRepository", "fetchWeightsRemoteValidated");
                                this.localSource.fetchWeightsRemoteValidated()
                                localUser?.userID?.let { localSource.refreshUser(it) }
                            }
                          // Success is returned whatever the refresh calls did, since their
                          // results are not inspected.
                          Response.Success(true);
                        }
                        is Response.Error -> {
                            Log.e("ImportDataRepository", "error uploading weights -"+weightsUpdated.errorMessage);
                            // The failed upload Response is returned as is, so the caller sees
                            // HealthRepository's own failure.
                            weightsUpdated;
                        }
                    }
                }
            }
        }

    } catch (e: Exception) {
        // Any exception is logged by its message and returned as a Response.Error that carries the
        // exception.
        Log.e("ImportDataRepository", e.message.toString());
      Response.Error(
            failure = e
        )
    }

    /**
     * Sends the import request of an uploaded CSV file; [selectedFile] is the user's answer for
     * days that already hold data ("keep" or "replace").
     */
    suspend fun parse(uiState: ImportUiData?, csv: ImportCSVData?, selectedFile: String?): Response<Boolean> =
        uploadImportData(uiState, csv, selectedFile)
}
