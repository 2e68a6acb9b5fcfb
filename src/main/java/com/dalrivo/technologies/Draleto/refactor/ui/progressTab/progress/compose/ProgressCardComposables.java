package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The progress card's composables in the compiled form ProgressCardContent calls them (composer and
 * change flags last); each hands on to its composable in ProgressComposablesKt.
 */
final class ProgressCardComposables {
    private ProgressCardComposables() {
    }

    static void goalBadge(String goalType, Composer composer, int changed) {
        ProgressComposablesKt.GoalBadge(goalType, composer, changed);
    }

    static void weightProgressCard(Modifier modifier, String goalType, double initialWeight, double currentWeight,
                                   double targetWeight, boolean useLbs, Integer daysAhead, Composer composer, int changed) {
        ProgressComposablesKt.WeightProgressCard(modifier, goalType, initialWeight, currentWeight, targetWeight, useLbs,
                daysAhead, composer, changed);
    }
}
