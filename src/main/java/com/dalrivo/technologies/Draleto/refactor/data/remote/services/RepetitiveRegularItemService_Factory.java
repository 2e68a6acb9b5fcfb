package com.dalrivo.technologies.Draleto.refactor.data.remote.services;

import com.google.firebase.firestore.FirebaseFirestore;
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.ElascticSearchTestApi;

import network.NetworkClient;

import factory.InstanceFactory;

import provider.InstanceProvider;

/**
 * Same three dependencies in the same order as RecipeService_Factory, but it builds
 * RepetitiveRegularItemService.
 */
public final class RepetitiveRegularItemService_Factory implements InstanceFactory<RepetitiveRegularItemService> {
  private final InstanceProvider<NetworkClient> firebaseFunctionsProvider;

  private final InstanceProvider<FirebaseFirestore> firestoreInstanceProvider;

  private final InstanceProvider<ElascticSearchTestApi> elasticSearchTestApiProvider;

  public RepetitiveRegularItemService_Factory(InstanceProvider<NetworkClient> firebaseFunctionsProvider,
      InstanceProvider<FirebaseFirestore> firestoreInstanceProvider,
      InstanceProvider<ElascticSearchTestApi> elasticSearchTestApiProvider) {
    this.firebaseFunctionsProvider = firebaseFunctionsProvider;
    this.firestoreInstanceProvider = firestoreInstanceProvider;
    this.elasticSearchTestApiProvider = elasticSearchTestApiProvider;
  }

  /**
   * Providers are read on every call, so each result is a separate service instance built from
   * whatever the providers return at that moment.
   */
  @Override
  public RepetitiveRegularItemService get() {
    return newInstance(firebaseFunctionsProvider.get(), firestoreInstanceProvider.get(), elasticSearchTestApiProvider.get());
  }

  public static RepetitiveRegularItemService_Factory create(
      InstanceProvider<NetworkClient> firebaseFunctionsProvider,
      InstanceProvider<FirebaseFirestore> firestoreInstanceProvider,
      InstanceProvider<ElascticSearchTestApi> elasticSearchTestApiProvider) {
    return new RepetitiveRegularItemService_Factory(firebaseFunctionsProvider, firestoreInstanceProvider, elasticSearchTestApiProvider);
  }

  /**
   * Static path for building the service from resolved dependencies without going through any
   * provider.
   */
  public static RepetitiveRegularItemService newInstance(NetworkClient firebaseFunctions,
      FirebaseFirestore firestoreInstance, ElascticSearchTestApi elasticSearchTestApi) {
    return new RepetitiveRegularItemService(firebaseFunctions, firestoreInstance, elasticSearchTestApi);
  }
}
