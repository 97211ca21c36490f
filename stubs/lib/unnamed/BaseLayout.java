// Stands for an unidentified Compose layout base class: least declaration for the library fragments.
package unnamed;

public class BaseLayout {
}
