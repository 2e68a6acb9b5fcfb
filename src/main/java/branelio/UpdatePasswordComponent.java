package branelio;

/** Component type that UpdatePasswordBaseFragment casts its generated component to. */
public interface UpdatePasswordComponent {
}
