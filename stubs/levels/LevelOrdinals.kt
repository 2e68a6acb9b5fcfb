// Stand-in for the switch map the minifier made over Firestore's Logger.Level (package levels): the
// ordinal of a level as the logging code passes it (0 DEBUG, 1 WARN, 2 NONE).
package levels

object LevelOrdinals {
    @JvmStatic
    fun ordinalOf(level: Int): Int {
        require(level in 0..2) { "Unknown Firestore log level $level" }
        return level
    }
}
