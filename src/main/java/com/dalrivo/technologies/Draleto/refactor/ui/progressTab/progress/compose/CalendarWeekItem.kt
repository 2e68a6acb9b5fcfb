/*
 * Draws one lazy-list item as a column of week rows, one row per eventsByWeek entry and seven day
 * cells per row. For each position it looks up the MultipleDaysCalendar event there. It then picks
 * a cell modifier from whether that day and its neighbours are in selectedDates, whether the day
 * equals startDate or endDate, and isFutureDay. The cell is then drawn as MealPlanScreens.DayItem,
 * a box with the day text, or an empty box. Neighbour lookups search only the events stored in
 * eventsState under weekKey. Every node and group opened on the composer is closed by a matching r
 * call.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose

import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.food.dataclass.MultipleDaysCalendar
import app.priveria.ui.BundleFactory
import modifiers.ClickModifiers
import app.databasetab.MealPlanScreens
import app.compose.util.ComposeNodeUpdater
import ui.ModifierUtils
import utils.AppUtils
import java.util.Date
import T0.*
import p0.c

/**
 * Rows follow eventsByWeek's iteration order. eventsState is read under weekKey only to find a
 * selected day's neighbours, while selectedDates, startDate and endDate steer which modifier each
 * day cell gets.
 */
