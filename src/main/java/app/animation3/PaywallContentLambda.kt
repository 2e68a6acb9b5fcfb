/*
 * Stores three untyped values and an action, then on invoke casts them back to the types its
 * constructor received and calls one of two composables. Each constructor fixes variant itself, so
 * the casts in invoke always match what that constructor stored; the changed argument is dropped.
 */
package app.animation3

import androidx.compose.runtime.Composable
import com.dalrivo.technologies.Draleto.refactor.core.bases.ComposeParams
import app.sync.DraletoEventLogger
import app.planner2.PlanViewModel
import app.pushnotification.sheet.HomeViewModel
import app.diary.MealPlanBuilderActionLambda
import java.time.LocalDate
import java.time.YearMonth

/**
 * Recomposes either the month calendar grid (variant 0) or the
 * meal plan builder content (variant 1).
 */
internal class PaywallContentLambda {
    @Composable
    operator fun invoke() {
        when (this.variant) {
            0 -> {
                MonthGrid(
                    this.primary as ComposeParams,
                    this.secondary as YearMonth,
                    this.tertiary as LocalDate,
                    this.action as PlanActionHandler
                )
            }
            else -> {
                // Receives the event logger, both view models and the builder action, all stored
                // by the second constructor.
                com.bumptech.glide.c_2.h(
                    this.primary as DraletoEventLogger,
                    this.secondary as PlanViewModel,
                    this.tertiary as HomeViewModel,
                    this.action as MealPlanBuilderActionLambda
                )
            }
        }
    }

    private val variant: Int


    /**
     * Typed as Any so both constructors can share one set of fields; invoke restores the concrete
     * type from variant.
     */
    private val primary: Any


    private val secondary: Any


    private val tertiary: Any


    private val action: () -> Any?


    constructor(
        cp: ComposeParams,
        displayedYm: YearMonth,
        today: LocalDate,
        actions: PlanActionHandler,
        changed: Int
    ) : super() {
        this.variant = 0
        this.primary = cp
        this.secondary = displayedYm
        this.tertiary = today
        this.action = actions
    }

    constructor(
        analyticManager: DraletoEventLogger,
        planViewModel: PlanViewModel,
        menuSharedViewModel: HomeViewModel,
        builderAction: MealPlanBuilderActionLambda,
        changed: Int
    ) : super() {
        this.variant = 1
        this.primary = analyticManager
        this.secondary = planViewModel
        this.tertiary = menuSharedViewModel
        this.action = builderAction
    }
}
