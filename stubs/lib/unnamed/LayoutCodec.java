// Stands for an unidentified merged library singleton: least declaration for the library fragments.
package unnamed;

public final class LayoutCodec {
}
