// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

import org.ow2.dsrg.fm.tbplib.reference.MethodCall;

public class TBPAccept<T> extends TBPProvisionNode<T> {
	public TBPAccept(MethodCall<T> call, Object annotation) {
		print("?%s", call);
	}
}
