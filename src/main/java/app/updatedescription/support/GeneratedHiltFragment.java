/*
 * Hilt base for UpdateDescriptionFragment. Both onAttach overloads wrap the host context in an o_2
 * once and then inject members, while getContext and onGetLayoutInflater hand out wrapped
 * versions. inject fills the analytics and utils fields from the fragment component. The injected
 * flag keeps repeated attaches from injecting twice.
 */
package app.updatedescription.support;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.di.FragmentComponent;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseFragment_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.ui.activities.updateDescription.UpdateDescriptionFragment;

import hj.o_2;

import utils.FitiaUtils;

public abstract class GeneratedHiltFragment extends BaseFragment {
  public o_2 injectedContext;

  public boolean hasContextFlag;

  public boolean injected = false;

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The check passes when no wrapper exists yet or when hj.j_2.b of the wrapper is this
    // activity; otherwise it fails with the given message.
    y7.c_2.w(injectedContext == null || hj.j_2.b(injectedContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");
    initContextWrapper();
    inject();
  }

  public final void initContextWrapper() {
    // Builds the wrapper and its flag only on the first call, so later attaches reuse the same
    // wrapper.
    if (injectedContext == null) {
      Context context = super.getContext();
      injectedContext = new o_2(context, this);
      hasContextFlag = y7.c_2.F(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Returns null only when there is no base context and the flag is unset, as before attach.
    if (super.getContext() == null && !hasContextFlag) {
      return null;
    }
    initContextWrapper();
    return injectedContext;
  }

  @Override
  public final void inject() {
    if (!injected) {
      // Set before the member calls, so a second attach skips injection even if the first run
      // threw.
      injected = true;
      // Both casts assume this instance is an UpdateDescriptionFragment and its component is a
      // FragmentComponent; otherwise ClassCastException is thrown.
      UpdateDescriptionFragmentInjector component = (UpdateDescriptionFragmentInjector) generatedComponent();
      UpdateDescriptionFragment fragment = (UpdateDescriptionFragment) this;
      BaseFragment_MembersInjector.injectDraletoAnalyticsManager(fragment, ((FragmentComponent) component).appComponent.createUserRepository());
      BaseFragment_MembersInjector.injectDraletoUtilsRefactor(fragment, (FitiaUtils) ((FragmentComponent) component).appComponent.draletoUtilsRefactorProvider.get());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the superclass inflater in a new o_2, and views inflated through the clone
    // get that o_2 as their context.
    return inflater.cloneInContext(new o_2(inflater, this));
  }
}
