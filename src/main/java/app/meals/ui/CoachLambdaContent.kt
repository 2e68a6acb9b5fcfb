/*
 * Holds the arguments for one of two composables and renders it on invoke. The first constructor
 * stores its type as kind and fills the fields for CoachChatSection. The second always sets kind 2
 * and fills them for InfoCard. The shared untyped fields are cast back according to kind.
 */
package app.meals.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.coach.CoachViewModel
import components.InfoCard
import screens.CoachChatSection

class CoachLambdaContent : @Composable () -> Unit {

    private val kind: Int
    private val primary: Any?
    private val secondary: Any?
    private val extra: Any?
    private val flag: Boolean
    private val size: Float

    /**
     * type must be 0 or 1. Any other value sends invoke to the InfoCard branch, where casting the
     * Modifier to String fails.
     */
    constructor(
        modifier: Modifier,
        visible: Boolean,
        viewModel: CoachViewModel,
        size: Float,
        timestampInit: Long?,
        i: Int,
        type: Int
    ) {
        this.kind = type
        this.primary = modifier
        this.flag = visible
        this.secondary = viewModel
        this.size = size
        this.extra = timestampInit
    }

    constructor(
        size: Float,
        text: Boolean,
        title: String,
        body: String,
        callback2: (Any?) -> Unit,
        i: Int
    ) {
        this.kind = 2
        this.size = size
        this.flag = text
        this.primary = title
        this.secondary = body
        this.extra = callback2
    }

    @Composable
    override fun invoke() {

        when (kind) {

            // Kinds 0 and 1 render the same way.
            0, 1 -> {
                CoachChatSection(
                    primary as Modifier,
                    flag,
                    secondary as CoachViewModel,
                    size,
                    extra as Long?
                )
            }

            else -> {
                val title = primary as String
                val body = secondary as String
                @Suppress("UNCHECKED_CAST")
                val cb = extra as (Any?) -> Unit

                InfoCard(size, flag, title, body, cb)
            }

        }

    }


}
