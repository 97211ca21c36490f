// Stands for androidx.work.NetworkType: least declaration for the library fragments.
package unnamed;

public enum ry1 {
    NOT_ROAMING
}
