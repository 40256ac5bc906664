// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

public class TBPImperativeNull<T> extends TBPImperativeNode<T> {
	public TBPImperativeNull() {
		print("NULL");
	}
}
