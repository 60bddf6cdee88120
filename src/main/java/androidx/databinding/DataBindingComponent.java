package androidx.databinding;

/**
 * The app's data-binding component, as the data-binding compiler makes it: no binding adapter
 * needs an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
