/*
 * Small helpers for string building, hashing, logging and object creation, each independent of the
 * others and holding no state. The string helpers either append to a caller's StringBuilder or
 * concatenate, so a null argument comes out as the text "null". The hash helpers are meant to be
 * chained, each feeding its result back in as the next running hash. The logging helpers write to
 * Logcat and return the logger's FirebaseAnalytics instance without logging an event to it.
 */
package app.common

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composer as ComposerImpl
import app.sync.DraletoEventLogger
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.firebase.analytics.FirebaseAnalytics
import androidx.room.RoomSQLiteQuery as RoomSqlQuery
import dates.DateUtil
import diagnostics.Reporter
import drawing.DrawingContext
import kotlin.NoWhenBranchMatchedException as NoWhenBranchException
import java.util.Calendar
import java.util.Date
import shapes.Color2
import specs.Spec
import sqlutil.SqlStrings

/**
 * Appends the value first, then the three strings in order, mutating the receiver.
 */
fun StringBuilder.appendInt(
    value: Int,
    first: String?,
    second: String?,
    third: String?,
) {
    append(value)
    append(first)
    append(second)
    append(third)
}

fun StringBuilder.appendString(
    first: String?,
    second: String?,
    third: String?,
) {
    append(first)
    append(second)
    append(third)
}

fun restoreCanvas(context: DrawingContext, size: Long) {
    context.canvas.restore()
    context.setSize(size)
}

/**
 * Each hash helper folds one value into a running hash as (value hash + running hash) * prime;
 * e.g. a value hash of 3, running hash 7 and prime 31 give (3 + 7) * 31 = 310, and Int overflow
 * simply wraps.
 */
fun hashFloat(value: Float, hash: Int, prime: Int): Int {
    return (value.hashCode() + hash) * prime
}

fun hashLong(hash: Int, prime: Int, value: Long): Int {
    return (value.hashCode() + hash) * prime
}

fun hashReference(hash: Int, prime: Int, ref: Function0<Any?>): Int {
    return (ref.hashCode() + hash) * prime
}

fun hashKey(key: Function1<Any?, Any?>, hash: Int, prime: Int): Int {
    return (key.hashCode() + hash) * prime
}

fun hashMap(map: Map<*, *>, hash: Int, prime: Int): Int {
    return (map.hashCode() + hash) * prime
}

/**
 * Reports the message first and only builds the exception, so the caller must throw it.
 */
fun createChecked(message: String?): NoWhenBranchException {
    Reporter.report(message)
    return NoWhenBranchException()
}

fun makeBundle(
    key1: String,
    key2: String,
    value1: Boolean,
    value2: Boolean,
): Bundle {
    val bundle = Bundle()
    bundle.putBoolean(key1, value1)
    bundle.putBoolean(key2, value2)
    return bundle
}

fun buildProduct(
    id: String,
    type: String,
): QueryProductDetailsParams.Product =
    QueryProductDetailsParams.Product.newBuilder()
        .setProductId(id)
        .setProductType(type)
        .build()

fun logEvent(
    prefix: String,
    bundle: Bundle?,
    tag: String?,
    logger: DraletoEventLogger,
): FirebaseAnalytics {
    // The bundle is added to the prefix through its toString; the returned analytics instance has
    // not been used here.
    Log.d(tag, prefix + bundle)
    return logger.firebaseAnalytics
}

fun logBuilder(
    builder: StringBuilder,
    suffix: String?,
    tag: String?,
    logger: DraletoEventLogger,
): FirebaseAnalytics {
    // Mutates the caller's builder by appending the suffix before logging its whole content.
    builder.append(suffix)
    Log.d(tag, builder.toString())
    return logger.firebaseAnalytics
}

fun castError(
    value: Any,
): ClassCastException {
    return ClassCastException()
}

fun formatInt(
    value: Int,
    first: String?,
    second: String?,
    third: String?,
): String {
    // The value lands third, so formatInt(5, "a", "b", "c") yields "ab5c", unlike appendInt, which
    // writes the value first.
    return first + second + value + third
}

fun formatLong(
    value: Long,
    prefix: String,
): String {
    return prefix + value
}

fun formatObject(
    value: Any?,
    prefix: String,
): String {
    return prefix + value
}

fun formatDate(
    prefix: String,
    date: Date?,
): String {
    return prefix + date
}

fun formatBoolean(
    prefix: String,
    value: Boolean,
): String {
    return prefix + value
}

fun StringBuilder.appendFloatChar(
    value: Float,
    suffix: Char,
): String {
    // Returns the builder's entire content, not just the two appended parts.
    append(value)
    append(suffix)
    return toString()
}

fun buildLongMessage(
    value: Long,
    prefix: String,
    suffix: String?,
): StringBuilder {
    return StringBuilder(prefix).append(value).append(suffix)
}

fun buildStrings(
    first: String,
    second: String?,
    third: String?,
): StringBuilder {
    return StringBuilder(first).append(second).append(third)
}

fun calendarTime(
    calendar: Calendar,
    message: String,
): Date {
    // A null time is turned into a NullPointerException carrying the given message before DateUtil
    // is reached.
    val time = calendar.time ?: throw NullPointerException(message)
    return DateUtil.toTime(time)
}

fun createSpec(composer: ComposerImpl): Spec {
    val spec = Spec()
    composer.applySpec(spec)
    return spec
}

fun createResponse(count: Int, argCount: Int, suffix: String?, builder: StringBuilder): RoomSqlQuery {
    // Placeholders go after whatever the builder already holds, then the suffix; count and
    // argCount are passed on separately and never checked against each other.
    SqlStrings.appendPlaceholders(count, builder)
    builder.append(suffix)
    return RoomSqlQuery.acquire(builder.toString(), argCount)
}

// Lanza NullPointerException cuando value es 0
fun checkArgumentString(value: Int, message: String?) {
    if (value == 0) throw NullPointerException(message.toString())
}

fun logInt(
    value: Int,
    prefix: String,
    tag: String?,
) {
    Log.d(tag, prefix + value)
}

fun appendColor(
    color: Long,
    suffix: String?,
    builder: StringBuilder,
) {
    // The builder is mutated in place, with the formatted color followed by the suffix.
    builder.append(Color2.format(color))
    builder.append(suffix)
}

fun StringBuilder.appendIntPair(
    first: Int,
    separator: String?,
    second: Int,
    suffix: String?,
) {
    append(first)
    append(separator)
    append(second)
    append(suffix)
}
