// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.architecture;

import java.util.List;

public class Component {
	public Component(String name, List<?> interfaces) {
	}
}
