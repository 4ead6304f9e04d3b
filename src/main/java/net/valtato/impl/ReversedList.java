/*
 * Read-only reversed view of the first count elements of a list. get(i) reads list.get(count - 1 -
 * i), so with count 3, index 0 reads element 2.
 */
package net.valtato.impl;

import java.util.AbstractList;
import java.util.List;

final class ReversedList extends AbstractList {
    final List list;
    final int count;
    
    ReversedList(List list, int count) {
        this.list = list;
        this.count = count;
    }
    
    @Override
    public final Object get(int index) {
        return list.get(count - 1 - index);
    }
    
    @Override
    public final int size() {
        return count;
    }
}
