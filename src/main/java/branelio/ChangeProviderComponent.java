package branelio;

/**
 * ChangeProviderBaseFragment.inject casts generatedComponent() to this type before reading its singleton component.
 */
public interface ChangeProviderComponent {
}
