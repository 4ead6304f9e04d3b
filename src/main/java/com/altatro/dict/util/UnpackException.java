/*
 * Empty AppIoException subtype. Only the no-argument constructor is public; the constructors
 * taking a message or cause are private.
 */
package com.altatro.dict.util;

public final class UnpackException extends AppIoException {

	public UnpackException() {
	}

	private UnpackException( String detailMessage ) {
		super( detailMessage );
	}

    private UnpackException( String detailMessage, Throwable throwable ) {
        super( detailMessage, throwable );
	}

}
