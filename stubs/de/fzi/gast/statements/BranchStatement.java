// Stand-in for the GAST model.
package de.fzi.gast.statements;

import org.eclipse.emf.common.util.EList;

public class BranchStatement extends Statement {
	public EList<Branch> getBranches() {
		return get("branches");
	}
}
