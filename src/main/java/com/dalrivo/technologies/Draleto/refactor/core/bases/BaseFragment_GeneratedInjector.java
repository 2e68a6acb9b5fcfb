package com.dalrivo.technologies.Draleto.refactor.core.bases;

/**
 * Implemented by the fragment component: injects the members that BaseFragment declares.
 */
public interface BaseFragment_GeneratedInjector {
    void injectBaseFragment(BaseFragment baseFragment);
}
