/*
 * Describes a referral payout with user id, creation and payment dates, an amount and a status,
 * and builds one from a DataSnapshot. The builder reads each field from the snapshot's inner
 * document by path and decodes the raw value with a new MultiHandler. It then casts the value to
 * the expected class and converts it: timestamps become Date, a number becomes Double, and the
 * status string becomes a PayoutStatus. Fields are read in a fixed order, and createdDate is the
 * one whose absence stops the build.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.models

import app.common.AppUtils
import app.core.MultiHandler
import documents.DataSnapshot
import documents.PayWallLauncher
import app.helpers.AppHelpers
import com.google.firebase.Timestamp as FirebaseTimestamp
import java.io.Serializable
import java.util.Date

/**
 * Every property is nullable with a null default, so an instance can also be created with no
 * arguments.
 */
data class ReferraPayouts(
    val userID: String? = null,
    val createdDate: Date? = null,
    val paymentDate: Date? = null,
    val value: Double? = null,
    val status: PayoutStatus? = null
) : Serializable {
    companion object {

        /**
         * Returns null when createdDate is missing, when createdDate or paymentDate is not a
         * timestamp, or when any step throws. userID, paymentDate and value may still be null in
         * a returned payout.
         */
        fun fetchReferralPayoutFromDocuemntSnapshot(documentSnapshot: DataSnapshot): ReferraPayouts? {
            // Any exception from the lookups, the decoding or the casts is caught below, printed,
            // and turned into a null result.
            try {
                // Each key is wrapped once per call, and its path is then used as the key into the
                // document's data map.
                val userIdFirstNestedField = PayWallLauncher.of("userID")
                val valueFirstNestedField = PayWallLauncher.of("value")
                val statusFirstNestedField = PayWallLauncher.of("status")
                val createdDateFirstNestedField = PayWallLauncher.of("createdDate")
                val paymentDateFirstNestedField = PayWallLauncher.of("paymentDate")
                // The same check is repeated before value and status are read; if it throws, the
                // catch returns null.
                AppUtils.checkNotNull(AppHelpers.flagValue, "Provided serverTimestampBehavior value must not be null.")
                val firebaseFirestore = documentSnapshot.firestore
                // When the inner document is null, every raw field value below is null.
                val internalDataSnapshot = documentSnapshot.document

                // Only non-null raw values are decoded, each with its own MultiHandler built from
                // the snapshot's firestore.
                val userIdFieldValue = if (internalDataSnapshot != null) {
                    val rawValue = internalDataSnapshot.data.get(userIdFirstNestedField.path)
                    if (rawValue != null) MultiHandler(firebaseFirestore, 27).decodeValue(rawValue) else null
                } else null

                // The cast result is cast again with `as String?`, so a non-String value here
                // would throw ClassCastException and end in null.
                val userIdValue = DataSnapshot.castValue(
                    userIdFieldValue,
                    "userID",
                    String::class.java
                ) as String?

                val createdDateValue = if (internalDataSnapshot != null) {
                    val rawValue = internalDataSnapshot.data.get(createdDateFirstNestedField.path)
                    if (rawValue != null) MultiHandler(firebaseFirestore, 27).decodeValue(rawValue) else null
                } else null

                // createdDate is the only required field; a missing or null timestamp returns null
                // before the later fields are read.
                val createdDateFirebase = DataSnapshot.castValue(
                    createdDateValue,
                    "createdDate",
                    FirebaseTimestamp::class.java
                ) as FirebaseTimestamp?

                if (createdDateFirebase == null) return null
                val createdDate = createdDateFirebase.toDate()

                val paymentDateValue = if (internalDataSnapshot != null) {
                    val rawValue = internalDataSnapshot.data.get(paymentDateFirstNestedField.path)
                    if (rawValue != null) MultiHandler(firebaseFirestore, 27).decodeValue(rawValue) else null
                } else null

                val paymentDateFirebase = DataSnapshot.castValue(
                    paymentDateValue,
                    "paymentDate",
                    FirebaseTimestamp::class.java
                ) as FirebaseTimestamp?

                // A payout without paymentDate is still returned, with paymentDate left null.
                val paymentDate = paymentDateFirebase?.toDate()

                AppUtils.checkNotNull(AppHelpers.flagValue, "Provided serverTimestampBehavior value must not be null.")

                val valueFieldValue = if (internalDataSnapshot != null) {
                    val rawValue = internalDataSnapshot.data.get(valueFirstNestedField.path)
                    if (rawValue != null) MultiHandler(firebaseFirestore, 27).decodeValue(rawValue) else null
                } else null

                // The value is accepted as any Number, so a stored integer 5 and a stored 5.0 both
                // become the Double 5.0.
                val valueNumber = DataSnapshot.castValue(
                    valueFieldValue,
                    "value",
                    Number::class.java
                ) as Number?

                val value = valueNumber?.toDouble()

                AppUtils.checkNotNull(AppHelpers.flagValue, "Provided serverTimestampBehavior value must not be null.")

                val statusFieldValue = if (internalDataSnapshot != null) {
                    val rawValue = internalDataSnapshot.data.get(statusFirstNestedField.path)
                    if (rawValue != null) MultiHandler(firebaseFirestore, 27).decodeValue(rawValue) else null
                } else null

                val statusValue = DataSnapshot.castValue(
                    statusFieldValue,
                    "status",
                    String::class.java
                ) as String?

                val status = when (statusValue) {
                    // The status string is matched against each enum's value; null or any other
                    // string maps to UNKNOWN, so status is never null in a returned payout.
                    PayoutStatus.PAID.value -> PayoutStatus.PAID
                    PayoutStatus.IN_PROCESS.value -> PayoutStatus.IN_PROCESS
                    else -> PayoutStatus.UNKNOWN
                }

                // Arguments are passed by position in constructor order: userID, createdDate,
                // paymentDate, value, status.
                return ReferraPayouts(
                    userIdValue,
                    createdDate,
                    paymentDate,
                    value,
                    status
                )
            } catch (e: Exception) {
                // The exception is printed and not rethrown, so callers only see a null result.
                e.printStackTrace()
            }

            // Reached only after an exception, because every normal path returns earlier.
            return null
        }

    }

}
