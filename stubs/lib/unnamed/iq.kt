// Stands for androidx.compose.ui.BiasAlignment.Horizontal (a real final class, so an alias): least declaration for the library fragments.
package unnamed

typealias iq = androidx.compose.ui.BiasAlignment.Horizontal
