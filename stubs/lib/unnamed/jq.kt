// Stands for androidx.compose.ui.BiasAlignment (a real final class, so an alias): least declaration for the library fragments.
package unnamed

typealias jq = androidx.compose.ui.BiasAlignment
