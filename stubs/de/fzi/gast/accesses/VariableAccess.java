// Stand-in for the GAST model.
package de.fzi.gast.accesses;

import de.fzi.gast.variables.Variable;

public class VariableAccess extends BaseAccess {
	public Variable getTargetVariable() {
		return get("targetVariable");
	}
}
