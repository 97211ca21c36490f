// Stands for an unidentified merged library singleton: least declaration for the library fragments.
package unnamed;

public final class FloatPolicy {
    public final int mode;

    public FloatPolicy(int mode) {
        this.mode = mode;
    }
}
