package labels

import java.util.Locale

/** Text shown as a label: the first letter in upper case ("lunes" becomes "Lunes"). */
object LabelFormat {
    @JvmStatic
    fun format(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
