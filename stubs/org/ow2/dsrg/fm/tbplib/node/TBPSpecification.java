// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

import java.util.List;
import java.util.stream.Collectors;

public class TBPSpecification<T> extends TBPNode {
	public TBPSpecification(String name, List<?> types, List<?> provisions, List<?> reactions,
			List<?> threads) {
		print("component %s {\n\tprovisions {\n%s\t}\n\treactions {\n%s\t}\n\tthreads {\n%s\t}\n}\n", name,
				lines(provisions), lines(reactions), lines(threads));
	}

	private static String lines(List<?> items) {
		return items.stream().map(item -> "\t\t" + item + "\n").collect(Collectors.joining());
	}
}
