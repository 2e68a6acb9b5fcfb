/*
 * Shared stateless composable function that always returns a PaddingSpec built with 0, wrapped in
 * a replace group with a fixed key.
 */
package app.progress.compose;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;

import padding.PaddingSpec;

public final class DefaultPaddingComposable implements Function2 {

  public static final DefaultPaddingComposable instance = new DefaultPaddingComposable();

  @Override
  public final Object invoke(Object composer, Object changed) {
    changed = ((Number)changed).intValue();
    ComposerImpl composerImpl = (ComposerImpl)composer;
    // The start and end calls must stay paired around the body so the composer's group structure
    // stays balanced.
    composerImpl.startReplaceGroup(-1400724954);
    PaddingSpec paddingComposable = new PaddingSpec(0);
      composerImpl.endReplaceGroup();
    return paddingComposable;
  }

}
