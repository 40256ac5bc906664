// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

public class TBPRepetition<T> extends TBPProvisionNode<T> {
	public TBPRepetition(TBPProvisionNode<T> node) {
		print("%s*", node);
	}
}
