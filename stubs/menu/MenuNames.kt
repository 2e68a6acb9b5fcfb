// Names the minifier left for appcompat's menu classes (package menu), for the Kotlin files that
// still use them: MenuModel is androidx.appcompat.view.menu.MenuBuilder.
package menu

import androidx.appcompat.view.menu.MenuBuilder

/** androidx.appcompat.view.menu.MenuBuilder */
typealias MenuModel = MenuBuilder
