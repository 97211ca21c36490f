// Stands for an unidentified Compose animation clock owner: least declaration for the library fragments.
package unnamed;

import androidx.compose.runtime.MutableState;

public class StateResetter {
    public StateHolder holder;
    public MutableState loading;
    public MutableState result;

    public Object compute(Object argument) {
        throw new UnsupportedOperationException();
    }
}
