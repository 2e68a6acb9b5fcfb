package app.ui.compose2

import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember

/**
 * Every mode passes the member to onDelete; a null priveRiaMember throws NullPointerException
 * when invoked.
 */
class FamilyMemberDeleteAction(
    val onDelete: (PriveRiaMember) -> Unit,
    val priveRiaMember: PriveRiaMember?,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                onDelete(priveRiaMember!!)
            }
            1 -> {
                onDelete(priveRiaMember!!)
            }
            else -> {
                onDelete(priveRiaMember!!)
            }
        }
    }
}
