// Stands for androidx.compose.ui.unit.Density: least declaration for the library fragments.
package unnamed;

public interface DensityScope {
}
