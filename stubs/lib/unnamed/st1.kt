// Stands for androidx.compose.ui.Modifier (an alias of the real interface; d is Modifier.then): least declaration for the library fragments.
package unnamed

import androidx.compose.ui.Modifier

typealias st1 = Modifier

/** Modifier.then(other). */
fun st1.d(other: Modifier): st1 = then(other)
