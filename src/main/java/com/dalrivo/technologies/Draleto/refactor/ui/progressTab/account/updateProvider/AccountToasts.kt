package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.account.updateProvider

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * Tells the user why an account change (e-mail, password) was not carried out, e.g. fields left
 * empty; nothing is shown once the fragment has left its activity.
 */
fun Fragment.showToastCanceledProcess(@StringRes message: Int) {
    val context = context ?: return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
