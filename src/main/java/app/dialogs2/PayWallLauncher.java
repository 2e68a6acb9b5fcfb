package app.dialogs2;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseDialogFragment;

/**
 * Hilt-style base of OptionsFragment. The dialog's component comes from its host activity's
 * component, and BaseDialogFragment's members are injected once, when the dialog first attaches.
 */
public abstract class PayWallLauncher extends Hilt_BaseDialogFragment {
}
