// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

public class TBPCondition extends TBPNode {
	public TBPCondition() {
		print("?");
	}
}
