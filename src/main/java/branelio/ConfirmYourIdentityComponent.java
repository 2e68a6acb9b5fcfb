package branelio;

/**
 * ConfirmYourIdentityBaseFragment.inject casts generatedComponent() to this type before reading its singleton component.
 */
public interface ConfirmYourIdentityComponent {
}
