package com.dalrivo.technologies.Draleto.refactor.core.bases

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Insets handling of the screens drawn edge to edge; [kind] picks what a screen pads. Kind 17 (the
 * recipes tab) keeps its content below the status bar; other kinds pad both system bars.
 */
class WindowInsetsListener(val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            17 -> view.setPadding(view.paddingLeft, bars.top, view.paddingRight, view.paddingBottom)
            else -> view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
        }
        return insets
    }
}
