/*
 * Builds RecipeService instances for Dagger from three providers: a NetworkClient, a
 * FirebaseFirestore and an ElasticSearchTestApi. On each call, get() asks every provider for a
 * value and passes the values, in constructor order, to newInstance, which only calls the
 * RecipeService constructor. create is the static way to wrap the providers. newInstance lets a
 * caller that already holds the three objects build a service without any providers.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services;

import com.google.firebase.firestore.FirebaseFirestore;
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElasticSearchTestApi;

import network.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipeService_Factory implements Factory<RecipeService> {
  private final Provider<NetworkClient> firebaseFunctionsProvider;

  private final Provider<FirebaseFirestore> firestoreInstanceProvider;

  private final Provider<ElasticSearchTestApi> elasticSearchTestApiProvider;

  public RecipeService_Factory(Provider<NetworkClient> firebaseFunctionsProvider,
      Provider<FirebaseFirestore> firestoreInstanceProvider,
      Provider<ElasticSearchTestApi> elasticSearchTestApiProvider) {
    this.firebaseFunctionsProvider = firebaseFunctionsProvider;
    this.firestoreInstanceProvider = firestoreInstanceProvider;
    this.elasticSearchTestApiProvider = elasticSearchTestApiProvider;
  }

  @Override
  public RecipeService get() {
    // The factory keeps nothing between calls, so whether the three values are new or shared
    // depends only on each provider's own scope.
    return newInstance(firebaseFunctionsProvider.get(), firestoreInstanceProvider.get(), elasticSearchTestApiProvider.get());
  }

  public static RecipeService_Factory create(
      Provider<NetworkClient> firebaseFunctionsProvider,
      Provider<FirebaseFirestore> firestoreInstanceProvider,
      Provider<ElasticSearchTestApi> elasticSearchTestApiProvider) {
    return new RecipeService_Factory(firebaseFunctionsProvider, firestoreInstanceProvider, elasticSearchTestApiProvider);
  }

  public static RecipeService newInstance(NetworkClient firebaseFunctions,
      FirebaseFirestore firestoreInstance, ElasticSearchTestApi elasticSearchTestApi) {
    return new RecipeService(firebaseFunctions, firestoreInstance, elasticSearchTestApi);
  }
}
