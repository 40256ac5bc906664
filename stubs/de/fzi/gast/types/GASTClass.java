// Stand-in for the GAST model.
package de.fzi.gast.types;

import de.fzi.gast.core.ModelElement;
import de.fzi.gast.functions.Method;

import org.eclipse.emf.common.util.EList;

public class GASTClass extends ModelElement {
	public String getSimpleName() {
		return get("simpleName");
	}

	public String getQualifiedName() {
		return get("qualifiedName");
	}

	public EList<Method> getMethods() {
		return get("methods");
	}

	@CrossReference
	public EList<GASTClass> getSuperTypes() {
		return get("superTypes");
	}
}
