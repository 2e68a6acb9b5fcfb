package com.dalrivo.technologies.Draleto.refactor.core.bases;

/**
 * Implemented by the fragment component: injects the members that BaseBottomSheet declares.
 */
public interface BaseBottomSheet_GeneratedInjector {
    void injectBaseBottomSheet(BaseBottomSheet baseBottomSheet);
}
