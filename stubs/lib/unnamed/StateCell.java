// Stands for androidx.compose.runtime.MutableState (its setter): least declaration for the library fragments.
package unnamed;

public interface StateCell {
    void setValue(Object value);
}
