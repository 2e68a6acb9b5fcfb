/*
 * Builds the whole reminders sheet in code inside a ScrollView and returns the views the fragment
 * needs as constructor fields. The constructor is private, so instances come only from create.
 * create adds the views top to bottom: title, permission card, meals heading and container, water
 * switch, interval dropdown, summary text, time window card and save button. Nothing is filled in
 * here; the fragment adds the meal rows, the texts, the adapter and the listeners afterwards.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.planTab.notifications

import android.content.Context
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.dalrivo.technologies.Draleto.R

/**
 * The views of the notifications sheet, built in code: the permission notice and its button, the
 * meal reminder rows (added by the sheet, one per meal), the water reminders' switch, interval
 * list and summary ([bodyText]), and the time window card ([cardLayout], with its icon
 * [thumbnailView]) holding the start and end times; the save button last.
 */
class NotificationsSheetBinding private constructor(
    val root: ScrollView,
    val permissionCard: LinearLayout,
    val permissionButton: Button,
    val mealsContainer: LinearLayout,
    val waterSwitch: SwitchCompat,
    val intervalDropdown: AutoCompleteTextView,
    val bodyText: TextView,
    val thumbnailView: ImageView,
    val cardLayout: LinearLayout,
    val startTimeView: TextView,
    val endTimeView: TextView,
    val saveButton: Button,
) {
    companion object {
        fun create(context: Context): NotificationsSheetBinding {
            // A lambda, so every child gets its own LayoutParams object: full width, with the
            // height wrapping its content.
            val wide = { LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT) }
            // 16 dp converted to pixels and truncated; for example, density 2.75 gives 44.
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            val content = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
            }
            // The ScrollView holds one content column, since a ScrollView takes a single direct
            // child.
            val root = ScrollView(context).apply { addView(content) }

            content.addView(TextView(context).apply { setText(R.string.notifications_title); textSize = 20f }, wide())

            val permissionCard = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            permissionCard.addView(TextView(context).apply { setText(R.string.notifications_permission_off) }, wide())
            val permissionButton = Button(context).apply { setText(R.string.notifications_permission_button) }
            permissionCard.addView(permissionButton, wide())
            content.addView(permissionCard, wide())

            content.addView(TextView(context).apply { setText(R.string.notifications_meals_title); textSize = 16f }, wide())
            val mealsContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            content.addView(mealsContainer, wide())

            val waterSwitch = SwitchCompat(context).apply { setText(R.string.notifications_water_title) }
            content.addView(waterSwitch, wide())
            // Non-focusable and without a cursor, so the field works as a pick list: a tap opens
            // the drop-down instead of the keyboard, and values can't be typed in.
            val intervalDropdown = AutoCompleteTextView(context).apply {
                isFocusable = false
                isCursorVisible = false
                setOnClickListener { showDropDown() }
            }
            content.addView(intervalDropdown, wide())
            val bodyText = TextView(context)
            content.addView(bodyText, wide())

            val cardLayout = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            val thumbnailView = ImageView(context).apply { setImageResource(R.drawable.green_check) }
            // Horizontal padding only, which spaces the two times from the icon and from each
            // other.
            val startTimeView = TextView(context).apply { setPadding(pad, 0, pad, 0) }
            val endTimeView = TextView(context).apply { setPadding(pad, 0, pad, 0) }
            // The order of the children fixes the card's layout: icon, start time, end time.
            cardLayout.addView(thumbnailView)
            cardLayout.addView(startTimeView)
            cardLayout.addView(endTimeView)
            content.addView(cardLayout, wide())

            val saveButton = Button(context).apply { setText(R.string.save) }
            content.addView(saveButton, wide())
            // The arguments must follow the constructor's order. Several share a type
            // (LinearLayout, TextView, Button), so a swap would still compile but would wire the
            // wrong view.
            return NotificationsSheetBinding(
                root, permissionCard, permissionButton, mealsContainer, waterSwitch, intervalDropdown,
                bodyText, thumbnailView, cardLayout, startTimeView, endTimeView, saveButton,
            )
        }
    }
}
