// Stands for an unidentified Compose range value: least declaration for the library fragments.
package unnamed;

public class Range {
}
