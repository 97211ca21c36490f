// Stands for androidx.compose.ui.unit.Density (an alias of the real interface): least declaration for the library fragments.
package unnamed

typealias bf0 = androidx.compose.ui.unit.Density
