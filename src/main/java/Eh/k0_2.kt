/*
 * Supplies the family member sheet's column content. Each composition draws the member card and
 * hands it a new e0_2 built from scope, onClick and sheetState as its close action.
 */
package Eh

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import kotlinx.coroutines.CoroutineScope

/**
 * The content of the family member sheet (`jb.FamilyMemberSelector`): the member card, whose
 * cancel button closes the sheet before [onClick] runs.
 */
@OptIn(ExperimentalMaterial3Api::class)
class k0_2(
    private val member: PriveRiaMember?,
    private val memberOther: PriveRiaMember?,
    private val onClick: Function0<Any?>,
    private val scope: CoroutineScope,
    private val onDelete: Function1<Any?, Any?>,
    private val sheetState: SheetState,
    private val kind: Int
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        // (changed and 17) == 16 means the bit worth 16 is set and the bit worth 1 is clear. Only
        // then, and only while the composer is skipping, the card from the last composition is
        // kept and nothing is redrawn.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        jb.FamilyMemberCard(member, memberOther, onDelete, e0_2(scope, onClick, sheetState), composer, 0)
    }
}
