package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.languageUnits

import androidx.fragment.app.FragmentManager

/**
 * Shows the language and units screen over the current screen, as its callers open it from the
 * database tab and the text-to-food sheet (with ARGS_IS_BOTTOMSHEET): it is added on top of the
 * activity's content and back closes it.
 */
fun LanguageUnitsFragment.show(manager: FragmentManager, tag: String?) {
    manager.beginTransaction()
        .add(android.R.id.content, this, tag)
        .addToBackStack(tag)
        .commit()
}
