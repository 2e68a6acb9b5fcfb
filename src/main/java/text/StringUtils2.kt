package text

import app.text.normalizeText
import java.util.Locale

/** Text helpers of the name sorts (NameSortComparator). */
object StringUtils2 {
    /**
     * The key a name sorts by: without accents and in lower case, as the searches compare names
     * ("Árbol" sorts with "arbol"); null stays null.
     */
    @JvmStatic
    fun sortKey(text: String?): String? = text?.normalizeText(7, false)?.lowercase(Locale.getDefault())
}
