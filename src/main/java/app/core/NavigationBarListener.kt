package app.core

import com.google.android.material.navigation.NavigationBarView
import java.lang.reflect.Field

/**
 * The item-selected listener set on a navigation bar (setOnItemSelectedListener). Material keeps it
 * in a private field with no getter; the bar's own menu callback reads that field, and so does
 * [MultiHandler] (the copy of that callback), here reflectively.
 */
val NavigationBarView.itemSelectedListener: NavigationBarView.OnItemSelectedListener?
    get() = selectedListenerField.get(this) as NavigationBarView.OnItemSelectedListener?

private val selectedListenerField: Field by lazy {
    NavigationBarView::class.java.getDeclaredField("selectedListener").apply { isAccessible = true }
}
