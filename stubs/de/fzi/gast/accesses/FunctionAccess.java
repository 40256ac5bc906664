// Stand-in for the GAST model.
package de.fzi.gast.accesses;

import de.fzi.gast.functions.Method;

public class FunctionAccess extends BaseAccess {
	@CrossReference
	public Method getTargetFunction() {
		return get("targetFunction");
	}
}
