/*
 * Turns locally parsed weight and body-fat import lists into CheckInData records and passes them
 * to BackendFacade.insertCheckIns. importCheckIns first rejects missing UI or CSV state, a missing
 * date range or two empty lists. It then checks connectivity and keeps the records allowed by the
 * user's conflict answer. Finally it builds check-ins in one of three ways, depending on which
 * lists still hold entries. validate only copies its lists into ArrayLists and delegates. Every
 * outcome except cancellation comes back as a Response rather than a thrown exception.
 */
package app.importdata

import android.content.Context
import android.util.Log
import app.sync.BackendFacade
import app.sync.UserRepository
import app.ui.actions2.ViewUtils
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportBodyFatHealthConnect
import com.dalrivo.technologies.Draleto.refactor.data.remote.models.importData.ImportWeightHealhtConnect
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportCSVData
import com.dalrivo.technologies.Draleto.refactor.ui.importData.ImportUiData
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.dataclass.CheckInData
import kotlin.coroutines.cancellation.CancellationException

/**
 * Merges locally-parsed weight + body-fat import lists into CheckIn records and persists
 * them via the BackendFacade.
 */
class CheckInImporter(
    userRepository: UserRepository,
    private val context: Context,
    private val checkInStore: BackendFacade,
) {

    /**
     * Returns Success(true) once insertCheckIns has run, or when filtering left nothing to insert.
     * It returns Error for missing input, no connectivity or any exception other than
     * cancellation.
     */
    suspend fun importCheckIns(
        finalData: ImportUiData?,
        csvData: ImportCSVData?,
        newObjectId: String?,
        localWeights: ArrayList<ImportWeightHealhtConnect>,
        localBodyFats: ArrayList<ImportBodyFatHealthConnect>,
    ): Response<Boolean> {
        val context = context
        try {
            // The start and end dates serve only as a presence check here; they take no part in
            // building the records.
            val startDate = csvData?.fetchRealStartDate();
            val endDate = csvData?.fetchRealEndDate();
            // Two empty lists count as missing data, so an import with nothing to write fails with
            // UploadImportDataNullError.
            if (finalData == null || csvData == null || startDate == null|| endDate == null || (localWeights.isEmpty() &&  localBodyFats.isEmpty())){
              return Response.Error(failure = Failure.UploadImportDataNullError);
            }else{
                // Connectivity is checked before any record is built, so an offline import fails
                // with NoInternetConnection and nothing is written.
                if(!ViewUtils.isInternetAvailable(context)) {
                    Log.d("ImportDataRepository", "noInternet connection");
                    val noInternet= Failure.NoInternetConnection();
                  return   Response.Error(failure = noInternet);
                }else{
                    val realImportWeights = ArrayList<ImportWeightHealhtConnect>();
                    val realImportBodyFats = ArrayList<ImportBodyFatHealthConnect>();
                    // With "keep", entries flagged haveConflict are dropped; for example, three
                    // weights with one conflict leave two to import. Any other value, including
                    // null, imports every entry.
                    if (newObjectId == "keep") {
                        realImportWeights.addAll(localWeights.filter { !it.haveConflict })
                        realImportBodyFats.addAll(localBodyFats.filter { !it.haveConflict })
                    } else if(newObjectId == "replace"){
                        realImportWeights.addAll(localWeights);
                        realImportBodyFats.addAll(localBodyFats);
                    }else{
                        realImportWeights.addAll(localWeights);
                        realImportBodyFats.addAll(localBodyFats);
                    }

                        // When both lists have entries, they are merged by registration date, so a
                        // day with a weight and a body-fat reading becomes one check-in.
                        if (!realImportWeights.isEmpty() && !realImportBodyFats.isEmpty()){

                            // associateBy keeps the last entry for a repeated date, so two weights
                            // on the same date give one check-in holding the later list element.
                            val weightsMap = realImportWeights.associateBy { it.weight.fetchRealRegistrationDate(context) }
                            // The !! makes a null body-fat date throw; the catch below returns
                            // that as Response.Error.
                            val bodyMeasuresMap = realImportBodyFats.associateBy { it.zalreTec.fetchRealRegistrationDate(context)!! }
                            // The union of both key sets, deduplicated and sorted, gives one
                            // check-in per date in ascending order. For example, weights on days 1
                            // and 2 and body fat on days 2 and 3 give three check-ins: day 1
                            // without body fat and day 3 without weight.
                            val allDates = (weightsMap.keys + bodyMeasuresMap.keys).distinct().sorted();

                            val localInsert = allDates.map { date ->
                                var weightDate = weightsMap[date]
                                var bodyFatMeasure =  bodyMeasuresMap[date]
                                CheckInData(
                                    currentWeight = weightDate?.weight,
                                    zalreTec = bodyFatMeasure?.zalreTec,
                                    date = date
                                )
                            }
                            Log.d("ImportDataRepository", "insertCheckin " + localInsert.size);
                            checkInStore.insertCheckIns(localInsert)
                        }else if(!realImportWeights.isEmpty() && realImportBodyFats.isEmpty()){
                            // Weight-only import builds one check-in per weight entry with no
                            // body-fat value; entries sharing a date are not collapsed here.
                            val localInsert = realImportWeights.map { weightDate ->
                                CheckInData(
                                    currentWeight = weightDate.weight,
                                    zalreTec = null,
                                    date = weightDate.weight.fetchRealRegistrationDate(context)
                                )
                            }
                            Log.d("ImportDataRepository", "insertCheckin weights " + localInsert.size);
                            checkInStore.insertCheckIns(localInsert)
                        }else if(realImportWeights.isEmpty() && !realImportBodyFats.isEmpty()){
                            // Body-fat-only import mirrors the weight-only branch with
                            // currentWeight left null; the !! on the date again turns a null into
                            // a caught exception.
                            val localInsert = realImportBodyFats.map { bodyFatMeasure ->
                                CheckInData(
                                    currentWeight = null,
                                    zalreTec = bodyFatMeasure.zalreTec,
                                    date = bodyFatMeasure.zalreTec.fetchRealRegistrationDate(context)!!
                                )

                            }
                            Log.d("ImportDataRepository", "insertCheckin zalreTec " + localInsert.size);
                            checkInStore.insertCheckIns(localInsert)

                        }

                    // Also reached when the keep filter removed every entry, in which case no
                    // insert call happens.
                    return Response.Success(true);

                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still cancels instead of receiving
            // an Error result.
            throw e
        } catch (e: Exception) {
          // Any other exception, such as one from insertCheckIns or a null date, becomes an Error
          // carrying the exception itself.
          return  Response.Error(
                failure = e
            )
        }
    }

    /**
     * Imports the Health Connect records of the chosen range as check-ins; [selectedFile] is the
     * user's answer for days that already hold data ("keep" or "replace").
     */
    suspend fun validate(
        uiState: ImportUiData?,
        csv: ImportCSVData?,
        selectedFile: String?,
        weightData: List<ImportWeightHealhtConnect>,
        bodyFatData: List<ImportBodyFatHealthConnect>,
    ): Response<Boolean> = importCheckIns(uiState, csv, selectedFile, ArrayList(weightData), ArrayList(bodyFatData))
}
