/*
 * Sorts pairs of objects using one ordering, chosen by the integer type passed to the constructor
 * and fixed from then on. Each compare call casts both arguments to the class its type expects. It
 * then compares one or more of their fields, going to the next field only on a tie. Some list
 * orderings build more SortComparator instances with other type codes, and use them to pick each
 * list's best element before comparing. Any type code without its own branch treats the arguments
 * as android.util.Size and compares their areas.
 */
package app.comparators

import android.util.Size

import java.util.Collections
import java.util.Comparator

import l9.DayTabsController

import t0.ProgressSync
import t0.FetchExpirationDateContinuation

import kotlin.math.sign

/**
 * An argument of the wrong class for the chosen type makes the cast throw ClassCastException. A
 * comparator may therefore only sort collections of the one element class its type expects.
 */
class SortComparator(val type: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {

        return when (type) {
            // Rank is compared with the arguments swapped, so higher ranks sort first. Name and
            // then tag break ties, also in descending order.
            14 -> {
                val f1 = o1 as k9.RankedEntry
                val f2 = o2 as k9.RankedEntry
                var d = f2.rank.compareTo(f1.rank)
                if (d == 0) {
                    d = f2.name.compareTo(f1.name)
                    if (d == 0) {
                        d = f2.tag.compareTo(f1.tag)
                    }
                }
                d
            }
            // Higher scores come first, as in type 14's swapped order. Unlike type 14, ties fall
            // back to name and then tag in ascending order.
            13 -> {
                val f1 = o1 as k9.RankedEntry
                val f2 = o2 as k9.RankedEntry
                var d = f2.score.compareTo(f1.score)
                if (d == 0) {
                    d = f1.name.compareTo(f2.name)
                    if (d == 0) {
                        d = f1.tag.compareTo(f2.tag)
                    }
                }
                d
            }
            // Compares two video track scores in three chained steps: the primary metric under an
            // ordering chosen by preferLower, then the secondary metric, then the primary metric
            // again under y.
            12 -> {
                val k1 = o1 as j9.VideoTrackScore
                val k2 = o2 as j9.VideoTrackScore
                // y is the plain value ordering when the first argument is within both the maximum
                // limits and the capabilities, and its reverse otherwise. Only o1's flags decide
                // it.
                val y = if (k1.withinMaxLimits && k1.withinCapabilities) j9.TrackOrderings.valueOrdering else j9.TrackOrderings.valueOrdering.reverse()
                val l1 = k1.primaryMetric
                cb.CompareChains.active
                    .compare(l1, k2.primaryMetric, if (k1.settings.preferLower) j9.TrackOrderings.valueOrdering.reverse() else j9.TrackOrderings.fallbackOrdering)
                    .compare(k1.secondaryMetric, k2.secondaryMetric, y)
                    .compare(l1, k2.primaryMetric, y)
                    .result()
            }
            11 -> j9.VideoTrackScore.compareScores(o1 as j9.VideoTrackScore, o2 as j9.VideoTrackScore)
            10 -> ((o1 as List<*>)[0] as j9.TrackScore).compareWith((o2 as List<*>)[0] as j9.TrackScore)
            9 -> Collections.max(o1 as List<j9.TrackCandidate>).compareWith(Collections.max(o2 as List<j9.TrackCandidate>))
            // Ranks two lists of video track scores. The chain first compares each list's best
            // entry, picked with type 11. It then compares the list sizes, and then each list's
            // best entry under type 12.
            8 -> {
                val listA = o1 as List<j9.VideoTrackScore>
                val listB = o2 as List<j9.VideoTrackScore>

                // Collections.max throws NoSuchElementException on an empty list, so both lists
                // must hold at least one entry.
                val bestA = Collections.max(listA, SortComparator(11))
                val bestB = Collections.max(listB, SortComparator(11))

                val h = cb.CompareChain.fromResult(j9.VideoTrackScore.compareScores(bestA, bestB))

                h.compareInts(listA.size, listB.size)
                 .compare(
                     Collections.max(listA, SortComparator(12)),
                     Collections.max(listB, SortComparator(12)),
                     SortComparator(12)
                 )
                 .result()
            }


            // Types 20 to 23 follow types 8 to 11, but for the q4 classes.
            23 -> q4.VideoTrackScore.compareScores(o1 as q4.VideoTrackScore, o2 as q4.VideoTrackScore)
            22 -> ((o1 as List<*>)[0] as q4.TrackScore).compareWith((o2 as List<*>)[0] as q4.TrackScore)
            21 -> Collections.max(o1 as List<q4.TrackCandidate>).compareWith(Collections.max(o2 as List<q4.TrackCandidate>))
            20 -> {
                val listA = o1 as List<q4.VideoTrackScore>
                val listB = o2 as List<q4.VideoTrackScore>

                val bestA = Collections.max(listA, SortComparator(23))
                val bestB = Collections.max(listB, SortComparator(23))

                val h = cb.CompareChain.fromResult(q4.VideoTrackScore.compareScores(bestA, bestB))

                h.compareInts(listA.size, listB.size)
                 .compare(
                     Collections.max(listA, SortComparator(24)),
                     Collections.max(listB, SortComparator(24)),
                     SortComparator(24)
                 )
                 .result()
            }
            // Unlike type 12 there is no preferLower step. The chain compares only the secondary
            // metric and then the primary metric, both under y.
            24 -> {
                val k1 = o1 as q4.VideoTrackScore
                val k2 = o2 as q4.VideoTrackScore

                val y = if (k1.withinMaxLimits && k1.withinCapabilities) q4.TrackOrderings.valueOrdering else q4.TrackOrderings.valueOrdering.reverse()

                cb.CompareChains.active
                    .compare(k1.secondaryMetric, k2.secondaryMetric, y)
                    .compare(k1.primaryMetric, k2.primaryMetric, y)
                    .result()
            }

            // Only the first element of each list is compared, by its sort key. An empty list
            // makes the index access throw.
            19 -> {

                val a = (o1 as List<*>)[0] as q4.SortableTrack
                val b = (o2 as List<*>)[0] as q4.SortableTrack
                a.sortKey.compareTo(b.sortKey)
            }

            7 -> {

                val i1 = o1 as Int
                val i2 = o2 as Int
                val ordering = j9.TrackOrderings.valueOrdering
                0
            }

            // -1 sorts before every other integer, and two -1 values tie. Other values are in
            // ascending order, e.g. [3, -1, 0] sorts to [-1, 0, 3].
            18 -> when {
                o1 as Int == -1 && o2 as Int == -1 -> 0
                o1 as Int == -1 -> -1
                o2 as Int == -1 -> 1
                else -> {
                    val i1 = o1 as Int
                    val i2 = o2 as Int
                    i1 - i2
                }
            }
            17 -> {
                val b1 = o1 as app.adapter2.PriorityItem
                val b2 = o2 as app.adapter2.PriorityItem
                // Subtracting the first priority from the second gives descending priority order.
                b2.priority - b1.priority
            }

            // Same ordering as type 18.
            6 -> when {
                o1 as Int == -1 && o2 as Int == -1 -> 0
                o1 as Int == -1 -> -1
                o2 as Int == -1 -> 1
                else -> {
                    val i1 = o1 as Int
                    val i2 = o2 as Int
                    i1 - i2
                }
            }

            5 -> {
                val record1 = o1 as m8.OrderedRecord
                val record2 = o2 as m8.OrderedRecord
                // Higher order values sort first.
                record2.order - record1.order
            }

            // Delegates the whole comparison to the b function of the a_2 class.
            4 -> im.crisp.client.internal.b.a_2.b(o1 as im.crisp.client.internal.c.b_2, o2 as im.crisp.client.internal.c.b_2)

            3 -> {
                val list1 = o1 as i9.TimedEntry
                val list2 = o2 as i9.TimedEntry
                // Earliest timestamp first.
                list1.timestamp.compareTo(list2.timestamp)
            }

            2 -> {
                val lista = o1 as i9.PositionedItem
                val listb = o2 as i9.PositionedItem
                // Ascending by the wrapped item's position.
                lista.item.position.compareTo(listb.item.position)
            }

            16 -> {
                val a = o1 as DayTabsController
                val b = o2 as DayTabsController
                // Type 16 sorts by weight and type 15 by position, both ascending, on the same
                // class.
                a.weight.compareTo(b.weight)
            }

            15 -> {
                val a = o1 as DayTabsController
                val b = o2 as DayTabsController
                a.position - b.position
            }

            0 -> {

                val a = o1 as ChartOverlay
                val b = o2 as ChartOverlay

                // Same rules as type 13, applied to chart overlays: score descending, then name
                // and tag ascending.
                val c1 = b.score.compareTo(a.score)
                if (c1 != 0) c1
                else {
                    val c2 = a.name.compareTo(b.name)
                    if (c2 != 0) c2
                    else a.tag.compareTo(b.tag)
                }
            }
            1 -> {

                val a = o1 as ChartOverlay
                val b = o2 as ChartOverlay

                // Same rules as type 14: rank, name and tag are all descending.
                val c1 = b.rank.compareTo(a.rank)
                if (c1 != 0) c1
                else {
                    val c2 = b.name.compareTo(a.name)
                    if (c2 != 0) c2
                    else b.tag.compareTo(a.tag)
                }
            }

            27 -> {
                val a = o1 as FetchExpirationDateContinuation
                val b = o2 as FetchExpirationDateContinuation
                // Descending by order.
                b.order.compareTo(a.order)
            }

            28 -> {
                val log1 = o1 as ProgressSync
                val log2 = o2 as ProgressSync

                // compareValues from the Kotlin standard library places a null before any non-null
                // value.
                compareValues(log1.index, log2.index)
            }

            25 -> {
                val log1 = o1 as r4.WeightedOption
                val log2 = o2 as r4.WeightedOption
                // Types 25 and 26 sort weighted options in ascending order, by position and by
                // weight.
                log1.position - log2.position
            }

            26 -> {
                val log1 = o1 as r4.WeightedOption
                val log2 = o2 as r4.WeightedOption
                log1.weight.compareTo(log2.weight)
            }
            else -> {
                // The area is computed as a Long so width times height cannot overflow Int, and
                // sign reduces the difference to -1, 0 or 1. For example, 1920x1080 (2073600)
                // against 1280x720 (921600) gives 1.
                val a = o1 as Size
                val b = o2 as Size

                (a.width.toLong() * a.height - b.width.toLong() * b.height).sign
            }
        }


    }
}
