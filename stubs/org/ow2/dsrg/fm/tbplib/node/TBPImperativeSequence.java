// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

public class TBPImperativeSequence<T> extends TBPImperativeNode<T> {
	public TBPImperativeSequence(TBPImperativeNode<T> first, TBPImperativeNode<T> second) {
		print("%s; %s", first, second);
	}
}
