package chart

import com.dalrivo.technologies.Draleto.refactor.data.remote.services.ReplyResponse

/**
 * A block that yields a coach reply, as regulatItem.DispatchingFunction kind 2 hands it to
 * ReplyResponse.fromBlock; nothing constructs one yet.
 */
class ChartEffectBlock(private val block: () -> ReplyResponse) : () -> ReplyResponse {
    override fun invoke(): ReplyResponse = block()
}

/** The reply [block] yields. */
fun ReplyResponse.Companion.fromBlock(block: ChartEffectBlock): ReplyResponse = block()
