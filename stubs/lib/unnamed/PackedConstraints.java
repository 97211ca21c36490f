// Stands for androidx.compose.ui.unit.Constraints (boxed): least declaration for the library fragments.
package unnamed;

public final class PackedConstraints {
    public final long value;

    public PackedConstraints(long value) {
        this.value = value;
    }
}
