/*
 * Acts as one zero-argument provider whose kind, fixed at construction, selects what invoke
 * builds, so one class can back many lazy initializers and defaults. The two photo navigation
 * keys, for example, pass kinds 5 and 6 to a lazy delegate to get their serializers. Most kinds
 * return a serializer or default from another class. Others return a new state holder, a started
 * observer, a fresh random id, Unit after reading a static value, or null after reading a
 * composition-local key. Kinds 22, 24 and 27 build a new object on every call.
 */
package app.models;

import androidx.compose.runtime.snapshots.SnapshotStateObserver;

import app.progress.CheckInConstants;

import app.progress.compose.PhotoViewExpandedPagerScreen;
import app.progress.compose.PhotoViewNavigationListScreen;

import app.state.ComposeUtils;
import androidx.compose.runtime.ProvidableCompositionLocal;

import checkin.CheckInFragment;

import com.dalrivo.technologies.Draleto.refactor.core.bases.AlertDialogObject;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheet;
import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseBottomSheetRounded;
import com.dalrivo.technologies.Draleto.refactor.data.local.models.meals.regulatItem.DispatchingFunction;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Weight;
import com.dalrivo.technologies.Draleto.refactor.ui.databaseTab.recipeDescription.dataclass.RecipeUiState;
import com.dalrivo.technologies.Draleto.refactor.ui.planTab.shoppingList.dataclass.DatePickerCalendarKt;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.DetailWidgetScreen;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.HistoryWidgetScreen;
import com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressComposablesKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.UUID;

import lifecyclelocals.LifecycleLocal;
import lifecyclelocals.StoreLocal;

import locals.OwnerLocal;
import locals.RegistryLocal;

import androidx.compose.runtime.saveable.SaveableStateRegistryKt;
import saveable.SaveableStateStore;

import kotlinx.serialization.internal.ObjectSerializer;

public final class ProviderLambda implements Function0 {
  /**
   * Selects the branch in invoke; values 0 to 28 each have their own case, and any other value,
   * negatives included, takes the default branch.
   */
  public final int kind;

  public ProviderLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    Unit composableLambda;
    switch (kind) {
      case 0:
        return RecipeUiState.firstFieldSerializer();
      case 1:
        return RecipeUiState.secondFieldSerializer();
      case 2:
        return RecipeUiState.thirdFieldSerializer();
      case 3:
        return RecipeUiState.fourthFieldSerializer();
      case 4:
        return RecipeUiState.fifthFieldSerializer();
      case 5:
        // An ObjectSerializer ties a serial name to the one singleton instance, so decoding yields
        // that same object; no annotations are attached.
        return new ObjectSerializer(
            "com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.photo.PhotoViewNavigation.PhotoViewExpandedPager",
            PhotoViewExpandedPagerScreen.INSTANCE, new Annotation[0]);
      case 6:
        return new ObjectSerializer(
            "com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.photo.PhotoViewNavigation.PhotoViewNavigationList",
            PhotoViewNavigationListScreen.INSTANCE, new Annotation[0]);
      case 7:
        CheckInConstants isCheckInFlow;
        // Reading the static field forces its declaring class to initialize; the value itself is
        // discarded and Unit is returned.
        isCheckInFlow = CheckInFragment.imageSizer;
        composableLambda = Unit.INSTANCE;
        return composableLambda;
      case 8:
        return AlertDialogObject.firstFieldSerializer();
      case 9:
        return AlertDialogObject.secondFieldSerializer();
      case 10:
        return AlertDialogObject.thirdFieldSerializer();
      case 11:
        return AlertDialogObject.fourthFieldSerializer();
      case 12:
        return BaseBottomSheet.createLazyValue();
      case 13:
        return BaseBottomSheetRounded.createLazyValue();
      case 14:
        return Weight.firstFieldSerializer();
      case 15:
        return Weight.secondFieldSerializer();
      case 16:
        return DatePickerCalendarKt.firstDefault();
      case 17:
        return DatePickerCalendarKt.secondDefault();
      case 18:
        return new ObjectSerializer(
            "com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressTrackerFlowNav.DetailWidgetScreen",
            DetailWidgetScreen.INSTANCE, new Annotation[0]);
      case 19:
        return new ObjectSerializer(
            "com.dalrivo.technologies.Draleto.refactor.ui.progressTab.progress.compose.ProgressTrackerFlowNav.HistoryWidgetScreen",
            HistoryWidgetScreen.INSTANCE, new Annotation[0]);
      case 20:
        // Passes Boolean.FALSE to ComposeUtils.stateOf, so the holder starts out false.
        return ComposeUtils.stateOf(Boolean.FALSE);
      case 21:
        // The returned radius is dropped and Unit is returned instead.
        float isCheckInFlow2 = ProgressComposablesKt.getCornerRadius();
        composableLambda = Unit.INSTANCE;
        return composableLambda;
      case 22:
        // Each call gets its own empty LinkedHashMap, so stores never share entries and keep
        // insertion order.
        return new SaveableStateStore(new LinkedHashMap<>());
      case 23:
        {
          // Only the holder's field is read; the provider itself yields null.
          ProvidableCompositionLocal localKey = SaveableStateRegistryKt.getLocalSaveableStateRegistry();
          return null;
        }
      case 24:
        // A new random UUID string is made on every call, so separate invocations hand out
        // distinct values in practice.
        return UUID.randomUUID().toString();
      case 25:
        {
          // Same pattern as kind 23: the key is read, which initializes its holder class if
          // needed, and null is returned.
          ProvidableCompositionLocal compositionKey = OwnerLocal.key;
          return null;
        }
      case 26:
        {
          ProvidableCompositionLocal compositionKey = RegistryLocal.key;
          return null;
        }
      case 27:
        // The observer gets a DispatchingFunction of kind 27 as its callback. It is started before
        // it is returned, so the caller receives one that already watches state writes.
        final SnapshotStateObserver retainedStateRegistry = new SnapshotStateObserver((kotlin.jvm.functions.Function1) new DispatchingFunction(27));
        retainedStateRegistry.start();
        return retainedStateRegistry;
      case 28:
        {
          ProvidableCompositionLocal localKey = LifecycleLocal.key;
          return null;
        }
      // Kind 29 and any value outside 0 to 28 land here, read the store key and return null.
      default:
        {
          ProvidableCompositionLocal localKey = StoreLocal.key;
          return null;
        }
    }
  }
}
