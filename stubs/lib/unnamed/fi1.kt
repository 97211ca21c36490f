// Stands for androidx.compose.ui.unit.LayoutDirection (a real enum, so an alias): least declaration for the library fragments.
package unnamed

typealias fi1 = androidx.compose.ui.unit.LayoutDirection
