// Stands for the viewport of an unidentified Compose foundation auto-scroll helper: least declaration for the library fragments.
package unnamed;

public interface ScrollViewport {
}
