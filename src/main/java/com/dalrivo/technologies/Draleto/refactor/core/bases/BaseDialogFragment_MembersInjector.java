package com.dalrivo.technologies.Draleto.refactor.core.bases;

import app.sync.DraletoEventLogger;
import utils.FitiaUtils;

/**
 * Sets the two injected members of BaseDialogFragment, in the style of Hilt's generated members
 * injectors. The dialog bases call these from inject(), once per dialog, before onCreate.
 */
public final class BaseDialogFragment_MembersInjector {
    private BaseDialogFragment_MembersInjector() {
    }

    public static void injectDraletoAnalyticManager(BaseDialogFragment instance, DraletoEventLogger draletoAnalyticManager) {
        instance.draletoAnalyticManager = draletoAnalyticManager;
    }

    public static void injectDraletoUtilsRefactor(BaseDialogFragment instance, FitiaUtils draletoUtilsRefactor) {
        instance.draletoUtilsRefactor = draletoUtilsRefactor;
    }
}
