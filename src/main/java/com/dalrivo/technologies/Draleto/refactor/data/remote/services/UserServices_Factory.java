/*
 * Builds UserServices for Dagger from six providers: FirebaseFirestore, FirebaseAuth,
 * FirebaseStorage, IPApiClient, NetworkClient and Context. On every call, get() reads all six and
 * passes them to newInstance, which forwards them to the UserServices constructor in exactly that
 * order. create wraps the providers in a new factory, while newInstance builds a service from
 * objects already in hand. Of the factories shown, it is the only one that takes FirebaseAuth or
 * IPApiClient.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.dalrivo.technologies.Draleto.refactor.data.remote.apiclient.IPApiClient;

import network.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserServices_Factory implements Factory<UserServices> {
  private final Provider<FirebaseFirestore> firestoreInstanceProvider;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private final Provider<FirebaseStorage> firebaseStorageProvider;

  private final Provider<IPApiClient> ipApiClientProvider;

  private final Provider<NetworkClient> firebaseFunctionsProvider;

  private final Provider<Context> contextProvider;

  public UserServices_Factory(Provider<FirebaseFirestore> firestoreInstanceProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<FirebaseStorage> firebaseStorageProvider,
      Provider<IPApiClient> ipApiClientProvider,
      Provider<NetworkClient> firebaseFunctionsProvider, Provider<Context> contextProvider) {
    this.firestoreInstanceProvider = firestoreInstanceProvider;
    this.firebaseAuthProvider = firebaseAuthProvider;
    this.firebaseStorageProvider = firebaseStorageProvider;
    this.ipApiClientProvider = ipApiClientProvider;
    this.firebaseFunctionsProvider = firebaseFunctionsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserServices get() {
    // Every argument type differs, so a reordering mistake between get() and newInstance shows up
    // at compile time. Providers are read left to right, and each call builds a new UserServices.
    return newInstance(firestoreInstanceProvider.get(), firebaseAuthProvider.get(), firebaseStorageProvider.get(), ipApiClientProvider.get(), firebaseFunctionsProvider.get(), contextProvider.get());
  }

  public static UserServices_Factory create(
      Provider<FirebaseFirestore> firestoreInstanceProvider,
      Provider<FirebaseAuth> firebaseAuthProvider,
      Provider<FirebaseStorage> firebaseStorageProvider,
      Provider<IPApiClient> ipApiClientProvider,
      Provider<NetworkClient> firebaseFunctionsProvider, Provider<Context> contextProvider) {
    return new UserServices_Factory(firestoreInstanceProvider, firebaseAuthProvider, firebaseStorageProvider, ipApiClientProvider, firebaseFunctionsProvider, contextProvider);
  }

  public static UserServices newInstance(FirebaseFirestore firestoreInstance,
      FirebaseAuth firebaseAuth, FirebaseStorage firebaseStorage, IPApiClient ipApiClient,
      NetworkClient firebaseFunctions, Context context) {
    // No null checks are made, so a null returned by any provider reaches the UserServices
    // constructor unchanged.
    return new UserServices(firestoreInstance, firebaseAuth, firebaseStorage, ipApiClient, firebaseFunctions, context);
  }
}
