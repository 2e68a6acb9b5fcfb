package app.ui.compose2

import android.content.Context
import android.widget.Toast
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import kotlin.jvm.internal.Ref

/**
 * A tap on a member of the family plan card (PriveRiaItemContent, kind 1). No file tells what it
 * opens, so it shows the member's name; [contextRef] holds the screen's context.
 */
class FamilyMemberAction(
    private val contextRef: Ref.ObjectRef<*>,
    @Suppress("unused") private val kind: Int,
) : (PriveRiaMember) -> Unit {
    override fun invoke(member: PriveRiaMember) {
        val context = contextRef.element as Context? ?: return
        Toast.makeText(context, member.name, Toast.LENGTH_SHORT).show()
    }
}
