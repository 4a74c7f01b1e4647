/*
 * Wraps a single iterator as an ElementSource; every iterator() call returns that same instance,
 * so the elements can be traversed only once.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorIterable<T> implements ElementSource<T> {
    public final Iterator<T> iterator;

    public IteratorIterable(Iterator<T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public final Iterator<T> iterator() {
        return iterator;
    }
}
