package chat

import java.io.Serializable

/**
 * Which entry of the source opened the coach chat (the universal search bar, or a screen opened
 * through an open-view link); key is sent as the "subSource" of the coach analytics events.
 */
enum class ChatSubSource(val key: String) : Serializable {
    UNIVERSAL("universal"),
    OPEN_VIEW("openView");

    companion object {
        /** The sub-source stored as key, or null for an unknown value. */
        fun fromKey(key: String?): ChatSubSource? = entries.firstOrNull { it.key == key }
    }
}
