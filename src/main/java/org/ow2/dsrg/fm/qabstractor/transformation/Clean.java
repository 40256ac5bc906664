package org.ow2.dsrg.fm.qabstractor.transformation;

import de.fzi.gast.statements.BlockStatement;
import de.fzi.gast.statements.BranchStatement;
import de.fzi.gast.statements.JumpStatement;
import de.fzi.gast.statements.LoopStatement;
import de.fzi.gast.types.GASTClass;

import java.util.LinkedList;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.ow2.dsrg.fm.qabstractor.extract.MetadataExtractor;

/**
 * Removes the methods that are neither threads nor provided, and the jumps and empty statements
 * of the others.
 */
public class Clean {
	private final MetadataExtractor extr;

	public Clean(MetadataExtractor extr) {
		this.extr = extr;
	}

	public void processClass(GASTClass clas) {
		clas.getMethods().removeIf(m -> !m.getSimpleName().matches("Thread_.*_run")
				&& extr.getInterfaceForProvidedMethod(clas.getQualifiedName(), m) == null);
		// Inner statements come first, so that a statement left empty by them is removed too.
		LinkedList<EObject> statements = new LinkedList<>();
		clas.eAllContents().forEachRemaining(statements::push);
		for (EObject s : statements) {
			if (s instanceof JumpStatement
					|| s instanceof BlockStatement && ((BlockStatement) s).getStatements().isEmpty()
					|| s instanceof LoopStatement && ((LoopStatement) s).getBody() == null
					|| s instanceof BranchStatement
							&& ((BranchStatement) s).getBranches().stream().allMatch(b -> b.getStatement() == null)) {
				EcoreUtil.remove(s);
			}
		}
	}
}
