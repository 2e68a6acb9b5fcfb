package labels

import app.chat.ui.capitalize

/** Text shown as a label: the first letter in upper case ("lunes" becomes "Lunes"), app.chat.ui.capitalize. */
object LabelFormat {
    @JvmStatic
    fun format(text: String): String = capitalize(text)
}
