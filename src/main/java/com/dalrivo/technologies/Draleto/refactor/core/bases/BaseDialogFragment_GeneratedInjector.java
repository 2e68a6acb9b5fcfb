package com.dalrivo.technologies.Draleto.refactor.core.bases;

/**
 * Implemented by the fragment component: injects the members that BaseDialogFragment declares.
 */
public interface BaseDialogFragment_GeneratedInjector {
    void injectBaseDialogFragment(BaseDialogFragment baseDialogFragment);
}
