package app.chat.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalrivo.technologies.Draleto.refactor.data.local.models.family.PriveRiaMember
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.User

/**
 * A row of the family members' list: the member's name; while the list is being edited a click
 * hands the member to [onEdit].
 */
@Composable
fun MemberCard(user: User?, member: PriveRiaMember, isEditing: Boolean, onEdit: (Any?) -> Unit) {
    Text(
        text = member.name,
        modifier = Modifier.fillMaxWidth().clickable(enabled = isEditing) { onEdit(member) }
            .padding(horizontal = 20.dp, vertical = 12.dp),
    )
}
