package config

/**
 * The configuration UiHelpers keeps for the process in its companion (UiHelpers.sharedConfig): the
 * values read once and shared by the helpers, by key.
 */
class SharedConfig(private val values: Map<String, Any?>) {
    operator fun get(key: String): Any? = values[key]
}
