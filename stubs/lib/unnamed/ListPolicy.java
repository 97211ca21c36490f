// Stands for an unidentified merged library singleton: least declaration for the library fragments.
package unnamed;

public final class ListPolicy {
    public final int mode;

    public ListPolicy(int mode) {
        this.mode = mode;
    }
}
