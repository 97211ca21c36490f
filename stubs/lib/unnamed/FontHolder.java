// Stands for the resolveTypeface lambda of androidx.compose.ui.text.platform.AndroidParagraphIntrinsics (its captured intrinsics): least declaration for the library fragments.
package unnamed;

public final class FontHolder {
    public Object scope;
}
