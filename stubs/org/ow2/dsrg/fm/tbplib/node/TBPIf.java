// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

public class TBPIf<T> extends TBPImperativeNode<T> {
	public TBPIf(TBPCondition condition, TBPImperativeNode<T> then, TBPImperativeNode<T> otherwise) {
		print("if (%s) { %s }" + (otherwise == null ? "" : " else { %s }"), condition, then, otherwise);
	}
}
