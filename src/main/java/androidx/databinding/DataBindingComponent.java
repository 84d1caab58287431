package androidx.databinding;

/**
 * Data binding's component interface, which its compiler generates for each app; this app's binding
 * adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
