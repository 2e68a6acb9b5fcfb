package bottomsheets;

import common.ExpandedBottomSheet;

/**
 * Hilt-style base of CoachBottomSheet. The sheet's component comes from its host
 * activity's component; views inflated in it get a context wrapper that leads there, view models
 * asked for with viewModels() get their dependencies from it, and BaseBottomSheet's members are
 * injected once, when the sheet first attaches. It is an ExpandedBottomSheet: the sheet's show listener
 * (BottomSheetShowListener kind 29, its default branch) expands it.
 */
public abstract class BaseBottomSheetFragment extends ExpandedBottomSheet {
}
