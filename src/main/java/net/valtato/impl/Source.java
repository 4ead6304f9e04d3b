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
    @Override
    public Queryable getContainer();
    
    
}
