package app.dialogs2;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseDialogFragment;

/**
 * Hilt-style base of ProgressPlanFragment (the plan-preparation progress dialog). The dialog's
 * component comes from its host activity's component; views inflated in it get a context wrapper
 * that leads there, view models asked for with viewModels() get their dependencies from it, and
 * BaseDialogFragment's members are injected once, when the dialog first attaches.
 */
public abstract class ChartOverlay extends Hilt_BaseDialogFragment {
}
