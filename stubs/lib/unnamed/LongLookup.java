// Stands for an unidentified lookup by long key: least declaration for the library fragments.
package unnamed;

public interface LongLookup {
    Object lookup(long key);
}
