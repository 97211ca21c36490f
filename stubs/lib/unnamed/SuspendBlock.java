// Stands for the owner of an unidentified suspend function run(value): least declaration for the library fragments.
package unnamed;

public interface SuspendBlock {
    Object run(Object value, SuspendFrame continuation);
}
