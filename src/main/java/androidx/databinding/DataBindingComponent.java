package androidx.databinding;

/**
 * Stands for the component interface the data binding compiler would write. No binding adapter
 * here needs an instance, so it declares nothing.
 */
public interface DataBindingComponent {
}
