/*
 * A MenuEntry subtype that carries only a title string.
 */
package plan.ui.models

data class TitleItem(val title: String) : MenuEntry()
