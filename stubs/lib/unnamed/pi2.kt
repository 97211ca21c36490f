// Stands for androidx.compose.ui.geometry.Rect (a real final class, so an alias): least declaration for the library fragments.
package unnamed

typealias pi2 = androidx.compose.ui.geometry.Rect
