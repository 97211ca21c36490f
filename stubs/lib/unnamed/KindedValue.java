// Stands for a Compose class chosen by an int kind (ConfigHelper.VARIANT_ONE/TWO): least declaration for the library fragments.
package unnamed;

public final class KindedValue {
    public final int kind;

    public KindedValue(int kind) {
        this.kind = kind;
    }
}
