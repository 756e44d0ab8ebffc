package androidx.databinding;

/**
 * Holder type for instance binding adapters. The app's layouts use none, so it declares no
 * getters; the runtime passes it (usually null) through DataBindingUtil and ViewDataBinding.
 */
public interface DataBindingComponent {
}
