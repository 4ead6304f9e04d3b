/*
 * Empty AppIoException subtype. Only its no-argument constructor is public; the ones taking a
 * message or cause are private.
 */
package com.altatro.dict.util;

public final class PackException extends AppIoException {

	public PackException() {
	}

	private PackException( String detailMessage ) {
		super( detailMessage );
	}

	private PackException( String detailMessage, Throwable throwable ) {
		super( detailMessage, throwable );
	}

}
