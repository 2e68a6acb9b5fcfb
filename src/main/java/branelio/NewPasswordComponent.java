package branelio;

/** Component type that NewPasswordProviderBaseFragment casts its generated component to. */
public interface NewPasswordComponent {
}
