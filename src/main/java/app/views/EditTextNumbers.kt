package app.views

import android.widget.EditText

/** The number typed in the field ("12,5" reads as 12.5); null when it holds no number. */
fun EditText.toDouble(): Double? = text?.toString()?.trim()?.replace(',', '.')?.toDoubleOrNull()
