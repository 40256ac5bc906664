// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.reference;

import java.util.Map;

public class MethodSignature {
	public MethodSignature(Map<?, ?> parameters, Object returnType) {
	}
}
