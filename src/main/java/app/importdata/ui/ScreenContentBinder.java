/*
 * Binds an ImportDataViewModel and two actions to one of two import screens, so the set can be
 * handed to Compose as content and drawn later with the caller's Composer. classId 0 renders
 * ImportScreens.SourcesContent, and any other id renders ImportCsvScreens.ImportScreen. Both paths
 * return Unit.
 */
package app.importdata.ui;

import app.importData.ImportDataViewModel;

public final class ScreenContentBinder implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 firstAction;
    public final kotlin.jvm.functions.Function0 secondAction;
    public final ImportDataViewModel viewModel;
    // Selects which screen content this instance renders.
    public final int classId;

    public ScreenContentBinder(ImportDataViewModel importDataViewModel, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i, int i2) {
        this.classId = i2;
        this.viewModel = importDataViewModel;
        // The two actions are forwarded in the same positions, so swapping them here swaps which
        // screen control triggers which action.
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                ((Number) obj2).intValue();
                ImportDataViewModel importDataViewModel = this.viewModel;
                kotlin.jvm.functions.Function0 function0 = this.firstAction;
                kotlin.jvm.functions.Function0 function02 = this.secondAction;
                // Unlike ImportScreen, SourcesContent also takes a trailing 0; in both paths the
                // flags passed on are built from a constant 1, not from the second argument.
                ImportScreens.SourcesContent(importDataViewModel, function0, function02, (androidx.compose.runtime.Composer) obj, T0.t_2.K(1), 0);
                return kotlin.Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                ImportDataViewModel importDataViewModel2 = this.viewModel;
                kotlin.jvm.functions.Function0 function03 = this.firstAction;
                kotlin.jvm.functions.Function0 function04 = this.secondAction;
                ImportCsvScreens.ImportScreen(importDataViewModel2, function03, function04, (androidx.compose.runtime.Composer) obj, T0.t_2.K(1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
