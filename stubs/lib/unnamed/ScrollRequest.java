// Stands for the scroll request of an unidentified Compose foundation auto-scroll helper: least declaration for the library fragments.
package unnamed;

public final class ScrollRequest {
    /** True when the request is scrolled in one call, with no animation. */
    public boolean immediate;
}
