package com.dalrivo.technologies.Draleto.refactor.core.bases;

import app.data.preferences.AppPreferences;
import app.sync.DraletoEventLogger;
import utils.FitiaUtils;

/**
 * Sets the four injected members of BaseBottomSheet, in the style of Hilt's generated members
 * injectors. The sheet bases call these from inject(), once per sheet, before onCreate.
 */
public final class BaseBottomSheet_MembersInjector {
    private BaseBottomSheet_MembersInjector() {
    }

    public static void injectSharedPreferences(BaseBottomSheet instance, AppPreferences sharedPreferences) {
        instance.sharedPreferences = sharedPreferences;
    }

    public static void injectDraletoUtilsRefactor(BaseBottomSheet instance, FitiaUtils draletoUtilsRefactor) {
        instance.draletoUtilsRefactor = draletoUtilsRefactor;
    }

    public static void injectDraletoAnalyticManager(BaseBottomSheet instance, DraletoEventLogger draletoAnalyticManager) {
        instance.draletoAnalyticManager = draletoAnalyticManager;
    }

    public static void injectBottomSheetStateManager(BaseBottomSheet instance, BottomSheetStateManager bottomSheetStateManager) {
        instance.bottomSheetStateManager = bottomSheetStateManager;
    }
}
