package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.profile.dataclass

import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRia
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember

data class PriveRiaUIState(
    val isEditing: Boolean = false,
    val priveRia : PriveRia? = null,
    val showError : Boolean = false,
    /** Whether the last change of the family plan was saved (the settings screen resets it on leaving). */
    val saveSuccess : Boolean = false
) {
    // The member matching userId comes first, the others follow sorted by name
    fun fetchMembersSorted(userId : String) : ArrayList<PriveRiaMember?> {
        val list = ArrayList<PriveRiaMember?>()
        val members = priveRia?.members?.toMutableList()
        val admin = members?.firstOrNull { it.userId == userId }
        // Admin is null when there is no plan or no matching member. The null is still added, so
        // index 0 always exists and may be null.
        list.add(admin)
        // Every member whose userId equals the admin's is left out of the sorted rest.
        list.addAll(members?.filter { it.userId != admin?.userId }?.sortedBy { it.name }?.toList() ?: emptyList())
        return list
    }
}
