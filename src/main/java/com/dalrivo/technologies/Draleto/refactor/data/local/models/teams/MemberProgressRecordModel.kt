package com.dalrivo.technologies.Draleto.refactor.data.local.models.teams

import java.util.Date

/**
 * Row of the MemberProgressRecordModel table: one progress record of a team member. The key is
 * built from the record number and the member id (MemberProgressRecord.toModel), and is stored in
 * the uid column.
 */
data class MemberProgressRecordModel(
    val id: String?,
    val registrationDateUTC: Date,
    val statusCode: Int
) {
    /** The key column of the row. */
    val uid: String?
        get() = id
}
