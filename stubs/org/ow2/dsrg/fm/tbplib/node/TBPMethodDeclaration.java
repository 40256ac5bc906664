// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

import org.ow2.dsrg.fm.tbplib.reference.MethodSignature;

public class TBPMethodDeclaration<T> extends TBPNode {
	public TBPMethodDeclaration(T iface, String method, MethodSignature signature, TBPImperativeNode<T> code,
			Object annotation) {
		print("%s.%s { %s }", iface, method, code);
	}
}
