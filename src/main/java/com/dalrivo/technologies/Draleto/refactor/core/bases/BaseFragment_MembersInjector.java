package com.dalrivo.technologies.Draleto.refactor.core.bases;

import app.sync.DraletoEventLogger;
import utils.FitiaUtils;

/**
 * Sets the two injected members of BaseFragment, in the style of Hilt's generated members
 * injectors. The fragment bases call these from inject(), once per fragment, before onCreate.
 */
public final class BaseFragment_MembersInjector {
    private BaseFragment_MembersInjector() {
    }

    public static void injectDraletoAnalyticsManager(BaseFragment instance, DraletoEventLogger draletoAnalyticsManager) {
        instance.draletoAnalyticsManager = draletoAnalyticsManager;
    }

    public static void injectDraletoUtilsRefactor(BaseFragment instance, FitiaUtils draletoUtilsRefactor) {
        instance.draletoUtilsRefactor = draletoUtilsRefactor;
    }
}
