/*
 * Represents one numbered progress entry of a member, with its registration date and status code.
 * It is built from a map whose numeric index becomes a string id, and turned back into a model
 * keyed by that index and the member id.
 */
package com.dalrivo.technologies.Draleto.refactor.data.modelsViews

import app.chat.ui.buildIndexedKey

import com.google.firebase.Timestamp

import com.dalrivo.technologies.Draleto.refactor.data.local.models.teams.MemberProgressRecordModel

import java.util.Date
import java.util.HashMap

class MemberProgressRecord(
    var id: String,
    var registrationDateUTC : Date = Date(),
    var statusCode: Int = 999
) {
    fun toModel(memberId: String) = MemberProgressRecordModel(
        id = buildIndexedKey(id.toInt(), memberId),
        registrationDateUTC = registrationDateUTC,
        statusCode = statusCode
    )
    companion object{
        // Both keys are required: a missing or differently typed value makes the casts throw, and
        // a Long status beyond Int range is truncated by toInt.
        fun hasMapToMemberProgressRecord(idProgressRecord: Int, data: HashMap<String, Any>) =
            MemberProgressRecord(
                id = idProgressRecord.toString(),
                registrationDateUTC = (data["fechaRegistro"] as Timestamp).toDate(),
                statusCode = (data["estado"] as Long).toInt()
            )
    }

    override fun toString()="MemberProgressRecord(id='$id', registrationDateUTC=$registrationDateUTC, statusCode=$statusCode)"
}
