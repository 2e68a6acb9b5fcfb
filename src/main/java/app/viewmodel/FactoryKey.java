package app.viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Key for the view model creation callback stored in {@link CreationExtras}. */
public final class FactoryKey implements CreationExtras.Key {}
