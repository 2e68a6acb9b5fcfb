package com.dalrivo.technologies.Draleto.refactor.data.local.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One search-index version of the "elasticVersion" parameter document: the document maps each
 * index id to its settings, ParameterUpdater reads each value with Gson and then gives the
 * version its id (setDatabaseID), and the search calls send that id as "version".
 */
@Keep
class ElasticVersion : Serializable {

    private var databaseId: String = ""

    /** The id of the index this version names (the key in the parameter document). */
    val databaseID: String
        get() = databaseId

    fun setDatabaseID(databaseID: String) {
        databaseId = databaseID
    }

    override fun toString(): String = "ElasticVersion(databaseID=$databaseId)"
}
