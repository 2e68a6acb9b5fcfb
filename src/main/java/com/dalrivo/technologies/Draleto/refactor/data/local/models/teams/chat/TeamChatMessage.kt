/*
 * Turns Firestore chat message documents into a small family of message types and formats each
 * message's send time for display. The companion factory reads the document's type field and picks
 * TeamTextChatMessage for 1, TeamImageChatMessage for 2 and TeamBannerChatMessage for any other
 * value. It gives each message a uid built by buildTimestampKey from the sender and the send date.
 * The base class holds only the fields every variant shares, and its time label reads sentDate
 * from whichever subclass it is called on.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat

import android.text.format.DateUtils
import app.chat.ui.buildTimestampKey
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.chat.TeamBannerChatMessage
import java.util.Calendar
import java.util.Date

/**
 * Properties are open so the data subclasses can override them; base getters such as the time
 * label then read the subclass values.
 */
open class TeamChatMessage(
    open val uid: String,
    open val senderUID: String,
    open val sentDate: Date
) {
    companion object {

        /** A query's message document, as the real-time listener names it (doc). */
        fun getTeamMessageFromDocumentSnapshot(doc: com.google.firebase.firestore.QueryDocumentSnapshot): TeamChatMessage =
            getTeamMessageFromDocumentSnapshot(message = doc)

        /**
         * The document id is never read; uid is derived only from the sender and the send date.
         */
        fun getTeamMessageFromDocumentSnapshot(
            message: DocumentSnapshot
        ): TeamChatMessage {
            // A missing senderUID becomes the string "null" rather than an error, since toString
            // on a null Any? returns that text.
            val senderUID = message.get("senderUID").toString()
            // sentDate must be present and must be a Timestamp; a missing or differently typed
            // value makes this cast throw.
            val sentDate = (message.get("sentDate") as Timestamp).toDate()
            // A missing type falls back to 999, which reaches the final branch and becomes a
            // banner.
            val typeFromQuery = message.get("type") ?: 999
            // Going through toString lets a stored Long such as 1 become the Int 1; a value whose
            // text is not an integer, like 1.0, throws NumberFormatException.
            val type = typeFromQuery.toString().toInt()

            // Only 1 and 2 give content messages; every other code, including 10 to 13, ends in a
            // TeamBannerChatMessage that keeps the raw type.
            return if (type == 1) {
                val body = message.get("body")?.toString() ?: ""
                TeamTextChatMessage(
                    uid = buildTimestampKey(senderUID,sentDate),
                    senderUID = senderUID,
                    sentDate = sentDate,
                    body = body
                )
            } else if (type == 2) {
                val url = message.get("url")?.toString() ?: ""
                // vertical defaults to true when absent; a value that is present but not a Boolean
                // makes the cast throw.
                val isVertical = message.get("vertical") as Boolean? ?: true
                TeamImageChatMessage(
                    uid = buildTimestampKey(senderUID,sentDate),
                    senderUID = senderUID,
                    sentDate = sentDate,
                    url = url,
                    isVertical = isVertical
                )
            }else if (type == 10){
                TeamBannerChatMessage(
                    uid = buildTimestampKey(senderUID,sentDate),
                    senderUID = senderUID,
                    sentDate = sentDate,
                    type = type
                )
            }else if (type == 11){
                TeamBannerChatMessage(
                    uid = buildTimestampKey(senderUID,sentDate),
                    senderUID = senderUID,
                    sentDate = sentDate,
                    type = type
                )
            }else if (type == 12){
                TeamBannerChatMessage(
                    uid = buildTimestampKey(senderUID,sentDate),
                    senderUID = senderUID,
                    sentDate = sentDate,
                    type = type
                )
            }else if (type == 13){
                TeamBannerChatMessage(
                    uid = buildTimestampKey(senderUID,sentDate),
                    senderUID = senderUID,
                    sentDate = sentDate,
                    type = type
                )
            }else{
                // Reached for unknown codes and for the 999 default, so banners may carry types
                // outside 10 to 13.
                TeamBannerChatMessage(
                    uid = buildTimestampKey(senderUID,sentDate),
                    senderUID = senderUID,
                    sentDate = sentDate,
                    type = type
                )
            }
        }
    }
    /**
     * Builds the label in the device's default time zone: "9:05" for today and "Ayer, 9:05" for
     * yesterday. Anything else gets the Spanish weekday abbreviation with a trailing space, such
     * as "Lun, 9:05 ", so a message weeks old still shows only its weekday.
     */
    val getHourAndMinutesFormat:String
    get(){
            val c = Calendar.getInstance()
            val day_actual = c.get(Calendar.DAY_OF_YEAR)
            val dateCalendar = Calendar.getInstance()
            dateCalendar.time = sentDate
            // Calendar.DAY_OF_WEEK starts at Sunday (1)
            val dayOfWeek = when(dateCalendar.get(Calendar.DAY_OF_WEEK)){
                1 -> "Dom"
                2 -> "Lun"
                3 -> "Mar"
                4 -> "Mie"
                5 -> "Jue"
                6 -> "Vie"
                7 -> "Sab"
                else -> ""
            }

            val dayFromMessage = dateCalendar.get(Calendar.DAY_OF_YEAR)

            // Minutes always have two digits, but hours are padded only at midnight, so 9:05 gives
            // "9:05" and 0:07 gives "00:07".
            val hour = dateCalendar.get(Calendar.HOUR_OF_DAY)
            val minutes = dateCalendar.get(Calendar.MINUTE)
            val minutes_string = when {
                minutes == 0 -> "00"
                minutes < 10 -> "0$minutes"
                else -> minutes.toString()
            }
            val hour_string = when {
                hour == 0 -> "00"
                else -> hour.toString()
            }
            val format_hour = "$hour_string:$minutes_string"
            if (DateUtils.isToday(sentDate.time)) return format_hour
            // Year and day of year are compared with yesterday. For example, a message from day 100
            // read on day 101 of the same year gives "Ayer, 9:05".
            val dif_days = day_actual - dayFromMessage
            // Subtracting one day through Calendar rolls over the year, so a message from the last
            // day of one year, read on the first day of the next, still counts as yesterday.
            val yesterday = Calendar.getInstance()
            yesterday.add(Calendar.DAY_OF_YEAR, -1)
            val isYesterday = yesterday.get(Calendar.YEAR) == dateCalendar.get(Calendar.YEAR) &&
                yesterday.get(Calendar.DAY_OF_YEAR) == dayFromMessage
            return if (isYesterday) "Ayer, $format_hour"
            else "$dayOfWeek, $format_hour "
        }


}
