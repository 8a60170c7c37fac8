package androidx.databinding;

/**
 * The data-binding component of this app. The data-binding compiler generates this interface in
 * each app; with no custom binding adapters that need an instance, it has no methods.
 */
public interface DataBindingComponent {
}
