// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.reference;

import java.util.List;

import org.ow2.dsrg.fm.tbplib.node.TBPNode;

public class MethodCall<T> extends TBPNode {
	public MethodCall(T iface, String method, List<?> arguments) {
		print("%s.%s", iface, method);
	}
}
