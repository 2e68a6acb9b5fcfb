/*
 * Supplies SuccessFastingBottomSheet with its Dagger Hilt component, a wrapping context and its
 * injected dependencies. On attach it first creates componentManager while it is null, which
 * getContext then returns in place of the host context. It then runs inject once, which takes the
 * component from generatedComponent and sets FitiaUtils, the analytics manager, AppPreferences and
 * BottomSheetStateManager on the sheet. generatedComponent builds componentHolder lazily under
 * componentLock, and the default ViewModel factory is passed through gj.c_2.b along with the
 * superclass factory.
 */
package app.fasting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet_MembersInjector;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BottomSheetStateManager;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.fastic.SuccessFastingBottomSheet;

import app.data.preferences.AppPreferences;
import app.di.AppComponent;
import app.di.FragmentComponent;
import utils.FitiaUtils;

public abstract class SuccessFastingBottomSheetBase extends BaseBottomSheet
    implements dagger.hilt.internal.GeneratedComponentManager {

  public hj.o_2 componentManager;
  public boolean hasContext;
  /**
   * volatile lets the unlocked first read in generatedComponent see a fully constructed holder
   * once another thread has set it.
   */
  public volatile hj.j_2 componentHolder;
  /**
   * Held only while the holder is being created; once componentHolder is set, calls skip the lock.
   */
  public final Object componentLock = new Object();
  /**
   * Set before injection starts, so the body runs at most once per instance even when both
   * onAttach overloads fire.
   */
  public boolean injected = false;
  /** True when the fasting activity was opened only for this success sheet (IS_ONLY_FOR_SUCCESS): closing it finishes the activity. */
  public final kotlin.Lazy<Object> shouldFinish = kotlin.LazyKt.lazy(new SuccessSheetAction((SuccessFastingBottomSheet) this, 3));

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    hj.o_2 contextWrapper = componentManager;
    // Holds on the first attach, while componentManager is null; later it depends on hj.j_2.b of
    // the kept wrapper being the new activity.
    y7.c_2.w(
        contextWrapper == null || hj.j_2.b(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // The component manager is created once, guarded by componentLock.
    if (componentHolder == null) {
      synchronized (componentLock) {
        // Checked again inside the lock because another thread may have created the holder between
        // the first check and taking the lock; without it two holders could be built.
        if (componentHolder == null) {
          componentHolder = new hj.j_2(this);
        }
      }
    }
    // Each call asks the single holder for its component; the holder is never replaced once set.
    return componentHolder.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // Example: before the first attach both checks fail and null is returned; after attach the
    // wrapper is returned, also after detach if hasContext came out true.
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    initComponentContext();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Whatever gj.c_2.b returns becomes the default factory, so ViewModels created without an
    // explicit factory go through it rather than straight through the superclass one.
    return gj.c_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // Requires this to be a SuccessFastingBottomSheet and the component a FragmentComponent,
      // or a ClassCastException follows.
      SuccessFastingBottomSheet_GeneratedInjector injector = (SuccessFastingBottomSheet_GeneratedInjector) generatedComponent();
      SuccessFastingBottomSheet sheet = (SuccessFastingBottomSheet) this;
      AppComponent appComponent = ((FragmentComponent) injector).appComponent;
      BaseBottomSheet_MembersInjector.injectDraletoUtilsRefactor(sheet, (FitiaUtils) appComponent.draletoUtilsProvider.get());
      BaseBottomSheet_MembersInjector.injectDraletoAnalyticManager(sheet, appComponent.draletoAnalyticsManager());
      // Bottom sheets also receive AppPreferences and BottomSheetStateManager; each provider value
      // is cast, and a value of another type fails here.
      BaseBottomSheet_MembersInjector.injectSharedPreferences(sheet, (AppPreferences) appComponent.sharedPreferencesProvider.get());
      BaseBottomSheet_MembersInjector.injectBottomSheetStateManager(sheet, (BottomSheetStateManager) appComponent.bottomSheetStateManagerProvider.get());
    }
  }

  public final void initComponentContext() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = new hj.o_2(context, this);
      // Computed once with the wrapper; getContext relies on it when the host context is no longer
      // there.
      hasContext = y7.c_2.F(super.getContext());
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // A fresh wrapper is built around the inflater on each call rather than reusing
    // componentManager.
    return original.cloneInContext(new hj.o_2(original, this));
  }
}
