package branelio;

/** Component type that UpdateEmailBaseFragment casts its generated component to. */
public interface UpdateEmailComponent {
}
