// Stand-in for the GAST model.
package de.fzi.gast.statements;

public class SimpleStatement extends Statement {
	public GASTExpression getExpression() {
		return get("expression");
	}
}
