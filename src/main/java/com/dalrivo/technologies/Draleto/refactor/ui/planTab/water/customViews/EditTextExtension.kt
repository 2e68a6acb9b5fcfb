package com.dalrivo.technologies.Draleto.refactor.ui.planTab.water.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The edit text of the screens bound by ScreenBinding (its iconView). No caller uses more than an
 * edit text's members, so it adds none.
 */
class EditTextExtension @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr)
