package chat

import java.io.Serializable

/**
 * Where the coach chat was opened from; key is the value sent with the coach analytics events and
 * kept as the view model's source ("central" is the coach tab of the main screen).
 */
enum class ChatSource(val key: String) : Serializable {
    CENTRAL("central"),
    SETTINGS("settings"),
    OPEN_VIEW("openView"),
    UNIVERSAL("universal"),
    FOR_YOU("forYou");

    /** The stored value; the same as key. */
    val value: String
        get() = key

    /** The value the paywall logs as the coach's source; the same as key. */
    val source: String
        get() = key

    companion object {
        /** The source stored as key, or null for an unknown value. */
        fun fromKey(key: String?): ChatSource? = entries.firstOrNull { it.key == key }
    }
}
