// Stand-in for the GAST model.
package de.fzi.gast.core;

import de.fzi.gast.types.GASTClass;

import org.eclipse.emf.common.util.EList;

public class Root extends ModelElement {
	public EList<GASTClass> getClasses() {
		return get("classes");
	}
}
