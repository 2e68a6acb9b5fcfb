package testing

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment

/** Clicks the profile's settings-menu row whose image is the icon described "[icon]nutritionSettings", once the menu shows. */
fun clickSettingsRow(profile: ProfilePlanActivity, icon: Int) {
    fun nodes(view: View): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        if (view is RootForTest) return all(view.semanticsOwner.unmergedRootSemanticsNode)
        return if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList()
    }
    fun row(): SemanticsNode? {
        fun holdsIcon(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("${icon}nutritionSettings") ||
                node.children.any { holdsIcon(it) }
        val menu = (profile.supportFragmentManager.find { it is ProfileFragment } as ProfileFragment?)?.view ?: return null
        return nodes(menu).lastOrNull { it.config.contains(SemanticsActions.OnClick) && holdsIcon(it) }
    }
    await("the settings menu") { row() != null }
    row()!!.config[SemanticsActions.OnClick].action!!.invoke()
}
