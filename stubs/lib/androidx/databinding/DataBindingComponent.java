// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served by any registry here).
package androidx.databinding;

/** Holds the instance binding adapters; this project has none, so it is a plain marker type. */
public interface DataBindingComponent {
}
