// Stands for an unidentified segment type: least declaration for the library fragments.
package unnamed;

public class SegmentNode {
}
