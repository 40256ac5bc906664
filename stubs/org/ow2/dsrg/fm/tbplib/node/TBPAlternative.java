// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

public class TBPAlternative<T> extends TBPProvisionNode<T> {
	public TBPAlternative(TBPProvisionNode<T> left, TBPProvisionNode<T> right) {
		print("(%s | %s)", left, right);
	}
}
