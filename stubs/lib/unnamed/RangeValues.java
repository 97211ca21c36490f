// Stands for an unidentified library interface with float bounds: least declaration for the library fragments.
package unnamed;

public interface RangeValues {
    float getMinValue();

    float getUnknownValue();
}
