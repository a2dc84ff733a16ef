package androidx.databinding;

/**
 * The component the data-binding compiler generates for an app. Every binding adapter here is a
 * static method, so the component hands out no adapter instances.
 */
public interface DataBindingComponent {
}
