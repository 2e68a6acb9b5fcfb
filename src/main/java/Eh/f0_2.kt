/*
 * Restarts one of two family member composables with the arguments it captured. invoke rebuilds
 * the flags from the saved changed value and passes the four values unchanged to the chosen
 * function.
 */
package Eh

import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember

/**
 * Restart block of the family member composables: [kind] 0 reruns `jb.FamilyMemberSelector`, 1
 * `jb.FamilyMemberCard`.
 */
class f0_2(
    private val member: PriveRiaMember?,
    private val memberOther: PriveRiaMember?,
    private val onDelete: Function1<Any?, Any?>,
    private val onClick: Function0<Any?>,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        // Any kind other than 0 falls through to the card, so kind 1 is never checked explicitly.
        if (kind == 0) {
            jb.FamilyMemberSelector(member, memberOther, onDelete, onClick, composer, flags)
        } else {
            jb.FamilyMemberCard(member, memberOther, onDelete, onClick, composer, flags)
        }
    }
}
