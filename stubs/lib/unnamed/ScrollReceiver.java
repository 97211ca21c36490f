// Stands for the scroll scope of an unidentified Compose foundation auto-scroll helper: least declaration for the library fragments.
package unnamed;

public interface ScrollReceiver {
}
