/*
 * Cursor queries: current and target objects, progress and removal flags, and three CursorIterator
 * accessors.
 */
package net.sytenia;

public interface Cursor2 {

    public CursorIterator first();

    public CursorIterator second();

    public CursorIterator third();

    public Object current();

    public Object target();

    public boolean hasPrevious();

    public boolean isDone();

    public boolean isRemovable();
}
