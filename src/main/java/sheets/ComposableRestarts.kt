package sheets

import androidx.compose.runtime.Composer
import app.navigation.UiHelpers
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.RegularItem

// The blocks UiHelpers' family-member, picker and serving-sheet composables leave on their restart
// scopes: on recomposition each calls its composable again with the same arguments and the caller's
// changed flags (bit 0 forced, as the compiled restart does).

/** Restarts FamilyMemberItem (kind 0) or FamilyMemberCard (any other kind). */
class MemberRestart(
    private val member: PriveRiaMember?,
    private val onDelete: Function1<Any?, Any?>?,
    private val onLeave: Function0<Any?>?,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        val flags = T0.t_2.K(changed or 1)
        when (kind) {
            0 -> UiHelpers.FamilyMemberItem(member, onDelete, onLeave, composer, flags)
            else -> UiHelpers.FamilyMemberCard(member, onDelete, onLeave, composer, flags)
        }
    }
}

/** Restarts ItemPickerDialog. */
class PickerRestart(
    private val showDialog: Boolean,
    private val onDismiss: Function0<Any?>,
    private val items: List<*>?,
    private val onItemClick: Function1<Any?, Any?>,
    private val changed: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        UiHelpers.ItemPickerDialog(showDialog, onDismiss, items, onItemClick, composer, T0.t_2.K(changed or 1))
    }
}

/** Restarts CreateServingBottomSheet. */
class ServingSheetRestart(
    private val changed: Int,
    private val kind: Int,
    private val params: ComposeParams,
    private val item: RegularItem?,
    private val onDismiss: Function0<Any?>?
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        UiHelpers.CreateServingBottomSheet(params, item, onDismiss, composer, T0.t_2.K(changed or 1))
    }
}
