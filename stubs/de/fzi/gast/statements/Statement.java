// Stand-in for the GAST model.
package de.fzi.gast.statements;

import de.fzi.gast.accesses.BaseAccess;
import de.fzi.gast.core.ModelElement;

import org.eclipse.emf.common.util.EList;

public abstract class Statement extends ModelElement {
	public EList<BaseAccess> getAccesses() {
		return get("accesses");
	}
}
