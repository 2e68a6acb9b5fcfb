package app.sectioncontent

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.chat.ChatInfo
import app.chat.SectionItem
import app.coach.CoachViewModel
import kotlin.jvm.internal.Ref.ObjectRef

/** What an opened section of the coach chat shows: its whole text. */
@Composable
fun SectionContent(item: SectionItem, viewModelRef: ObjectRef<CoachViewModel>, fragment: Fragment, planned: MutableState<ChatInfo>) {
    Text(item.label)
}
