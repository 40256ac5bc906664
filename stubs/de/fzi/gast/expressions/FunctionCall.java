// Stand-in for the GAST model.
package de.fzi.gast.expressions;

import de.fzi.gast.accesses.FunctionAccess;
import de.fzi.gast.statements.GASTExpression;

public class FunctionCall extends GASTExpression {
	public FunctionAccess getFunction() {
		return get("function");
	}
}
