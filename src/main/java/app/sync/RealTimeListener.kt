/*
 * Turns Firestore snapshot events into local sync work or channel elements, and picks the handling
 * from an operation code fixed at construction. Body measure and weight changes become model
 * lists, which are handed to the daily record repository on a new IO coroutine. Daily record
 * changes are filtered, converted and sent through the producer channel. User document snapshots
 * go to the repository together with the producer. Team chat additions go one at a time to the
 * team facade and are then sent as a list. The untyped payload and target fields must hold the
 * types that the chosen branch casts them to.
 */
package app.sync

import android.os.Bundle
import android.util.Log
import app.util.dates.DateUtils2
import app.util.parsing.DateParser
import com.google.firebase.Timestamp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.dalrivo.technologies.Draleto.refactor.data.local.models.BodyMesureModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.UserModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.WeightModel
import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat.TeamChatMessage
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.DailyRecordPlanItem
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.dataclass.ListDailyRecordPlanItemRealTimeChanges
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Snapshot listener whose handling depends on [operationCode]:
 * 0 body measures, 1 daily records, 2 user document, 3 weights, any other value team chat messages.
 */
class RealTimeListener(
    private val it: ProducerScope<Any?>,
    private val payload: Serializable,
    private val target: Any,
    private val operationCode: Int
) : EventListener<Any> {

    /**
     * Reorders the arguments for the primary constructor, so the user becomes payload and the
     * repository becomes target, which is what branches 0 to 3 cast them back to. The team chat
     * branch needs the primary constructor, with a String team id as payload and a TeamFacade as
     * target. Any other pairing throws ClassCastException inside onEvent.
     */
    constructor(
        it: ProducerScope<Any?>,
        registroDiarioRepository: DailyRecordSyncRepository,
        user: UserModel,
        operationCode: Int
    ) : this(it, user, registroDiarioRepository, operationCode)

    /**
     * Runs once for each snapshot Firestore delivers. The first delivery to a query listener
     * reports every existing matching document as ADDED, so each query branch also sends the whole
     * initial data set through its ADDED path.
     */
    override fun onEvent(value: Any?, error: FirebaseFirestoreException?) {
        // Each branch casts value itself, so operationCode must match the kind of registration:
        // code 2 expects a document listener and every other code a query listener. A mismatch
        // throws ClassCastException. In branches 0 to 3 an error does not stop handling. Firestore
        // passes a null value along with an error, and the later null checks skip it.
        when (operationCode) {
            0 -> {
                val querySnapshots = value as QuerySnapshot?
                if (error != null) {
                    // Signals the failure to the collector as a null element and leaves the
                    // channel open. trySend does not suspend and its result is not checked, so the
                    // null is not delivered if the channel cannot take it.
                    it.trySend(null)
                }
                // A snapshot that still carries local pending writes is skipped. A null snapshot
                // gives null rather than false here, so it is skipped too.
                if (querySnapshots?.metadata?.hasPendingWrites() == false) {
                    if (querySnapshots != null) {
                        val registroDiarioRepository = target as DailyRecordSyncRepository
                        val user = payload as UserModel
                        val addedOrModified = mutableListOf<BodyMesureModel>()
                        val deleted = mutableListOf<BodyMesureModel>()

                        // ADDED and MODIFIED changes go into one list and REMOVED changes into the
                        // other. All three types build the same model, with the local id made from
                        // the document id parsed as a date plus the user id. An addition and a
                        // later edit for the same day therefore share one id.
                        for (change in querySnapshots.documentChanges) {
                            when (change.type) {
                                DocumentChange.Type.ADDED -> {
                                    val documentData: Map<String, Any> = change.document.data as HashMap<String, Any>

                                    val cadera = documentData.getDouble("cadera")
                                    val cintura = documentData.getDouble("cintura")
                                    val cuello = documentData.getDouble("cuello")
                                    val bodyFat = documentData.getDouble("porcentaje")
                                    val pecho = documentData.getDouble("pecho")
                                    val brazo = documentData.getDouble("brazo")
                                    val muslo = documentData.getDouble("muslo")
                                    val calf = documentData.getDouble("calf")
                                    val forearm = documentData.getDouble("forearm")
                                    // metodoBodyFat is read through its string form. An Int or
                                    // Long 2 gives "2" and then 2. A missing key gives "null" and
                                    // a Double 2.0 gives "2.0", and both of these become null.
                                    val method = documentData["metodoBodyFat"].toString().toIntOrNull()

                                    // fechaRegistro must be a Timestamp. A missing or differently
                                    // typed field ends handling before the repository call, so no
                                    // change from this snapshot is applied.
                                    val register = documentData["fechaRegistro"] as? Timestamp ?: return

                                    // ADDED parses the document id with
                                    // DateUtils2.parseDayMonthYear, while MODIFIED and REMOVED use
                                    // DateParser.parseOrNull.
                                    val date = DateUtils2.parseDayMonthYear(change.document.id)
                                    val idZalreTec: String = BodyMesureModel.generateZalreTecID(date, user.id)
                                    addedOrModified.add(

                                        BodyMesureModel(
                                            idZalreTec = idZalreTec,
                                            idUser = user.id,
                                            register = register.toDate(),
                                            cadera = cadera,
                                            cintura = cintura,
                                            cuello = cuello,
                                            pecho = pecho,
                                            brazo = brazo,
                                            muslo = muslo,
                                            forearm = forearm,
                                            calf = calf,
                                            bodyFat = bodyFat,
                                            bodyFatABM = method
                                        )
                                    )
                                }

                                DocumentChange.Type.MODIFIED -> {
                                    val documentData: Map<String, Any> = change.document.data as HashMap<String, Any>
                                    val cadera = documentData.getDouble("cadera")
                                    val cintura = documentData.getDouble("cintura")
                                    val cuello = documentData.getDouble("cuello")
                                    val bodyFat = documentData.getDouble("porcentaje")
                                    val pecho = documentData.getDouble("pecho")
                                    val brazo = documentData.getDouble("brazo")
                                    val muslo = documentData.getDouble("muslo")
                                    val method = documentData["metodoBodyFat"].toString().toIntOrNull()
                                    val register = documentData["fechaRegistro"] as? Timestamp ?: return
                                    val calf = documentData.getDouble("calf")
                                    val forearm = documentData.getDouble("forearm")
                                    // The document id must parse as a date. A null from
                                    // parseOrNull makes !! throw NullPointerException, nothing in
                                    // this branch catches it, and it leaves onEvent.
                                    val date = DateParser.parseOrNull(change.document.id)!!
                                    val idZalreTec: String = BodyMesureModel.generateZalreTecID(date, user.id)
                                    addedOrModified.add(
                                        BodyMesureModel(
                                            idZalreTec = idZalreTec,
                                            idUser = user.id,
                                            register = register.toDate(),
                                            cadera = cadera,
                                            cintura = cintura,
                                            cuello = cuello,
                                            pecho = pecho,
                                            brazo = brazo,
                                            muslo = muslo,
                                            forearm = forearm,
                                            calf = calf,
                                            bodyFat = bodyFat,
                                            bodyFatABM = method
                                        )
                                    )
                                }

                                DocumentChange.Type.REMOVED -> {
                                    val documentData: Map<String, Any> = change.document.data as HashMap<String, Any>
                                    val cadera = documentData.getDouble("cadera")
                                    val cintura = documentData.getDouble("cintura")
                                    val cuello = documentData.getDouble("cuello")
                                    val bodyFat = documentData.getDouble("porcentaje")
                                    val pecho = documentData.getDouble("pecho")
                                    val brazo = documentData.getDouble("brazo")
                                    val muslo = documentData.getDouble("muslo")
                                    val calf = documentData.getDouble("calf")
                                    val forearm = documentData.getDouble("forearm")
                                    val method = documentData["metodoBodyFat"].toString().toIntOrNull()
                                    // A removed document is still built from its last known data,
                                    // so it also needs a Timestamp fechaRegistro. Without one, the
                                    // same early return as for ADDED abandons the whole event,
                                    // including changes already collected earlier in the loop.
                                    val register = documentData["fechaRegistro"] as? Timestamp ?: return
                                    val date = DateParser.parseOrNull(change.document.id)!!
                                    val idZalreTec: String = BodyMesureModel.generateZalreTecID(date, user.id)
                                    deleted.add(
                                        BodyMesureModel(
                                            idZalreTec = idZalreTec,
                                            idUser = user.id,
                                            register = register.toDate(),
                                            cadera = cadera,
                                            cintura = cintura,
                                            cuello = cuello,
                                            pecho = pecho,
                                            brazo = brazo,
                                            muslo = muslo,
                                            forearm = forearm,
                                            calf = calf,
                                            bodyFat = bodyFat,
                                            bodyFatABM = method
                                        )
                                    )
                                }
                            }
                        }

                        // Persistence runs on a new IO scope that is not tied to the producer, so
                        // it starts after the loop has filled both lists and keeps running after
                        // the channel closes. It runs even when both lists are empty.
                        CoroutineScope(Dispatchers.IO).launch {
                            registroDiarioRepository.fetchBodyFatRealTimeEntries(addedOrModified, deleted)
                        }
                    }
                }
            }

            1 -> {
                val querySnapshots = value as QuerySnapshot?
                if (error != null) {
                    // Records the error and sends an empty change set so the collector still gets
                    // an element. Handling then continues with the snapshot, which the null check
                    // below skips.
                    FirebaseCrashlytics.getInstance().recordException(error)
                    it.trySend(
                        ListDailyRecordPlanItemRealTimeChanges(
                            addedDailyRecords = listOf(),
                            deletedDailyRecords = listOf(),
                            modifiedDailyRecords = listOf(),
                        )
                    )
                }
                val registroDiarioRepository = target as DailyRecordSyncRepository
                val user = payload as UserModel
                // The sync flag is set on every event before any change is read, including error
                // events and events whose changes are all filtered out.
                registroDiarioRepository.syncState.setSyncing(true)
                val added = mutableListOf<DailyRecordPlanItem>()
                val modified = mutableListOf<DailyRecordPlanItem>()
                val deleted = mutableListOf<DailyRecordPlanItem>()
                // The snapshot-wide pending flag is only logged. Filtering below uses each
                // document's own flag instead, whereas branches 0, 2 and 3 gate on the whole
                // snapshot.
                val pending = querySnapshots?.metadata?.hasPendingWrites()
                Log.d("", "DAILY RECORD REAL TIME HAS PENDING WRITES -> $pending")
                if (querySnapshots != null && querySnapshots.documentChanges != null) {
                    Log.d("FIREBASADO_READ_DAILYRECORDS_INTIT", Date().toString())
                    for (dr in querySnapshots.documentChanges) {
                        val hasPendingWrite = dr.document.metadata.hasPendingWrites()
                        // Changes carrying this device's token were written locally and are skipped.
                        val onlyIfExternalChange =
                            (dr.document.get("fcmToken") == null || dr.document.get("fcmToken").toString() != registroDiarioRepository.appUtils.getDeviceFcmToken(
                                registroDiarioRepository.context
                            ))
                        // Example: with device token "A", a change stored with fcmToken "A" is
                        // skipped, while one with "B" or with no fcmToken passes. A non-string
                        // token is compared through its toString form.
                        if (onlyIfExternalChange) {
                            Log.d(
                                "fetchDailyRecordDocument",
                                "fetchDailyRecordDocument -> ${dr.document.id} has pending writes -> $hasPendingWrite "
                            )

                            // A document that still holds local pending writes is skipped even
                            // when its token differs, so a change must be both external and
                            // committed to reach the lists. The analytics event is logged before
                            // conversion, so it is recorded even when conversion later fails or
                            // returns null. A missing stored token is reported as the literal
                            // nullTest.
                            if (!hasPendingWrite) {
                                //analytics
                                FirebaseAnalytics.getInstance(registroDiarioRepository.context).logEvent(
                                    "fetchDailyRecordDocument",
                                    Bundle().apply {
                                        putString("documentId", dr.document.id)
                                        putString(
                                            "fcmTokenOfDailyRecord",
                                            dr.document.get("fcmToken")?.toString() ?: "nullTest"
                                        )
                                        putString(
                                            "fcmTokenDevice",
                                            registroDiarioRepository.appUtils.getDeviceFcmToken(
                                                registroDiarioRepository.context
                                            )
                                        )
                                    })

                                // Each change is converted on its own. A null result drops only
                                // that change, and an exception is logged and skips only that
                                // change, so the rest of the snapshot is still handled.
                                when (dr.type) {
                                    DocumentChange.Type.ADDED -> {
                                        try {
                                            DailyRecordPlanItem.fetchDailyRecordPlanItem(dr, user.id)
                                                ?.let { added.add(it) }
                                        } catch (e: Exception) {
                                            Log.e("", e.toString())
                                        }
                                    }

                                    DocumentChange.Type.MODIFIED -> {
                                        try {
                                            DailyRecordPlanItem.fetchDailyRecordPlanItem(dr, user.id)
                                                ?.let { modified.add(it) }
                                        } catch (e: Exception) {
                                            Log.e("", e.toString())
                                        }
                                    }

                                    DocumentChange.Type.REMOVED -> {
                                        // Deletions log one more analytics event, with only the
                                        // document id, before the shared conversion.
                                        try {

                                            //analytics
                                            FirebaseAnalytics.getInstance(registroDiarioRepository.context).logEvent(
                                                "fetchDailyRecordDocumentDelete",
                                                Bundle().apply {
                                                    putString("documentId", dr.document.id)
                                                })

                                            DailyRecordPlanItem.fetchDailyRecordPlanItem(dr, user.id)
                                                ?.let { deleted.add(it) }
                                        } catch (e: Exception) {
                                            Log.e("", e.toString())
                                        }
                                    }
                                }
                            }
                        }
                    }
                    println("FIREBASADO TIME FETCH DAILY RECORDS -> " + "---------------")
                    // Any non-null snapshot produces a send, even when all three lists are empty
                    // because every change was filtered out or failed to convert.
                    val result =
                        ListDailyRecordPlanItemRealTimeChanges(
                            added, modified, deleted,
                        )
                    // Delivered with trySend, which does not suspend. Its outcome is not checked.
                    it.trySend(result)
                }
            }


            2 -> {
                // In the user document branch, value is a single document snapshot. Errors are
                // recorded to Crashlytics and signalled with a null element, as in the query
                // branches.
                val documentSnapshot = value as DocumentSnapshot?
                if (error != null) {
                    FirebaseCrashlytics.getInstance().recordException(error)
                    it.trySend(null)
                }

                // A document that does not exist still arrives as a non-null DocumentSnapshot, so
                // it passes this gate and reaches syncRealtimeUser. Only a null snapshot, or one
                // with pending local writes, is skipped.
                if (documentSnapshot?.metadata?.hasPendingWrites() == false) {
                    val registroDiarioRepository = target as DailyRecordSyncRepository
                    val user = payload as UserModel
                    CoroutineScope(Dispatchers.IO).launch {
                        // This branch sends nothing itself. The producer scope goes to the
                        // repository call along with the snapshot and the user, on a new IO scope.
                        registroDiarioRepository.syncRealtimeUser(
                            documentSnapshot,
                            user,
                            it,
                        )
                    }
                }
            }

            3 -> {
                val querySnapshots = value as QuerySnapshot?
                if (error != null) {
                    FirebaseCrashlytics.getInstance().recordException(error)
                    it.trySend(null)
                }
                // A null snapshot defaults the flag to false, so the null check that follows is
                // what skips it.
                val pendingWrites = querySnapshots?.metadata?.hasPendingWrites() ?: false
                if (!pendingWrites && querySnapshots != null && querySnapshots.documentChanges != null) {
                    val registroDiarioRepository = target as DailyRecordSyncRepository
                    val user = payload as UserModel
                    val listAddedOrModifiedDailyRecords: MutableList<WeightModel> = mutableListOf()
                    val deletedDailyRecords: MutableList<WeightModel> = mutableListOf()
                    // ADDED and MODIFIED go into the first list and REMOVED into the second.
                    // Unlike branch 0, a bad field skips only that one change, because each
                    // conversion sits in its own try/catch.
                    for (dr in querySnapshots.documentChanges) {

                        when (dr.type) {
                            DocumentChange.Type.ADDED -> {
                                try {
                                    val documentData: Map<String, Any> =
                                        dr.document.data as HashMap<String, Any>
                                    val idWeightRecord = dr.document.id
                                    val date = DateUtils2.parseDayMonthYear(idWeightRecord)
                                    // A missing or non-Timestamp fechaRegistro throws from this
                                    // cast. The catch below then skips the change, instead of
                                    // abandoning the whole event as branch 0 does.
                                    val registerDate =
                                        (documentData["fechaRegistro"] as Timestamp).toDate()
                                    // pesoKg is read through its string form. A Long 72 gives "72"
                                    // and then 72.0, a Double 72.5 stays 72.5, and a missing key
                                    // gives 0.0. A non-numeric string throws
                                    // NumberFormatException, which the catch turns into a skipped
                                    // change.
                                    val weight = (documentData["pesoKg"] ?: 0.0).toString().toDouble()
                                    // Any images value that is not an ArrayList, including a
                                    // missing one, becomes an empty list. The elements are not
                                    // checked to be strings.
                                    val photos = documentData["images"] as? ArrayList<String> ?: arrayListOf()
                                    val source: String? = documentData["source"] as? String

                                    listAddedOrModifiedDailyRecords.add(
                                        WeightModel(
                                            idWeightRegistro = WeightModel.generateWeightID(date, user.id),
                                            idUser = user.id,
                                            peso = weight,
                                            register = registerDate,
                                            images = photos,
                                            source = source,
                                        )
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    println(e)
                                }
                            }

                            DocumentChange.Type.REMOVED -> {
                                try {
                                    val documentData: Map<String, Any> =
                                        dr.document.data as HashMap<String, Any>
                                    val idWeightRecord = dr.document.id
                                    val date = DateUtils2.parseDayMonthYear(idWeightRecord)
                                    val registerDate =
                                        (documentData["fechaRegistro"] as Timestamp).toDate()
                                    val weight = (documentData["pesoKg"] ?: 0.0).toString().toDouble()
                                    val photos = documentData["images"] as? ArrayList<String> ?: arrayListOf()
                                    val source: String? = documentData["source"] as? String

                                    // Removed weights are rebuilt from the document's last data,
                                    // so they need the same fields as additions.
                                    deletedDailyRecords.add(
                                        WeightModel(
                                            idWeightRegistro = WeightModel.generateWeightID(date, user.id),
                                            idUser = user.id,
                                            peso = weight,
                                            register = registerDate,
                                            images = photos,
                                            source = source,
                                        )
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    println(e)
                                }
                            }

                            DocumentChange.Type.MODIFIED -> {
                                try {
                                    val documentData: Map<String, Any> =
                                        dr.document.data as HashMap<String, Any>
                                    val idWeightRecord = dr.document.id
                                    val date = DateUtils2.parseDayMonthYear(idWeightRecord)
                                    val registerDate =
                                        (documentData["fechaRegistro"] as Timestamp).toDate()
                                    val weight = (documentData["pesoKg"] ?: 0.0).toString().toDouble()
                                    val photos = documentData["images"] as? ArrayList<String> ?: arrayListOf()
                                    val source: String? = documentData["source"] as? String

                                    listAddedOrModifiedDailyRecords.add(
                                        WeightModel(
                                            idWeightRegistro = WeightModel.generateWeightID(date, user.id),
                                            idUser = user.id,
                                            peso = weight,
                                            register = registerDate,
                                            images = photos,
                                            source = source,
                                        )
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    println(e)
                                }
                            }
                        }
                    }
                    // Saving runs on a new IO scope after the loop, even when both lists are
                    // empty. This branch sends nothing on the channel.
                    CoroutineScope(Dispatchers.IO).launch {
                        registroDiarioRepository.saveWeightsRealTime(
                            listAddedOrModifiedDailyRecords,
                            deletedDailyRecords,
                        )
                    }
                }
            }

            else -> {
                // The team id in payload is used here only for logging, and target is the facade
                // that handles each added message.
                val teamId = payload as String
                val teamFacade = target as TeamFacade
                val querySnapshots = value as QuerySnapshot?
                if (error == null && querySnapshots != null) {
                    val listMessages = mutableListOf<TeamChatMessage>()
                    for (doc in querySnapshots.documentChanges) {
                        when (doc.type) {
                            DocumentChange.Type.ADDED -> {
                                try {
                                    println("TEAMID $teamId")
                                    println("DOCID ${doc.document.id}")
                                    println("DOCID ${doc.document.get("type")}")
                                    // The type defaults to 999 when absent and is read through its
                                    // string form. A Long 3 gives 3, but a Double 3.0 gives "3.0",
                                    // which throws NumberFormatException and skips that message
                                    // before handleMessage runs.
                                    val typeOver = (doc.document.get("type") ?: 999).toString().toInt()
                                    val newMessageReceived = TeamChatMessage.getTeamMessageFromDocumentSnapshot(
                                        doc = doc.document,
                                    )
                                    // handleMessage runs before the message is added, so if it
                                    // throws, that message is left out of the list sent below.
                                    teamFacade.handleMessage(newMessageReceived, typeOver)
                                    listMessages.add(newMessageReceived)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            // Edited and deleted messages produce nothing. Only added documents
                            // reach the facade and the list.
                            DocumentChange.Type.MODIFIED -> {

                            }

                            DocumentChange.Type.REMOVED -> {

                            }
                        }
                    }

                    // The list is sent for every snapshot without an error, empty or not. The
                    // first snapshot carries every existing message as ADDED, so handleMessage
                    // also runs for each of them.
                    it.trySend(listMessages)
                } else {
                    // Unlike branches 0 to 3, an error or a null snapshot ends the stream by
                    // cancelling the producer scope instead of sending an element.
                    it.cancel()
                }
            }
        }

    }

}
