// Stands for kotlin.coroutines.AbstractCoroutineContextElement: least declaration for the library fragments.
package unnamed;

public abstract class q1 extends kotlin.coroutines.AbstractCoroutineContextElement {
    public q1(o70 key) {
        super(key);
    }
}
