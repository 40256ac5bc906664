// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

import java.util.List;
import java.util.stream.Collectors;

public class TBPSwitch<T> extends TBPImperativeNode<T> {
	public TBPSwitch(List<TBPImperativeNode<T>> branches) {
		print("switch { %s }", branches.stream().map(Object::toString).collect(Collectors.joining(" | ")));
	}
}
