/*
 * Closeable row cursor; close is redeclared without IOException, so callers catch nothing checked.
 */
package net.valtato.impl;

import java.io.Closeable;

public interface RowCursor extends Closeable {

    boolean hasNext();
    
    void advance();
    
    Object current();
    
    @Override
    void close();

}
