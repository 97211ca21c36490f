// Stands for androidx.compose.foundation.text.TextLayoutResultProxy: least declaration for the library fragments.
package unnamed;

public class LayoutResultHolder {
    public Object result;
}
