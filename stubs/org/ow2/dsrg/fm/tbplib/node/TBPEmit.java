// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

import org.ow2.dsrg.fm.tbplib.reference.MethodCall;

public class TBPEmit<T> extends TBPImperativeNode<T> {
	public TBPEmit(MethodCall<T> call) {
		print("!%s", call);
	}
}
