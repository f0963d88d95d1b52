// Stand-in for the 2011 AndEngine SVG extension: a level document that could not be loaded.
package org.anddev.andengine.extension.svg.util.exception;

public class SVGLoadException extends Exception {
	private static final long serialVersionUID = 1L;

	public SVGLoadException(final String pMessage, final Throwable pCause) {
		super(pMessage, pCause);
	}
}
