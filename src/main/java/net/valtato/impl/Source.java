package net.valtato.impl;

/**
 * An iterable source that offers query operations and provides a {@link RowCursor}.
 */
public interface Source extends Iterable, QueryOperations, ResultProvider {

    
    /**
     * Returns the container of this source.
     * 
     * @return the container
     */
    public Queryable getContainer();

    /**
     * Opens a new {@link RowCursor}; the same operation as get() and openCursor().
     */
    public RowCursor cursor();

    public RowCursor openCursor();
    
    
}
