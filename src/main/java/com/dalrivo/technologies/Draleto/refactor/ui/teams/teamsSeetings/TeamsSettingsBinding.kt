/*
 * Builds the team settings screen's view tree in code rather than from a layout file, and hands
 * the views back in one object. The settings fragment calls create once per view, in onCreateView.
 * Each call returns new views, so nothing is shared between two bindings. The fragment then wires
 * listeners and data onto the returned fields.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.teams.teamsSeetings

import android.content.Context
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrivo.technologies.Draleto.R

/**
 * The views of the team settings screen, built in code: [container] (below the status bar, its
 * top margin set from the insets) holds the team name field with its save icon
 * ([ivSaveTeamName], shown while the name is not empty) and the list of members.
 */
class TeamsSettingsBinding private constructor(
    val root: ConstraintLayout,
    val container: LinearLayout,
    val teamNameInput: EditText,
    val ivSaveTeamName: ImageView,
    val membersList: RecyclerView,
) {
    companion object {
        fun create(context: Context): TeamsSettingsBinding {
            // 16 dp in pixels. For example, at density 2.5 this is 40 px, used as the container's
            // padding on all sides.
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            val root = ConstraintLayout(context)
            val container = LinearLayout(context).apply {
                id = View.generateViewId()
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
            }
            container.addView(TextView(context).apply { setText(R.string.teams_settings_title); textSize = 20f })
            val nameRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            val teamNameInput = EditText(context).apply {
                setHint(R.string.teams_settings_name_hint)
                isSingleLine = true
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }
            val ivSaveTeamName = ImageView(context).apply {
                setImageResource(R.drawable.green_check)
                // Starts hidden. Only the settings fragment shows it (its text watcher) or hides
                // it again (after a successful save).
                visibility = View.GONE
            }
            // A width of 0 with weight 1 gives the name field all of the row's width left over
            // after the icon.
            nameRow.addView(teamNameInput, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            nameRow.addView(ivSaveTeamName)
            container.addView(nameRow)
            container.addView(TextView(context).apply { setText(R.string.teams_settings_members); textSize = 16f })
            // Rows are stacked vertically, and the fragment sets the adapter later.
            val membersList = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
            container.addView(membersList, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            // Only the top is constrained, to the parent's top, at full width. The top margin is
            // filled in later from the window insets, so it is not set here.
            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            }
            root.addView(container, params)
            return TeamsSettingsBinding(root, container, teamNameInput, ivSaveTeamName, membersList)
        }
    }
}
