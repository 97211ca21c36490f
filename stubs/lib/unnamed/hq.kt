// Stands for androidx.compose.ui.BiasAlignment.Vertical (a real final class, so an alias): least declaration for the library fragments.
package unnamed

typealias hq = androidx.compose.ui.BiasAlignment.Vertical
