/*
 * Builds TeamsServices for Dagger from providers of FirebaseFirestore, NetworkClient,
 * FirebaseStorage and an Android Context. On each call, get() pulls one value from every provider
 * and passes the values to newInstance, which calls the TeamsServices constructor. Here Firestore
 * comes first and the NetworkClient second, unlike the other service factories, and this order
 * must match the constructor. create and newInstance are the static entry points with and without
 * providers.
 */
package com.dalrivo.technologies.Draleto.refactor.data.remote.services;

import android.content.Context;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;

import network.NetworkClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamsServices_Factory implements Factory<TeamsServices> {
  private final Provider<FirebaseFirestore> mFirestoreInstanceProvider;

  private final Provider<NetworkClient> mFirebaseFunctionsProvider;

  private final Provider<FirebaseStorage> mFirebaseStorageProvider;

  /**
   * The Context is whatever the component binds for that type. The factory reads it only through
   * this provider and stores no Context itself.
   */
  private final Provider<Context> contextProvider;

  public TeamsServices_Factory(Provider<FirebaseFirestore> mFirestoreInstanceProvider,
      Provider<NetworkClient> mFirebaseFunctionsProvider,
      Provider<FirebaseStorage> mFirebaseStorageProvider, Provider<Context> contextProvider) {
    this.mFirestoreInstanceProvider = mFirestoreInstanceProvider;
    this.mFirebaseFunctionsProvider = mFirebaseFunctionsProvider;
    this.mFirebaseStorageProvider = mFirebaseStorageProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TeamsServices get() {
    // The four types are all distinct, so passing the values to newInstance in the wrong order
    // would fail to compile rather than silently mix them up.
    return newInstance(mFirestoreInstanceProvider.get(), mFirebaseFunctionsProvider.get(), mFirebaseStorageProvider.get(), contextProvider.get());
  }

  public static TeamsServices_Factory create(
      Provider<FirebaseFirestore> mFirestoreInstanceProvider,
      Provider<NetworkClient> mFirebaseFunctionsProvider,
      Provider<FirebaseStorage> mFirebaseStorageProvider, Provider<Context> contextProvider) {
    return new TeamsServices_Factory(mFirestoreInstanceProvider, mFirebaseFunctionsProvider, mFirebaseStorageProvider, contextProvider);
  }

  public static TeamsServices newInstance(FirebaseFirestore mFirestoreInstance,
      NetworkClient mFirebaseFunctions, FirebaseStorage mFirebaseStorage, Context context) {
    return new TeamsServices(mFirestoreInstance, mFirebaseFunctions, mFirebaseStorage, context);
  }
}
