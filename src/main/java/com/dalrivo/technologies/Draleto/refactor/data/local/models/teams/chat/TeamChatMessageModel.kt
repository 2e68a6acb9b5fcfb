/*
 * Holds a chat message as one flat record carrying the fields of every variant and turns it back
 * into the typed TeamChatMessage hierarchy. Fields a variant does not use keep their defaults, so
 * a text message carries an empty url and a banner an empty body. toTeamChatMessage switches on
 * type the same way the Firestore factory does, but it reuses the stored uid instead of building a
 * new one.
 */
package com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.chat

import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.chat.TeamBannerChatMessage
import java.util.Date

data class TeamChatMessageModel(
    val uid: String,
    val senderUID: String,
    val sentDate: Date,
    val url: String = "",
    val isVertical: Boolean = true,
    val body:String = "",
    val type: Int = -1
) {
    /**
     * Type 1 reads only body, and type 2 reads only url and isVertical. Any other value, including
     * the default -1, becomes a TeamBannerChatMessage carrying that type.
     */
    fun toTeamChatMessage(): TeamChatMessage{
        return when(type){
            1 ->{
                TeamTextChatMessage(
                    uid = uid,
                    senderUID = senderUID,
                    sentDate = sentDate,
                    body = body
                )
            }
            2 ->{
                TeamImageChatMessage(
                    uid = uid,
                    senderUID = senderUID,
                    sentDate = sentDate,
                    url = url,
                    isVertical = isVertical
                )
            }
            10 ->{
                TeamBannerChatMessage(
                    uid = uid,
                    senderUID = senderUID,
                    sentDate = sentDate,
                    type = type
                )
            }
            11 ->{
                TeamBannerChatMessage(
                    uid = uid,
                    senderUID = senderUID,
                    sentDate = sentDate,
                    type = type
                )
            }
            12 ->{
                TeamBannerChatMessage(
                    uid = uid,
                    senderUID = senderUID,
                    sentDate = sentDate,
                    type = type
                )
            }
            13 ->{
                TeamBannerChatMessage(
                    uid = uid,
                    senderUID = senderUID,
                    sentDate = sentDate,
                    type = type
                )
            }
            else ->{
                TeamBannerChatMessage(
                    uid = uid,
                    senderUID = senderUID,
                    sentDate = sentDate,
                    type = type
                )
            }
        }


    }
}
