/*
 * Drops each SimpleStatement of a component's class that calls no method declared in that class
 * and no method whose declaring class is linked to an interface, so a statement with no calls at
 * all goes too. processComponent walks every node under the class the extractor holds, tests each
 * statement with callsComponent, and removes the collected ones in one pass.
 */
package org.ow2.dsrg.fm.qabstractor.transformation;

import de.fzi.gast.accesses.FunctionAccess;
import de.fzi.gast.functions.Method;
import de.fzi.gast.statements.SimpleStatement;
import de.fzi.gast.types.GASTClass;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.ow2.dsrg.fm.qabstractor.extract.MetadataExtractor;

/**
 * Removes the statements that call neither a method of the component nor a required method.
 */
public class Abstract {
	private final MetadataExtractor extr;

	public Abstract(MetadataExtractor extr) {
		this.extr = extr;
	}

	public void processComponent(String component) {
		GASTClass clas = extr.getExtractedClass(component);
		List<EObject> removed = new LinkedList<>();
		for (EObject statement : (Iterable<EObject>) clas::eAllContents) {
			if (statement instanceof SimpleStatement && !callsComponent(component, clas, statement)) {
				removed.add(statement);
			}
		}
		// Removal waits until the walk has ended, so the eAllContents tree iterator never sees the
		// tree change under it.
		EcoreUtil.removeAll(removed);
	}

	private boolean callsComponent(String component, GASTClass clas, EObject statement) {
		for (EObject access : (Iterable<EObject>) statement::eAllContents) {
			if (access instanceof FunctionAccess) {
				Method m = ((FunctionAccess) access).getTargetFunction();
				if (m.eContainer() == clas || extr.getInterfaceForRequiredMethod(component, m) != null) {
					return true;
				}
			}
		}
		return false;
	}
}
