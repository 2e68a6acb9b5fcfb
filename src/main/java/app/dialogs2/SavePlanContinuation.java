package app.dialogs2;

import com.dalrivo.technologies.Draleto.refactor.core.bases.Hilt_BaseBottomSheet;

/**
 * Hilt-style base of ComposeFragment (a bottom sheet, R.layout.fragment_compose_bottom_sheet), as
 * Hilt's Gradle plugin would make it: the sheet's component comes from its host activity's
 * component and BaseBottomSheet's members are injected once, when the sheet first attaches.
 */
public abstract class SavePlanContinuation extends Hilt_BaseBottomSheet {
}
