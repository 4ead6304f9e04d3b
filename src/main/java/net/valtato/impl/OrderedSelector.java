/*
 * Queryable extension adding four attribute sorts, each returning Orderable; two accept an
 * explicit Comparator.
 */
package net.valtato.impl;

import java.util.Comparator;

import net.valtato.impl.attr.Attribute;

public interface OrderedSelector extends Queryable {

    Orderable sortDescending(Attribute attr, Comparator comp);
    Orderable sortAscending(Attribute attr, Comparator comp);
    Orderable toSorted(Attribute attr);
    Orderable toSortedDescending(Attribute attr);

}
