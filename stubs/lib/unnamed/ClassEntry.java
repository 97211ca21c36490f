// Stands for kotlin.Pair (a function class and its arity): least declaration for the library fragments.
package unnamed;

public final class ClassEntry {
    public final Class type;
    public final Integer index;

    public ClassEntry(Class type, Integer index) {
        this.type = type;
        this.index = index;
    }
}
