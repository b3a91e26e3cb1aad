package androidx.databinding;

/**
 * The app's binding component type. No layout of this app uses a binding adapter that needs an
 * instance, so the interface declares no getters.
 */
public interface DataBindingComponent {
}
