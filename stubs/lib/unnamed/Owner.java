// Stands for the owner of an unidentified suspend function process(long): least declaration for the library fragments.
package unnamed;

public interface Owner {
    Object process(long value, BaseContinuation continuation);
}
