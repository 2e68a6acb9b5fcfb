/*
 * Immutable menu entry holding an id, a title, a drawable resource that defaults to -1, a click
 * listener and an enabled flag; @Keep protects it from code shrinking.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.databaseTab

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import menu.MenuItemClickListener

@Keep
public data class CountryMenuItem(
    public val id: String,
    public val title: String,
    @param:DrawableRes public val drawable: Int = -1,
    public val onClickListener: MenuItemClickListener,
    public val isEnabled: Boolean = true,
) {
    public companion object
}
