package N2

import app.user.repository.TypedWrapper

/**
 * The Runnable the minifier merged from Firestore's scheduler lambdas (N2.e_2). Variant 23 is the
 * index-backfill run of TypedWrapper's scheduler kind (first holds the ec.f_2 queue, second the
 * Zb.d_2 backfiller when there is one): it backfills, then queues the next run after the regular
 * delay, as IndexBackfiller.Scheduler does.
 */
class e_2(private val owner: Any?, private val variant: Int) : Runnable {

    override fun run() {
        when (variant) {
            23 -> {
                val scheduler = owner as TypedWrapper
                (scheduler.second as? Zb.d_2)?.a()
                (scheduler.first as ec.f_2).a(ec.e_2.INDEX_BACKFILL, Zb.d_2.g, e_2(owner, 23))
            }
            else -> throw IllegalArgumentException("Unknown task variant $variant")
        }
    }
}
