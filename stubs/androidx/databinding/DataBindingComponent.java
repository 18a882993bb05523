// Stand-in for the data-binding runtime (androidx.databinding, not served): the app's binding-component
// interface. The app's layouts use no component-scoped binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
