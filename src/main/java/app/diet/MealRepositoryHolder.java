/*
 * Holds one MealRepository in a final field; both constructors set only that field, so either form
 * yields a holder with the same state for the same repository.
 */
package app.diet;

import app.sync.MealRepository;
import app.sync.UserRepository;

public final class MealRepositoryHolder {
   public final MealRepository repository;

   public MealRepositoryHolder(MealRepository repository) {
      this.repository = repository;
   }

   // The user repository is accepted but not kept.
   public MealRepositoryHolder(MealRepository repository, UserRepository userRepository) {
      this.repository = repository;
   }
}
