package converters

import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converters of FamilyModel.members: the member list is stored as a JSON array in a TEXT column.
 */
object FamilyMemberConverters {
    private val gson = Gson()
    private val memberListType = object : TypeToken<ArrayList<PriveRiaMember>>() {}.type

    fun toFamilyMemberList(value: String?): List<PriveRiaMember>? {
        if (value == null) return null
        return gson.fromJson<ArrayList<PriveRiaMember>>(value, memberListType)
    }

    fun fromFamilyMemberList(members: List<PriveRiaMember>?): String? =
        members?.let { gson.toJson(it, memberListType) }
}
