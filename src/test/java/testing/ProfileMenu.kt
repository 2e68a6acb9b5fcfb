/*
 * Looks up the row again on each poll, as the menu may recompose, waits for it, then invokes its
 * click action directly.
 */
package testing

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dalrivo.technologies.Draleto.refactor.ui.activities.ProfilePlanActivity
import com.dalrivo.technologies.Draleto.refactor.ui.progress.profile.ProfileFragment

/** Clicks the profile's settings-menu row whose image is the icon described "[icon]nutritionSettings", once the menu shows. */
fun clickSettingsRow(profile: ProfilePlanActivity, icon: Int) {
    fun row(): SemanticsNode? {
        fun holdsIcon(node: SemanticsNode): Boolean =
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("${icon}nutritionSettings") ||
                node.children.any { holdsIcon(it) }
        // Answers null until the ProfileFragment and its view exist, so the await keeps polling.
        val menu = (profile.supportFragmentManager.find { it is ProfileFragment } as ProfileFragment?)?.view ?: return null
        // Nodes come parent before children, so the last clickable match is the innermost one; a
        // clickable parent also holds the icon through its children.
        return semanticsNodes(menu).lastOrNull { it.config.contains(SemanticsActions.OnClick) && holdsIcon(it) }
    }
    await("the settings menu") { row() != null }
    row()!!.config[SemanticsActions.OnClick].action!!.invoke()
}
