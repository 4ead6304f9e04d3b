/*
 * Iterator that is also a Cursor2; three single-bit flags make up MASK (7), and NONE is its
 * bitwise complement.
 */
package net.sytenia;

import java.util.Iterator;

public interface CursorIterator extends Iterator, Cursor2 {

    int START = 1;
    int ADVANCE = 2;
    int REMOVE = 4;

    int MASK = START | ADVANCE | REMOVE;
    int NONE = ~MASK;
}
