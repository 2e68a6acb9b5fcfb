/*
 * Reads one launch argument of the coach fragment, picked by the kind given at construction,
 * afresh on each invoke from the host activity's intent or, for the chat source, from the fragment
 * arguments. Kinds 0 and 1 yield a chat-and-reply request, 2 a chat source, 3 a sub source and 4 a
 * custom chat id, and any other kind finishes the activity. From API 33 typed lookups are used;
 * below that, the Serializable getters are cast with as?, so a value of another type gives null.
 */
package app.coach

import android.os.Build
import chat.ChatSource
import chat.ChatSubSource
import app.compat.getChatSourceExtra
import com.dalrivo.technologies.Draleto.refactor.data.remote.services.CreateChatAndReplyRequest
import com.dalrivo.technologies.Draleto.refactor.ui.draletoCoach.DraletoCoachFragment

/**
 * Implements the () -> Any? function type, so an instance can be passed wherever such a lambda is
 * expected.
 */
class CoachArgsSupplier(
    private val fragment: DraletoCoachFragment,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // activity is null while the fragment is detached, and then the result is null.
                val intent = fragment.activity?.intent
                if (intent != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        com.google.android.recaptcha.internal.a_2.z(intent) as CreateChatAndReplyRequest?
                    } else {
                        intent.getSerializableExtra("ARGS_IS_INSIGHTS") as? CreateChatAndReplyRequest
                    }
                } else {
                    null
                }
            }
            // Reads the same key in the same way as kind 0, so both kinds return the same value.
            1 -> {
                val intent = fragment.activity?.intent
                if (intent != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        com.google.android.recaptcha.internal.a_2.z(intent) as CreateChatAndReplyRequest?
                    } else {
                        intent.getSerializableExtra("ARGS_IS_INSIGHTS") as? CreateChatAndReplyRequest
                    }
                } else {
                    null
                }
            }
            2 -> {
                val intent = fragment.activity?.intent
                val intentChatSource = if (intent != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        getChatSourceExtra(intent) as ChatSource?
                    } else {
                        intent.getSerializableExtra("ARGS_SOURCE") as? ChatSource
                    }
                } else {
                    null
                }
                // Falls back to the fragment arguments, then to the central source
                intentChatSource ?: run {
                    val arguments = fragment.arguments
                    val propChatSource = if (arguments != null) {
                        if (Build.VERSION.SDK_INT >= 33) {
                            com.google.android.recaptcha.internal.a_2.A(arguments) as ChatSource?
                        } else {
                            arguments.getSerializable("ARGS_SOURCE") as? ChatSource
                        }
                    } else {
                        null
                    }
                    // Example: with no ARGS_SOURCE in the intent and null arguments, the result is
                    // ChatSource.CENTRAL, so kind 2 never returns null.
                    propChatSource ?: ChatSource.CENTRAL
                }
            }
            3 -> {
                val intent = fragment.activity?.intent
                if (intent != null) {
                    if (Build.VERSION.SDK_INT >= 33) {
                        // Unlike kind 2 there is no fallback, so a missing sub source returns
                        // null.
                        com.google.android.recaptcha.internal.a_2.x(intent) as ChatSubSource?
                    } else {
                        intent.getSerializableExtra("ARGS_SUB_SOURCE") as? ChatSubSource
                    }
                } else {
                    null
                }
            }
            // -1 marks a missing chat id
            4 -> fragment.activity?.intent?.getLongExtra("ARGS_CUSTOM_CHAT_ID", -1L)?.takeIf { it != -1L }
            else -> {
                // Returns Unit rather than null after finishing the activity.
                fragment.activity?.finish()
                Unit
            }
        }
    }

}
