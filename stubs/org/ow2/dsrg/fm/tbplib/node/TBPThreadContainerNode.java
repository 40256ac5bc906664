// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

public class TBPThreadContainerNode<T> extends TBPNode {
	public TBPThreadContainerNode(String name, TBPImperativeNode<T> code, Object annotation) {
		print("%s { %s }", name, code);
	}
}
