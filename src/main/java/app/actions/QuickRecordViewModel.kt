package app.actions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.data.preferences.AppPreferences
import app.sync.DailyRecordRepository2
import app.sync.UserRepository
import com.dalrivo.technologies.Draleto.refactor.core.bases.Failure
import com.dalrivo.technologies.Draleto.refactor.core.bases.Response
import com.dalrivo.technologies.Draleto.refactor.data.local.models.DailyRecord
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.UserServices
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The quick record of a day ("rate your day"): the user answers seven questions (protein, fruits,
 * vegetables, beverages, processed food, amount of food, physical activity), each answer kept as
 * (answer text, option index, score); the result screen weighs the scores into the day's score,
 * picks a title and tips, and stores them on the day's record. Free users get one quick record
 * ("quickRecordIntent" in the app preferences).
 */
class QuickRecordViewModel(
    private val userRepository: UserRepository,
    val repository: QuickRecordRepository
) : ViewModel() {

    /** The index of the result screen's animation step (ActionLambda kind 0, the step's animator listener). */
    val animationIndex = MutableLiveData<Int>()

    /** The signed-in user, loaded when the view model is built. */
    val user: LiveData<User?> = liveData(Dispatchers.IO) { emit(userRepository.getLocalUser()) }

    /** The same user, under the name the rating screen reads it by. */
    val userData: LiveData<User?>? get() = user

    /** The day being rated. */
    val dailyRecord = MutableLiveData<DailyRecord?>()

    fun setDailyRecord(record: DailyRecord) {
        dailyRecord.value = record
    }

    /** The day's stored quick record: its status code, title and tips. */
    val statusData: LiveData<Int?> = dailyRecord.map { it?.quickRecord?.status }
    val titleData: LiveData<String?> = dailyRecord.map { it?.quickRecord?.title }
    val tipsData: LiveData<List<String>?> = dailyRecord.map { it?.quickRecord?.tips }

    // The answers as (answer text, option index, score); unanswered questions score 0.
    var proteinAnswer: Triple<String, Int, Double> = NO_ANSWER
    var fruitsAnswer: Triple<String, Int, Double> = NO_ANSWER
    var vegetablesAnswer: Triple<String, Int, Double> = NO_ANSWER
    var beverageAnswer: Triple<String, Int, Double> = NO_ANSWER
    var processedAnswer: Triple<String, Int, Double> = NO_ANSWER
    var foodAmountAnswer: Triple<String, Int, Double> = NO_ANSWER
    var physicalActivityAnswer: Triple<String, Int, Double> = NO_ANSWER

    /**
     * The outcome the result screen hands back when the user leaves it with the result shown
     * (CALLBACK_GOOD_DAY, CALLBACK_REGULAR_DAY or CALLBACK_BAD_DAY); null until then.
     */
    val selectedValue = MutableLiveData<String?>()

    /** [selectedValue] under the name the result screen's close button sets it by. */
    val label: MutableLiveData<String?>
        get() = selectedValue

    /**
     * The physical-activity answer (question "Q6"), as the physical-activity screen's options give it:
     * the option's number and its score.
     */
    fun selectOption(option: Int, score: Int) {
        physicalActivityAnswer = Triple("Q6", option, score.toDouble())
    }

    /** The day's score, set by the result screen. */
    var score: Double = 0.0

    /** The tips the result screen picked for the day. */
    val propositions = ArrayList<String>()

    /**
     * The weight of a question in the day's score. The seven weights add up to 1; when the
     * physical-activity answer doesn't count (users with activity level 1), the other six (which
     * add up to 0.9) are scaled up so that they add up to 1.
     */
    fun relativeWeight(weight: Double): Double {
        val physicalCounts = user.value?.preferences?.exercisePreferences?.phyisicalActivityLevel != 1
        return if (physicalCounts) weight else weight / (1.0 - PHYSICAL_WEIGHT)
    }

    /** Whether a free user still has the one quick record (premium users always have). */
    fun hasRemainingIntents(): Boolean = !repository.hasUsedQuickRecord()

    /** The user ([user]), under the name the rate-day screen reads it by. */
    val userLiveData: LiveData<User?>?
        get() = user

    /** Whether a free user's smart test is locked: the one quick record is used. */
    fun isSmartTestLocked(): Boolean = !hasRemainingIntents()

    /** The answer of the last upload of the quick record; null until one ended. */
    val uploadResult = MutableLiveData<Response<Boolean>?>()

    /** Stores the rated day and sends its quick-record fields to the server, in the background. */
    fun uploadQuickRecords(dailyRecord: DailyRecord, quickRecord: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            uploadResult.postValue(repository.saveQuickRecord(dailyRecord, quickRecord))
        }
    }

    /** Stores the day and writes [fields] (for example the deleted quick-record fields) on the server. */
    suspend fun updateDailyRecord(record: DailyRecord, fields: HashMap<String, out Any>): Response<Boolean> =
        repository.saveQuickRecord(record, fields)

    companion object {
        private val NO_ANSWER = Triple("", -1, 0.0)
        private const val PHYSICAL_WEIGHT = 0.1
    }
}

/** Where the app preferences of the quick record live. */
class QuickRecordLocalSource(val preferences: AppPreferences)

/**
 * Stores the rated day: the record in Room (DailyRecordRepository2), the quick-record fields on
 * the day's document of the server (Usuarios/{user}/dailyRecords/{dd-MM-yyyy}, merged into its
 * "quickRecord" map).
 */
class QuickRecordRepository(
    val localDataSource: QuickRecordLocalSource,
    private val dailyRecords: DailyRecordRepository2,
    private val firestore: FirebaseFirestore,
    private val userRepository: UserRepository
) {

    /** Whether this device already made its quick record ("quickRecordIntent"). */
    fun hasUsedQuickRecord(): Boolean =
        localDataSource.preferences.sharedPreferences.getBoolean("quickRecordIntent", false)

    suspend fun saveQuickRecord(record: DailyRecord, fields: Map<String, Any>): Response<Boolean> {
        val saved = dailyRecords.saveDailyRecord(record)
        if (saved is Response.Error) return saved
        val uid = userRepository.userId
        if (uid.isEmpty()) return Response.Error(Failure.DataNotFound())
        return try {
            // The day's document (dd-MM-yyyy, as the sync names it) keeps the quick record under
            // "quickRecord", where DailyRecordPlanItem reads it.
            firestore.collection(UserServices.USERS_COLLECTION).document(uid)
                .collection("dailyRecords").document(record.fetchDailyRecordDocument())
                .set(hashMapOf("quickRecord" to fields), SetOptions.merge()).await()
            Response.Success(true)
        } catch (e: Exception) {
            Response.Error(e, e.message ?: "")
        }
    }
}
