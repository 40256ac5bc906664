// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.util;

import java.io.FileNotFoundException;
import java.io.PrintWriter;

public class CodeWriter extends PrintWriter {
	public CodeWriter(String fileName) throws FileNotFoundException {
		super(fileName);
	}
}
