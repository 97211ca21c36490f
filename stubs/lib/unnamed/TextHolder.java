// Stands for a CharSequence text holder (AnnotatedString.text): least declaration for the library fragments.
package unnamed;

public interface TextHolder {
    CharSequence text();
}
