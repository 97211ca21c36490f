// Stands for androidx.compose.runtime.Composer (R8-renamed; j = consume): least declaration for the library fragments.
package unnamed;

public abstract class p11 {
    public abstract Object j(hk0 key);
}
