package androidx.databinding;

/**
 * Supplies instances of the classes that declare non-static binding adapters. The app's binding
 * adapters are all static, so this component has no getters.
 */
public interface DataBindingComponent {
}
