/*
 * Builds three fixed text styles once, at class load, and exposes the androidx TextStyle of the
 * first two for direct use. The three differ only in the font resource each one loads, and all are
 * 14 sp. Every field is set only in the static block, so any change to a size or a font belongs
 * there.
 */
package com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose;

import app.navigation.UiHelpers;
import app.textunit.TextUnitUtils;
import app.util3.AppUtilsKt;
import fonts.Painter;
import ui2.LayoutNode;

public abstract class ChartTextStyles {
    public static final LayoutNode primaryTextStyle;
    public static final LayoutNode secondaryTextStyle;
    public static final LayoutNode tertiaryTextStyle;
    /** The progress buttons' caption (ProgressButtonContent): the first style's font at 14 sp. */
    public static final androidx.compose.ui.text.TextStyle buttonLabelStyle;
    /** The photo compare card's date caption (WeightSummaryCard): the second style's font at 14 sp. */
    public static final androidx.compose.ui.text.TextStyle captionStyle;

    static {
        // fontSize is reassigned before each style, so all three get 14 sp; changing one style's
        // size means changing only the intToSp call just before its constructor.
        long fontSize;
        Painter listOf = AppUtilsKt.createStableListOf(
            UiHelpers.createTextStyleFromRes(2131296258)
        );
        fontSize = TextUnitUtils.intToSp(14);

        primaryTextStyle = new LayoutNode(0L, fontSize, null, listOf, 0L, null, 0, 0, 0L, 16777181);
        Painter listOf2 = AppUtilsKt.createStableListOf(
            UiHelpers.createTextStyleFromRes(2131296259)
        );
        fontSize = TextUnitUtils.intToSp(14);

        secondaryTextStyle = new LayoutNode(0L, fontSize, null, listOf2, 0L, null, 0, 0, 0L, 16777181);
        Painter listOf3 = AppUtilsKt.createStableListOf(
            UiHelpers.createTextStyleFromRes(2131296256)
        );
        fontSize = TextUnitUtils.intToSp(14);

        tertiaryTextStyle = new LayoutNode(0L, fontSize, null, listOf3, 0L, null, 0, 0, 0L, 16777181);
        // These read the style of the objects built above, so they must stay after
        // primaryTextStyle and secondaryTextStyle are assigned.
        buttonLabelStyle = primaryTextStyle.style;
        captionStyle = secondaryTextStyle.style;
    }
}
