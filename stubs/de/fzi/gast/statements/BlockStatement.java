// Stand-in for the GAST model.
package de.fzi.gast.statements;

import org.eclipse.emf.common.util.EList;

public class BlockStatement extends Statement {
	public EList<Statement> getStatements() {
		return get("statements");
	}
}
