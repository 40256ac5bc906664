// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

public class TBPProvisionContainerNode<T> extends TBPNode {
	public TBPProvisionContainerNode(TBPProvisionNode<T> provision, String name) {
		print("%2$s { %1$s }", provision, name);
	}
}
