/*
 * Implements a no-argument function that reads one extra from the activity's current intent, with
 * the extra picked by kind. Kinds 0 and 1 both read the request stored under "ARGS_IS_INSIGHTS",
 * kind 2 reads the chat source and kind 3 the chat sub-source. Any other kind reads the custom
 * chat id. Each call reads the intent again and returns null when the extra is absent or has
 * another type.
 */
package app.coach

import android.os.Build
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachActivity
import java.io.Serializable
import chat.ChatSource
import chat.ChatSubSource

/**
 * Lazy provider for the activity's nullable intent extras.
 */
class ArgsExtractor(
    private val activity: DraletoCoachActivity,
    private val kind: Int,
) : () -> Any? {

    /**
     * The result is typed Any?, so each caller must cast it to the type that matches the kind it
     * was built with.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val intent = activity.intent
                // On API 33 and above the typed lookup returns null for a value of another class.
                // Older versions use the deprecated untyped lookup followed by a safe cast, so
                // both paths yield null rather than throwing.
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("ARGS_IS_INSIGHTS", CreateChatAndReplyRequest::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("ARGS_IS_INSIGHTS") as? CreateChatAndReplyRequest
                }
                serializable as? CreateChatAndReplyRequest
            }

            1 -> {
                val intent = activity.intent
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("ARGS_IS_INSIGHTS", CreateChatAndReplyRequest::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("ARGS_IS_INSIGHTS") as? CreateChatAndReplyRequest
                }
                serializable as? CreateChatAndReplyRequest
            }

            2 -> {
                val intent = activity.intent
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("ARGS_SOURCE", ChatSource::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("ARGS_SOURCE") as? ChatSource
                }
                serializable as? ChatSource
            }

            3 -> {
                val intent = activity.intent
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("ARGS_SUB_SOURCE", ChatSubSource::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("ARGS_SUB_SOURCE") as? ChatSubSource
                }
                serializable as? ChatSubSource
            }

            else -> {
                // -1 is the default for a missing extra and is mapped to null, so a stored id of
                // -1 also reads as null.
                activity.intent.getLongExtra("ARGS_CUSTOM_CHAT_ID", -1L).takeIf { it != -1L }
            }
        }
    }
}
