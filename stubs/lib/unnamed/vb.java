// Stands for an R8-merged Compose class chosen by an int kind (ConfigHelper.VARIANT_ONE/TWO): least declaration for the library fragments.
package unnamed;

public final class vb {
    public final int kind;

    public vb(int kind) {
        this.kind = kind;
    }
}
