// Stands for androidx.compose.ui.text.platform.AndroidParagraphIntrinsics (fontFamilyResolver, resolvedTypefaces): least declaration for the library fragments.
package unnamed;

public final class FontScope {
    public Object resolver;
    public FontCacheNode cache;
}
