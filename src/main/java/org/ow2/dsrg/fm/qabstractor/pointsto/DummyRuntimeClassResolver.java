package org.ow2.dsrg.fm.qabstractor.pointsto;

import de.fzi.gast.core.Root;
import de.fzi.gast.functions.Method;
import de.fzi.gast.types.GASTClass;

/**
 * Takes the class that declares a called method for the one that runs it: no points-to analysis.
 */
public class DummyRuntimeClassResolver {
	public DummyRuntimeClassResolver(Root root) {
	}

	public GASTClass getRuntimeClass(Method method) {
		return (GASTClass) method.eContainer();
	}
}
