// Stands for okio.BufferedSource (readUtf8LineStrict): least declaration for the library fragments.
package unnamed;

public interface Source {
    String readLine(long limit);
}
