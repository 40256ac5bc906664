// Stand-in for the TBP library: a part of a specification, printed in TBP syntax.
package org.ow2.dsrg.fm.tbplib.node;

public abstract class TBPNode {
	private String text;

	protected void print(String format, Object... parts) {
		text = String.format(format, parts);
	}

	@Override
	public String toString() {
		return text;
	}
}
