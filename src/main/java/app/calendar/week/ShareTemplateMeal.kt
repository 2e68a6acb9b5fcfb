/*
 * Holds one meal choice for a share template, with its selection flag.
 */
package app.calendar.week

data class ShareTemplateMeal(
    val id: Int,
    val name: String,
    val isSelected: Boolean,
)
