package branelio;

/**
 * CheckYourEmailVerificationBaseFragment.inject casts generatedComponent() to this type before reading its singleton component.
 */
public interface CheckYourEmailVerificationComponent {
}
