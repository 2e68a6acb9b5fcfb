package app.diary;

/**
 * The dialog BaseInjectedDialogFragment injects: its inject() casts itself to this type before it
 * hands the utilities and the analytics logger to BaseDialogFragment's members injector.
 */
public abstract class InjectableDialog extends BaseInjectedDialogFragment {
}
