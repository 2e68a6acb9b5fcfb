/*
 * ViewModel for the update-description screen that holds the OnboardingRepository given at
 * construction.
 */
package app.updatedescription.support;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel;

import onboarding.OnboardingRepository;

public final class UpdateDescriptionViewModel extends BaseViewModel {
    public final OnboardingRepository repository;

    public UpdateDescriptionViewModel(OnboardingRepository repository) {
        this.repository = repository;
    }

}
