package androidx.databinding;

/**
 * The app's binding component interface, as the data binding compiler would generate it. No
 * binding adapter here is an instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
