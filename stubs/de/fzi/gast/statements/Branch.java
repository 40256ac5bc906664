// Stand-in for the GAST model.
package de.fzi.gast.statements;

import de.fzi.gast.core.ModelElement;

public class Branch extends ModelElement {
	public Statement getStatement() {
		return get("statement");
	}

	public void setStatement(Statement statement) {
		eSet(eClass().getEStructuralFeature("statement"), statement);
	}
}
