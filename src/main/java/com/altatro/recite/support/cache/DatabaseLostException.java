/*
 * Checked exception that LocalDatabaseManager.openDatabase throws after deleting a database file
 * it could not open.
 */
package com.altatro.recite.support.cache;

public final class DatabaseLostException extends Exception {
	private static final long serialVersionUID = 5502128780973894350L;

	public DatabaseLostException(String detailMessage) {
		super(detailMessage);
	}
}