class CalendarWeekItem(
    val weekKey: String,
    val highlightColor: Long,
    val eventsState: androidx.compose.runtime.MutableState<Map<String, Map<String, List<MultipleDaysCalendar>>>>,
    val eventsByWeek: Map<String, List<MultipleDaysCalendar>>,
    val startDate: Date?,
    val endDate: Date?,
    val selectedDates: f1.p_2<Date>,
    val onDayClick: (Date) -> Unit,
    val onDayLongPress: (Date?) -> Unit,
    val onRangeSelected: (Date?) -> Unit,
    val onAddClick: () -> Unit,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, T0.n_2, Int, Unit> {

    override fun invoke(
        itemScope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: T0.n_2,
        intValue: Int
    ) {
        // When intValue masked with 0x51 equals 16 and composer's J() returns true, only c0() is
        // called and nothing is emitted; otherwise the whole week column is built below.
        if (intValue and 0x51 == 16 && (composer as T0.s_2).J()) composer.c0() else {
            val eventsFromWeek : Map<String, List<MultipleDaysCalendar>>?
            val listAllEvents = mutableListOf<MultipleDaysCalendar>()
            // Flattens every list stored under weekKey in the current eventsState value into
            // listAllEvents; entries for other keys are never read.
            eventsFromWeek = eventsState.value[weekKey]
            eventsFromWeek?.entries?.forEach { listAllEvents.addAll(it.value) }
            // When weekKey has no entry, allEvents is empty, so no neighbour is ever found and
            // every selected day falls to the single-day shapes below.
            val allEvents = (eventsFromWeek?.let { listAllEvents } ?: emptyList()) as List<MultipleDaysCalendar>

            val emptyModifier = h1.o_2.d
            // Every day cell is sized from this 46. Apart from the empty-day box, each is passed
            // to rowScope.c with 1f and true, so all cells in a row get the same arguments.
            val cellSize = 46f
            val cellModifier = androidx.compose.foundation.layout.c_2.p(
                androidx.compose.foundation.layout.c_2.u(emptyModifier, cellSize, 0f, 2), cellSize
            )
            val rowScope = p0.u_2.a
            val weightedCell = rowScope.c(cellModifier, 1f, true)
            val selectedColor = AppUtils.colorFromResource(composer, 2131101261)
            val cornerRadius = 6f
            // Combines weightedCell with selectedColor and the radius-6 shape from x0.f_2.b.
            // singleDayBackground then adds a border of width 1 in a second color resource with
            // the same radius.
            val selectedCell = androidx.compose.foundation.a_2.b(weightedCell, selectedColor, x0.f_2.b(cornerRadius))
            val borderWidth = 1f
            val singleDayBackground = ModifierUtils.border(
                selectedCell, borderWidth,
                AppUtils.colorFromResource(composer, 2131099915),
                x0.f_2.b(cornerRadius)
            )
            // Matches singleDayBackground except that the sized modifier first goes through
            // Zd.r_2.c0 with 0.4f. Each Faded variant below differs from its plain twin in the
            // same way, and Faded variants are picked only when isFutureDay is true.
            val singleDayBackgroundFaded = ModifierUtils.border(
                androidx.compose.foundation.a_2.b(
                    rowScope.c(
                        Zd.r_2.c0(
                            androidx.compose.foundation.layout.c_2.p(
                                androidx.compose.foundation.layout.c_2.u(emptyModifier, cellSize, 0f, 2), cellSize
                            ), 0.4f
                        ), 1f, true
                    ),
                    AppUtils.colorFromResource(composer, 2131101261),
                    x0.f_2.b(cornerRadius)
                ),
                borderWidth,
                AppUtils.colorFromResource(composer, 2131099915),
                x0.f_2.b(cornerRadius)
            )
            // Same size and rowScope.c call as the other cells. rangeBackground pairs it with
            // another color resource and rectangleShape instead of the radius-6 shape.
            val rangeCell = rowScope.c(
                androidx.compose.foundation.layout.c_2.p(
                    androidx.compose.foundation.layout.c_2.u(emptyModifier, cellSize, 0f, 2), cellSize
                ), 1f, true
            )
            val rangeColor = AppUtils.colorFromResource(composer, 2131101260)
            val rectangleShape = o1.I_2.a
            val rangeBackground = androidx.compose.foundation.a_2.b(rangeCell, rangeColor, rectangleShape)
            val rangeBackgroundFaded = androidx.compose.foundation.a_2.b(
                Zd.r_2.c0(
                    rowScope.c(
                        androidx.compose.foundation.layout.c_2.p(
                            androidx.compose.foundation.layout.c_2.u(emptyModifier, cellSize, 0f, 2), cellSize
                        ), 1f, true
                    ), 0.4f
                ),
                AppUtils.colorFromResource(composer, 2131101260),
                rectangleShape
            )
            // rangeEndBackground and rangeStartBackground pass the radius to x0.f_2.d in mirrored
            // positions, (0, r, r, 0) here and (r, 0, 0, r) below. They are chosen only for
            // positions 7 and 1 respectively.
            val rangeEndBackground = androidx.compose.foundation.a_2.b(
                rowScope.c(
                    androidx.compose.foundation.layout.c_2.p(
                        androidx.compose.foundation.layout.c_2.u(emptyModifier, cellSize, 0f, 2), cellSize
                    ), 1f, true
                ),
                AppUtils.colorFromResource(composer, 2131101260),
                x0.f_2.d(0f, cornerRadius, cornerRadius, 0f, 9)
            )
            val rangeEndBackgroundFaded = androidx.compose.foundation.a_2.b(
                rowScope.c(
                    Zd.r_2.c0(
                        androidx.compose.foundation.layout.c_2.p(
                            androidx.compose.foundation.layout.c_2.u(emptyModifier, cellSize, 0f, 2), cellSize
                        ), 0.4f
                    ), 1f, true
                ),
                AppUtils.colorFromResource(composer, 2131101260),
                x0.f_2.d(0f, cornerRadius, cornerRadius, 0f, 9)
            )
            val rangeStartBackground = androidx.compose.foundation.a_2.b(
                rowScope.c(
                    androidx.compose.foundation.layout.c_2.p(
                        androidx.compose.foundation.layout.c_2.u(emptyModifier, cellSize, 0f, 2), cellSize
                    ), 1f, true
                ),
                AppUtils.colorFromResource(composer, 2131101260),
                x0.f_2.d(cornerRadius, 0f, 0f, cornerRadius, 6)
            )
            val rangeStartBackgroundFaded = androidx.compose.foundation.a_2.b(
                rowScope.c(
                    Zd.r_2.c0(
                        androidx.compose.foundation.layout.c_2.p(
                            androidx.compose.foundation.layout.c_2.u(emptyModifier, cellSize, 0f, 2), cellSize
                        ), 0.4f
                    ), 1f, true
                ),
                AppUtils.colorFromResource(composer, 2131101260),
                x0.f_2.d(cornerRadius, 0f, 0f, cornerRadius, 6)
            )
            // Unselected days use the same size, built with c_2.p and c_2.u in reverse order, and
            // no color or shape is added.
            val unselectedCell = rowScope.c(
                androidx.compose.foundation.layout.c_2.u(
                    androidx.compose.foundation.layout.c_2.p(emptyModifier, cellSize), cellSize, 0f, 2
                ), 1f, true
            )
            val weekColor = highlightColor
            val columnBackground = androidx.compose.foundation.a_2.b(emptyModifier, weekColor, rectangleShape)

            // Column holding one row per week
            val columnPolicy = p0.r_2.a(p0.i_2.c, h1.c_2.p, composer, 0)
            // Every node here is emitted the same way. m0() comes first, then l(factory) when S is
            // true or w0() otherwise. Then T0.t_2.G applies the j_2.f policy, j_2.e local map,
            // j_2.g key hash and j_2.d modifier, in that order. Nodes opened inside the loops are
            // later closed by r(true).
            val composerImpl = composer as T0.s_2
            val columnKeyHash = composerImpl.T.hashCode()
            val columnLocalMap = composerImpl.m()
            val columnModifier = h1.a_2.c(composer, columnBackground)
            val columnFactory = G1.j_2.b
            composerImpl.m0()
            if (composerImpl.S) { composerImpl.l(columnFactory) } else { composerImpl.w0() }
            T0.t_2.G(composer, G1.j_2.f, columnPolicy)
            T0.t_2.G(composer, G1.j_2.e, columnLocalMap)
            val columnKeyHashSetter = G1.j_2.g
            // The key hash setter runs only when S is true or U() differs from the hash of
            // composerImpl.T read just above; every node below repeats this test.
            if (composerImpl.S || composerImpl.U() != columnKeyHash) {
                ComposeNodeUpdater.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, columnKeyHashSetter)
            }
            T0.t_2.G(composer, G1.j_2.d, columnModifier)
            // Balanced by the r(false) after the row loop. Every i0 call here has a matching
            // r(false), and each branch uses its own constant key, so edits must keep those pairs
            // together.
            composerImpl.i0(-1883868334)
            for (entry in eventsByWeek.entries) {
                val weekEvents = entry.value
                // The row modifier takes emptyModifier through b_2.m with 20f and c_2.f with 1f,
                // then adds weekColor with rectangleShape; weekColor is highlightColor.
                val weekRowModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.b_2.m(emptyModifier, 20f, 0f, 2), 1f
                    ),
                    weekColor,
                    rectangleShape
                )
                val horizontalArrangement = p0.i_2.a
                val verticalAlignment = h1.c_2.m
                val weekRowPolicy = p0.g0_2.a(horizontalArrangement, verticalAlignment, composer, 0)
                val weekRowKeyHash = composerImpl.T.hashCode()
                val weekRowLocalMap = composerImpl.m()
                val weekRowNodeModifier = h1.a_2.c(composer, weekRowModifier)
                val weekRowFactory = G1.j_2.b
                composerImpl.m0()
                if (composerImpl.S) { composerImpl.l(weekRowFactory) } else { composerImpl.w0() }
                T0.t_2.G(composer, G1.j_2.f, weekRowPolicy)
                T0.t_2.G(composer, G1.j_2.e, weekRowLocalMap)
                val weekRowKeyHashSetter = G1.j_2.g
                if (composerImpl.S || composerImpl.U() != weekRowKeyHash) {
                    ComposeNodeUpdater.updateCompositeKeyHash(weekRowKeyHash, composerImpl, weekRowKeyHash, weekRowKeyHashSetter)
                }
                T0.t_2.G(composer, G1.j_2.d, weekRowNodeModifier)

                // startDate and endDate are printed once per row. A null startDate prints as the
                // text null, since toString is called on a nullable Date.
                val startDay = startDate
                val startDayText = startDay.toString()
                val endDay = endDate
                println("STARTDAY $startDayText ENDDAY $endDay")
                composerImpl.i0(1423268518)
                // Positions run 1 through 7, and the first event with a matching position fills
                // the cell. A position with no event gets an empty box, and an event whose
                // position is outside 1..7 is never drawn.
                for (day in 1..7) {
                    val event = weekEvents.find { it.position == day }
                    val topStartAlignment = h1.c_2.d
                    if (event != null && day == event.position) {
                        composerImpl.i0(1171826684)
                        // Compares the event's start-of-day time with the value of a_2.c(). The
                        // result picks the faded shapes and the text color, and decides whether
                        // the cell gets a click handler.
                        val isFutureDay = AppUtils.startOfDay(event.date).time > com.google.android.gms.internal.mlkit_common.a_2.c()
                        val eventDay = AppUtils.startOfDay(event.date)
                        val eventDayStart = AppUtils.startOfDay(eventDay)
                        val currentBackground: h1.r_2
                        // Membership is tested with the start-of-day Date of the event; days not
                        // in selectedDates get unselectedCell.
                        if (selectedDates.contains(eventDayStart)) {
                            // Neighbour ids come from MultipleDaysCalendar.generateId on the dates
                            // AppUtils.addWeekDays gives for -1, +1 and +2. A neighbour counts as
                            // selected only if it is found in allEvents and its start-of-day date
                            // is in selectedDates.
                            val previousEventId = MultipleDaysCalendar.generateId(AppUtils.addWeekDays(-1, eventDay))
                            val nextEventId = MultipleDaysCalendar.generateId(AppUtils.addWeekDays(+1, eventDay))
                            val next1EventId = MultipleDaysCalendar.generateId(AppUtils.addWeekDays(+2, eventDay))
                            val previousEvent = allEvents.find { it.id == previousEventId }
                            val nextEvent = allEvents.find { it.id == nextEventId }
                            val nextEvent1 = allEvents.find { it.id == next1EventId }
                            val isPreviousEventSelected = previousEvent != null && selectedDates.contains(AppUtils.startOfDay(previousEvent.date))
                            val isNextEventSelected = nextEvent != null && selectedDates.contains(AppUtils.startOfDay(nextEvent.date))
                            val isNext1EventSelected = nextEvent1 != null && selectedDates.contains(AppUtils.startOfDay(nextEvent1.date))
                            // Pick the cell shape from the selection state of the neighbouring days
                            if (isNext1EventSelected && isNextEventSelected && !isPreviousEventSelected) {
                                if (!isFutureDay) {
                                    println("STARTDAY ")
                                    if (startDay?.let { AppUtils.startOfDay(it) } == AppUtils.startOfDay(eventDay)) {
                                        println("STARTDAY COLOR CORNER START")
                                        currentBackground = singleDayBackground
                                    } else {
                                        currentBackground = rangeBackground
                                    }
                                } else {
                                    currentBackground = singleDayBackgroundFaded
                                }
                            } else if (!isPreviousEventSelected && isNextEventSelected && !isNext1EventSelected
                                && startDay?.let { AppUtils.startOfDay(it) } == AppUtils.startOfDay(eventDay)) {
                                // Case B, previous unselected, next selected, the day after not,
                                // and this day equal to startDate's day: singleDayBackground, even
                                // when isFutureDay is true.
                                currentBackground = singleDayBackground
                            } else if (isPreviousEventSelected || !isNextEventSelected) {
                                if (isPreviousEventSelected && isNextEventSelected) {
                                    // Both neighbours selected: position 1 gets the start shape, 7
                                    // the end shape and 2 to 6 rangeBackground, each faded when
                                    // isFutureDay is true. Example: with days 2, 3 and 4 selected,
                                    // day 3 gets rangeBackground.
                                    currentBackground = when (day) {
                                        1 -> if (isFutureDay) rangeStartBackgroundFaded else rangeStartBackground
                                        7 -> if (isFutureDay) rangeEndBackgroundFaded else rangeEndBackground
                                        else -> if (!isFutureDay) rangeBackground else rangeBackgroundFaded
                                    }
                                } else if (!isNextEventSelected && !isPreviousEventSelected) {
                                    // Neither neighbour selected; this includes every selected day
                                    // when allEvents is empty.
                                    currentBackground = if (isFutureDay) singleDayBackgroundFaded else singleDayBackground
                                } else if (isPreviousEventSelected && !isNextEventSelected) {
                                    // Last day of a run, such as day 4 in the 2-3-4 example. A
                                    // future day gets the faded single shape; otherwise it gets
                                    // singleDayBackground only if it equals endDate's day, else
                                    // rangeBackground.
                                    if (isFutureDay) {
                                        currentBackground = singleDayBackgroundFaded
                                    } else {
                                        if (endDay?.let { AppUtils.startOfDay(it) } == AppUtils.startOfDay(eventDay)) {
                                            currentBackground = singleDayBackground
                                        } else {
                                            currentBackground = rangeBackground
                                        }
                                    }
                                } else {
                                    currentBackground = when (day) {
                                        1 -> if (isFutureDay) rangeStartBackgroundFaded else rangeStartBackground
                                        7 -> if (isFutureDay) rangeEndBackgroundFaded else rangeEndBackground
                                        else -> if (!isFutureDay) rangeBackground else rangeBackgroundFaded
                                    }
                                }
                            } else if (!isFutureDay) {
                                // Reached by a day not equal to startDate's day whose previous is
                                // unselected and next selected, but not the day after. When
                                // isFutureDay is false it is matched against endDate's day.
                                if (endDay?.let { AppUtils.startOfDay(it) } == AppUtils.startOfDay(eventDay)) {
                                    currentBackground = singleDayBackground
                                } else {
                                    currentBackground = rangeBackground
                                }
                            } else {
                                currentBackground = singleDayBackgroundFaded
                            }
                        } else {
                            currentBackground = unselectedCell
                        }

                        // Future days are not clickable
                        val modifier1 = if (isFutureDay) p0.j0_2.a(emptyModifier, 1f)
                        else ClickModifiers.clickable(
                            p0.j0_2.a(emptyModifier, 1f),
                            DateRangeSelectionAction(
                                event,
                                startDay,
                                onDayClick,
                                onDayLongPress,
                                onRangeSelected,
                                onAddClick,
                                endDay
                            )
                        )
                        // modifier1, with or without the click handler, goes on this row node,
                        // which encloses whichever cell content is drawn below.
                        val dayRowPolicy = p0.g0_2.a(p0.i_2.a, verticalAlignment, composer, 0)
                        val dayKeyHash = composerImpl.T.hashCode()
                        val dayLocalMap = composerImpl.m()
                        val dayNodeModifier = h1.a_2.c(composer, modifier1)
                        val dayFactory = G1.j_2.b
                        composerImpl.m0()
                        if (composerImpl.S) { composerImpl.l(dayFactory) } else { composerImpl.w0() }
                        val measurePolicySetter = G1.j_2.f
                        T0.t_2.G(composer, measurePolicySetter, dayRowPolicy)
                        val localMapSetter = G1.j_2.e
                        T0.t_2.G(composer, localMapSetter, dayLocalMap)
                        val dayKeyHashSetter = G1.j_2.g
                        if (composerImpl.S || composerImpl.U() != dayKeyHash) {
                            ComposeNodeUpdater.updateCompositeKeyHash(dayKeyHash, composerImpl, dayKeyHash, dayKeyHashSetter)
                        }
                        val modifierSetter = G1.j_2.d
                        T0.t_2.G(composer, modifierSetter, dayNodeModifier)
                        // Future and other days use different color resources, each under its own
                        // group key.
                        val textColor = if (isFutureDay) {
                            BundleFactory.groupedColorResource(composerImpl, -633168428, 2131101430, composer, false)
                        } else {
                            BundleFactory.groupedColorResource(composerImpl, -632927124, 2131099815, composer, false)
                        }
                        // On the day BundleFactory.isToday accepts, MealPlanScreens.DayItem gets
                        // currentBackground and event.dayString in place of the box and text;
                        // textColor is not passed to it.
                        if (BundleFactory.isToday(AppUtils.startOfDay(event.date))) {
                            composerImpl.i0(-632546227)
                            MealPlanScreens.DayItem(currentBackground, event.dayString, null, composer, 0, 4)
                            composerImpl.r(false)
                        } else {
                            composerImpl.i0(-632368783)
                            // The ordinary cell is a box carrying currentBackground that reuses
                            // the day row's factory and setters. event.dayString, centeredModifier
                            // and textColor are passed to P0.l4_2.b.
                            val boxPolicy = p0.m_2.d(topStartAlignment, false)
                            val boxKeyHash = composerImpl.T.hashCode()
                            val boxLocalMap = composerImpl.m()
                            val boxNodeModifier = h1.a_2.c(composer, currentBackground)
                            composerImpl.m0()
                            if (composerImpl.S) { composerImpl.l(dayFactory) } else { composerImpl.w0() }
                            T0.t_2.G(composer, measurePolicySetter, boxPolicy)
                            T0.t_2.G(composer, localMapSetter, boxLocalMap)
                            if (composerImpl.S || composerImpl.U() != boxKeyHash) {
                                ComposeNodeUpdater.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, dayKeyHashSetter)
                            }
                            T0.t_2.G(composer, modifierSetter, boxNodeModifier)
                            val centeredModifier = androidx.compose.foundation.layout.a_2.a.a(emptyModifier, h1.c_2.h)
                            P0.l4_2.b(
                                event.dayString, centeredModifier, textColor, 0L, null, null, 0L, null, c2.k_2(6), 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 261112
                            )
                            // Closes the box node and then the -632368783 group. The next two
                            // calls close the day row node and the 1171826684 group.
                            composerImpl.r(true)
                            composerImpl.r(false)
                        }
                        composerImpl.r(true)
                        composerImpl.r(false)
                    } else {
                        composerImpl.i0(1187050133)
                        // Days without an event still get a node sized from the same 46, with
                        // weekColor and rectangleShape, and the box has no content.
                        val emptyDayModifier = p0.j0_2.a(
                            androidx.compose.foundation.layout.c_2.u(
                                androidx.compose.foundation.a_2.b(
                                    androidx.compose.foundation.layout.c_2.p(emptyModifier, cellSize),
                                    weekColor,
                                    rectangleShape
                                ), cellSize, 0f, 2
                            ), 1f
                        )
                        val emptyBoxPolicy = p0.m_2.d(topStartAlignment, false)
                        val emptyBoxKeyHash = composerImpl.T.hashCode()
                        val emptyBoxLocalMap = composerImpl.m()
                        val emptyBoxNodeModifier = h1.a_2.c(composer, emptyDayModifier)
                        val emptyBoxFactory = G1.j_2.b
                        composerImpl.m0()
                        if (composerImpl.S) { composerImpl.l(emptyBoxFactory) } else { composerImpl.w0() }
                        T0.t_2.G(composer, G1.j_2.f, emptyBoxPolicy)
                        T0.t_2.G(composer, G1.j_2.e, emptyBoxLocalMap)
                        val emptyBoxKeyHashSetter = G1.j_2.g
                        if (composerImpl.S || composerImpl.U() != emptyBoxKeyHash) {
                            ComposeNodeUpdater.updateCompositeKeyHash(emptyBoxKeyHash, composerImpl, emptyBoxKeyHash, emptyBoxKeyHashSetter)
                        }
                        T0.t_2.G(composer, G1.j_2.d, emptyBoxNodeModifier)
                        composerImpl.r(true)
                        composerImpl.r(false)
                    }
                }
                // Closes the 1423268518 group and then the row node. The call with 4f follows
                // every row, the last one included.
                composerImpl.r(false)
                composerImpl.r(true)
                p0.d_2.d(composer, androidx.compose.foundation.layout.c_2.h(emptyModifier, 4f))
            }
            // Closes the group opened before the row loop; spacerAndEndNode then gets 25f and true
            // once, after all rows.
            composerImpl.r(false)
            BundleFactory.spacerAndEndNode(emptyModifier, 25f, composer, composerImpl, true)
        }
    }
}
