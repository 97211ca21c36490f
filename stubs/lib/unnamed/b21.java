// Stands for an R8-renamed delegating node base class (unidentified): least declaration for the library fragments.
package unnamed;

public class b21 {
    public final d21 c;

    public b21(d21 c) {
        this.c = c;
    }

    public Object d_3() {
        throw new UnsupportedOperationException();
    }
}
