// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.util;

import org.ow2.dsrg.fm.tbplib.architecture.Component;
import org.ow2.dsrg.fm.tbplib.node.TBPSpecification;

public class TransformationChain {
	public static void printTBP(CodeWriter writer, TBPSpecification<?> specification, Component component) {
		writer.print(specification);
	}
}
