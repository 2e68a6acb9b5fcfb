/*
 * View model that holds a use case, preferences and a mapper received through its constructor; the
 * shown code adds no behavior over BaseViewModel.
 */
package app.bottomsheet;

import com.dalrivo.technologies.Draleto.refactor.core.bases.BaseViewModel;

import app.coroutine.flow.Mapper;
import app.coroutine.flow.UseCase;
import com.dalrivo.technologies.Draleto.refactor.data.modelsViews.Preferences;

public final class q extends BaseViewModel {
   public final UseCase useCase;
   public final Preferences preferences;
   public final Mapper mapper;

   public q(UseCase useCase, Preferences preferences, Mapper mapper) {
      this.useCase = useCase;
      this.preferences = preferences;
      this.mapper = mapper;
   }
}
