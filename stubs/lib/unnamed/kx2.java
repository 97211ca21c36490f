// Stands for androidx.compose.material3.Shapes: least declaration for the library fragments.
package unnamed;

public class kx2 {
    public wl2 a;
    public wl2 b;
    public wl2 c;
    public wl2 d;
    public wl2 e;
    public wl2 f;
    public wl2 g;
    public wl2 h;
}
