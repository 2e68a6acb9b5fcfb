package Eh

import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember

/** The confirm button of the family member card: hands [member] to [onDelete]. */
class g0_2(
    private val onDelete: Function1<Any?, Any?>,
    private val member: PriveRiaMember?,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onDelete.invoke(member)
    }
}
