package org.ow2.dsrg.fm.qabstractor.exception;

/**
 * Code that cannot be transformed, such as a recursive call.
 */
public class CodeException extends Exception {
	public CodeException(String message) {
		super(message);
	}
}
