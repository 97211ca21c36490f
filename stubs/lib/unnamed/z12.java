// Stands for the R8-merged default-value lambda of a composition local ({ Shapes() }): least declaration for the library fragments.
package unnamed;

public final class z12 {
    public final int kind;

    public z12(int kind) {
        this.kind = kind;
    }
}
