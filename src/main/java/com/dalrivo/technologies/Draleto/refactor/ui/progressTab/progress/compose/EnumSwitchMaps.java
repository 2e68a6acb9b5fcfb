/*
 * Holds lookup tables that map an enum constant's ordinal to a small case number, so a switch
 * elsewhere can branch on table[value.ordinal()]. Each table is sized by values().length. Each
 * slot is filled inside its own try, so a missing constant leaves that slot at 0 and does not stop
 * the class from loading.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import app.chart.ChartPageDirection;
import app.progressdata.ChartViewMode;
import app.progressdata.RangeStatus;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$progressdata$ChartViewMode;
    public static final int[] $SwitchMap$app$chart$ChartPageDirection;

    static {
        // Ordinals 0, 1 and 2 map to cases 1, 2 and 3; any further ordinal stays 0, so a switch on
        // it falls to its default branch.
        int[] viewModeMap = new int[ChartViewMode.values().length];
        try {
            viewModeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ChartViewMode mode = ChartViewMode.WEEKLY;
            viewModeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ChartViewMode mode = ChartViewMode.WEEKLY;
            viewModeMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$progressdata$ChartViewMode = viewModeMap;
        // The two direction ordinals, 0 and 1, map to cases 1 and 2; any other ordinal stays 0.
        int[] directionMap = new int[ChartPageDirection.values().length];
        try {
            directionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ChartPageDirection direction = ChartPageDirection.PREVIOUS;
            directionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] statusMap = new int[RangeStatus.values().length];
        try {
            statusMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RangeStatus status = RangeStatus.TOO_HIGH;
            statusMap[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RangeStatus status = RangeStatus.TOO_HIGH;
            statusMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$chart$ChartPageDirection = directionMap;
    }
}
