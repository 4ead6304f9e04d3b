package net.valtato.impl;

/**
 * Source extends this, so every Source supplies RowCursor instances through get().
 */
public interface ResultProvider {

	/**
	 * Returns a {@link RowCursor}.
	 * 
	 * @return an instance of {@link RowCursor}
	 */
	public RowCursor get();

}
