// Stand-in for the GAST model.
package de.fzi.gast.variables;

import de.fzi.gast.core.ModelElement;

public class Variable extends ModelElement {
	public String getSimpleName() {
		return get("simpleName");
	}
}
