// Written by hand as the data binding compiler would write it: no binding compiler runs in this build.
package androidx.databinding;

public interface DataBindingComponent {
}
