// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

public class TBPWhile<T> extends TBPImperativeNode<T> {
	public TBPWhile(TBPCondition condition, TBPImperativeNode<T> body) {
		print("while (%s) { %s }", condition, body);
	}
}
