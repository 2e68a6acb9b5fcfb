package app.database

/** Whether a favorite's name matches a search query directly or through the synonym dictionary. */
object SynonymsFinder {

    /**
     * True when [entry] contains [query] (ignoring case), or contains a word of [dictionary] that
     * the query names: a dictionary word equal to the query, or one of its synonyms equal to it,
     * brings in that word and all its synonyms.
     */
    fun findSynonyms(entry: String, query: String, dictionary: Map<String, MutableSet<String>>): Boolean {
        val text = entry.lowercase()
        val wanted = query.trim().lowercase()
        if (wanted.isEmpty() || text.contains(wanted)) return true
        return dictionary.entries
            .filter { (word, synonyms) -> word.lowercase() == wanted || synonyms.any { it.lowercase() == wanted } }
            .flatMap { (word, synonyms) -> synonyms + word }
            .any { it.isNotBlank() && text.contains(it.lowercase()) }
    }
}
