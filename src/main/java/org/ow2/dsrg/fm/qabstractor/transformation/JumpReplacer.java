/*
 * Rewrites the top-level block of each method body of a component so that no statement follows a
 * return. processBlock scans a block in order: a return jump is cut off together with everything
 * after it, while a branch statement holding a return somewhere inside gets copies of the
 * statements after it appended to a block in each of its branches, and each branch block is then
 * processed the same way. returns searches a subtree for a return jump but does not look inside
 * loops.
 */
package org.ow2.dsrg.fm.qabstractor.transformation;

import de.fzi.gast.functions.Method;
import de.fzi.gast.statements.BlockStatement;
import de.fzi.gast.statements.Branch;
import de.fzi.gast.statements.BranchStatement;
import de.fzi.gast.statements.JumpStatement;
import de.fzi.gast.statements.LoopStatement;
import de.fzi.gast.statements.Statement;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.ow2.dsrg.fm.qabstractor.extract.MetadataExtractor;

/**
 * Removes the statements after a return, and moves those after a returning branch into its branches.
 */
public class JumpReplacer {
	private final MetadataExtractor extr;

	public JumpReplacer(MetadataExtractor extr) {
		this.extr = extr;
	}

	public void processComponent(String component) {
		for (Method m : extr.getExtractedClass(component).getMethods()) {
			if (m.getBody() instanceof BlockStatement) {
				processBlock((BlockStatement) m.getBody());
			}
		}
	}

	private void processBlock(BlockStatement block) {
		EList<Statement> statements = block.getStatements();
		for (int i = 0; i < statements.size(); i++) {
			Statement s = statements.get(i);
			if (s instanceof JumpStatement && returns(s)) {
				statements.subList(i, statements.size()).clear();
			} else if (s instanceof BranchStatement && returns(s)) {
				List<Statement> rest = new LinkedList<>(statements.subList(i + 1, statements.size()));
				statements.removeAll(rest);
				EList<Branch> branches = ((BranchStatement) s).getBranches();
				// With a single branch, a new empty branch is added, so the moved statements also
				// get a path besides the returning one.
				if (branches.size() == 1) {
					branches.add(new Branch());
				}
				for (Branch branch : branches) {
					// A missing or non-block branch statement is wrapped in a new block, so the
					// moved statements can be appended after it.
					if (!(branch.getStatement() instanceof BlockStatement)) {
						BlockStatement newBlock = new BlockStatement();
						if (branch.getStatement() != null) {
							newBlock.getStatements().add(branch.getStatement());
						}
						branch.setStatement(newBlock);
					}
					BlockStatement branchBlock = (BlockStatement) branch.getStatement();
					branchBlock.getStatements().addAll(EcoreUtil.copyAll(rest));
					processBlock(branchBlock);
				}
			}
		}
	}

	private boolean returns(EObject o) {
		if (o instanceof JumpStatement) {
			return "return".equals(((JumpStatement) o).getKind());
		}
		for (EObject child : o.eContents()) {
			if (!(child instanceof LoopStatement) && returns(child)) {
				return true;
			}
		}
		return false;
	}
}
