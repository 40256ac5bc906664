/*
 * Replaces each simple statement of a component's class that calls a method the resolver places in
 * that class with a copy of that method's body, then inlines within the copy too. inline walks the
 * tree depth first and keeps a stack of the methods inlined on the current path; meeting one of
 * them again raises CodeException rather than recursing without end.
 */
package org.ow2.dsrg.fm.qabstractor.transformation;

import de.fzi.gast.accesses.FunctionAccess;
import de.fzi.gast.core.Root;
import de.fzi.gast.functions.Method;
import de.fzi.gast.statements.SimpleStatement;
import de.fzi.gast.types.GASTClass;

import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.ow2.dsrg.fm.qabstractor.exception.CodeException;
import org.ow2.dsrg.fm.qabstractor.extract.MetadataExtractor;
import org.ow2.dsrg.fm.qabstractor.pointsto.DummyRuntimeClassResolver;

/**
 * Replaces each call of a method of the component by the method's body.
 */
public class Inline {
	private final MetadataExtractor extr;
	private final DummyRuntimeClassResolver resolver;

	public Inline(MetadataExtractor extr, DummyRuntimeClassResolver resolver, Root root) {
		this.extr = extr;
		this.resolver = resolver;
	}

	/**
	 * @throws CodeException when a method calls itself
	 */
	public void processComponent(String component) throws CodeException {
		GASTClass clas = extr.getExtractedClass(component);
		inline(clas, clas, new LinkedList<>());
	}

	private void inline(EObject o, GASTClass clas, LinkedList<Method> inlined) throws CodeException {
		if (o instanceof SimpleStatement) {
			for (EObject access : (Iterable<EObject>) o::eAllContents) {
				Method m = access instanceof FunctionAccess ? ((FunctionAccess) access).getTargetFunction() : null;
				if (m != null && resolver.getRuntimeClass(m) == clas) {
					if (inlined.contains(m)) {
						throw new CodeException("method " + m.getSimpleName() + " calls itself");
					}
					// Only the first matching call counts: the whole statement, other calls in it
					// included, is replaced by the copied body.
					EObject body = EcoreUtil.copy(m.getBody());
					EcoreUtil.replace(o, body);
					inlined.push(m);
					inline(body, clas, inlined);
					inlined.pop();
					return;
				}
			}
		}
		// A copy of the children is iterated, since inlining a child replaces it in o.eContents()
		// during the loop.
		for (EObject child : new LinkedList<>(o.eContents())) {
			inline(child, clas, inlined);
		}
	}
}
