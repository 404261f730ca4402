package androidx.databinding;

/**
 * The binding component the data-binding compiler would generate; the app's layouts use no
 * binding adapters that need an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
