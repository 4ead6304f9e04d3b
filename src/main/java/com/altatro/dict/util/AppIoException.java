/*
 * IOException subtype whose toString prints the localized message, followed by ": " and the cause
 * when one is set. The two-argument constructor attaches the cause through initCause rather than
 * through the superclass constructor.
 */
package com.altatro.dict.util;

import java.io.IOException;

public class AppIoException extends IOException {

	public AppIoException() {
	}

	public AppIoException( String detailMessage ) {
		super( detailMessage );
	}

    public AppIoException( String detailMessage, Throwable throwable ) {
		super( detailMessage );
        initCause( throwable );
	}

	@Override
	public final String toString() {
        String s = getLocalizedMessage();
        Throwable t = getCause();
		if ( t != null )
			return s + ": " + t;
		return s;
	}

}
