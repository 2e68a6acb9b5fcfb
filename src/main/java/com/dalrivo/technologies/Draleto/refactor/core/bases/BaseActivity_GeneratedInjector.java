package com.dalrivo.technologies.Draleto.refactor.core.bases;

/**
 * Implemented by the activity component: injects the members that BaseActivity declares.
 */
public interface BaseActivity_GeneratedInjector {
    void injectBaseActivity(BaseActivity baseActivity);
}
