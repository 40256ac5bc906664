/*
 * Turns one extracted class into a TBP specification. parseStatement walks each method body
 * recursively and maps loops, blocks, branches and calls to imperative TBP nodes. Methods named
 * Thread_…_run become threads. Every other method becomes a reaction bound to the class linked to
 * its provided interface in the source-code decorator repository. It also adds a repeated accept
 * to one provision, whose alternatives nest to the left. createComponentSpecification sets the
 * extr and component fields, which parseFunctionCall reads, so the parse methods depend on that
 * call having run first.
 */
package org.ow2.dsrg.fm.qabstractor.transformation;

import de.fzi.gast.accesses.BaseAccess;
import de.fzi.gast.accesses.FunctionAccess;
import de.fzi.gast.accesses.VariableAccess;
import de.fzi.gast.expressions.FunctionCall;
import de.fzi.gast.expressions.MemberAccessor;
import de.fzi.gast.functions.Method;
import de.fzi.gast.statements.BlockStatement;
import de.fzi.gast.statements.Branch;
import de.fzi.gast.statements.BranchStatement;
import de.fzi.gast.statements.GASTExpression;
import de.fzi.gast.statements.JumpStatement;
import de.fzi.gast.statements.LoopStatement;
import de.fzi.gast.statements.SimpleStatement;
import de.fzi.gast.statements.Statement;
import de.fzi.gast.types.GASTClass;

import eu.qimpress.sourcecodedecorator.InterfaceSourceCodeLink;
import eu.qimpress.sourcecodedecorator.SourceCodeDecoratorRepository;

import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

import org.eclipse.emf.common.util.EList;
import org.ow2.dsrg.fm.qabstractor.Transformer;
import org.ow2.dsrg.fm.qabstractor.extract.MetadataExtractor;
import org.ow2.dsrg.fm.tbplib.node.TBPAccept;
import org.ow2.dsrg.fm.tbplib.node.TBPAlternative;
import org.ow2.dsrg.fm.tbplib.node.TBPCondition;
import org.ow2.dsrg.fm.tbplib.node.TBPEmit;
import org.ow2.dsrg.fm.tbplib.node.TBPIf;
import org.ow2.dsrg.fm.tbplib.node.TBPImperativeNode;
import org.ow2.dsrg.fm.tbplib.node.TBPImperativeNull;
import org.ow2.dsrg.fm.tbplib.node.TBPImperativeSequence;
import org.ow2.dsrg.fm.tbplib.node.TBPMethodDeclaration;
import org.ow2.dsrg.fm.tbplib.node.TBPProvisionContainerNode;
import org.ow2.dsrg.fm.tbplib.node.TBPProvisionNode;
import org.ow2.dsrg.fm.tbplib.node.TBPRepetition;
import org.ow2.dsrg.fm.tbplib.node.TBPSpecification;
import org.ow2.dsrg.fm.tbplib.node.TBPSwitch;
import org.ow2.dsrg.fm.tbplib.node.TBPThreadContainerNode;
import org.ow2.dsrg.fm.tbplib.node.TBPWhile;
import org.ow2.dsrg.fm.tbplib.reference.MethodCall;
import org.ow2.dsrg.fm.tbplib.reference.MethodSignature;

public class ToTBP {
	
	/**
	 * Set on every createComponentSpecification call, so one instance converts one component at a
	 * time.
	 */
	private MetadataExtractor extr;
	private String component;
	
	/**
	 * Transfoms the class identified by component to TBP.
	 */
	public TBPSpecification<String> createComponentSpecification(MetadataExtractor extr, String component, SourceCodeDecoratorRepository scdrep) {
		this.extr = extr;
		this.component = component;
		
		GASTClass clas = extr.getExtractedClass(component);
		List<TBPMethodDeclaration<String>> reactions = new LinkedList<TBPMethodDeclaration<String>>();
		List<TBPProvisionContainerNode<String>> provisions = new LinkedList<TBPProvisionContainerNode<String>>();
		TBPProvisionNode<String> provision = null;
		List<TBPThreadContainerNode<String>> threads = new LinkedList<TBPThreadContainerNode<String>>();
		for (Method m : clas.getMethods()) {
			// An empty block parses to null, whereas a null body yields TBPImperativeNull, so both
			// cases end up as a null node.
			TBPImperativeNode<String> code = parseStatement(m.getBody());
			if(code == null) {
				code = new TBPImperativeNull();
			}
			// The whole name must match: "Thread_worker_run" matches, but "Thread_run" does not,
			// because "_run" must follow "Thread_".
			if(m.getSimpleName().matches("Thread_.*_run")) {
				threads.add(new TBPThreadContainerNode<String>(m.getSimpleName(), code, null));
				continue;
			}
			// The extractor gives the name of the interface this method provides, and that name is
			// then matched against the names of the repository's interfaces.
			String provIface = extr.getInterfaceForProvidedMethod(component, m);
			String implProvIface = null;
			// The first link whose interface name equals provIface wins. A null provIface matches
			// nothing.
			for (InterfaceSourceCodeLink link : scdrep.getInterfaceSourceCodeLink()) {
				if(link.getInterface().getName().equals(provIface)) {
					implProvIface = link.getGastClass().getQualifiedName();
					break;
				}
			}
			if(implProvIface == null) {
				// A single provided method without a link discards the whole specification, and
				// the caller receives null.
				return null;
			}
			reactions.add(new TBPMethodDeclaration<String>(implProvIface, m.getSimpleName(), new MethodSignature(new TreeMap<>(), null), code, null));
			// For methods a, b, c the result is Alt(Alt(Rep(a), Rep(b)), Rep(c)). If every method
			// is a thread, provision stays null.
			if(provision == null) {
				provision =  new TBPRepetition<String>(new TBPAccept<String>(new MethodCall<String>(implProvIface, m.getSimpleName(), new LinkedList<>()), null));
			} else {
				provision = new TBPAlternative<String>(provision, new TBPRepetition<String>(new TBPAccept<String>(new MethodCall<String>(implProvIface, m.getSimpleName(), new LinkedList<>()), null)));
			}
		}
		
		provisions.add(new TBPProvisionContainerNode<String>(provision, Transformer.fixName(clas.getSimpleName())));

		// The specification is named after the sanitised qualified class name, for example "p.Q"
		// becomes "p_Q".
		return new TBPSpecification<String>(Transformer.fixName(clas.getQualifiedName()), new LinkedList<>(), provisions, reactions, threads);
	}

	/**
	 * The instanceof tests are checked in order. A null statement fails all of them and only
	 * reaches the explicit null check at the end, and any other type throws.
	 */
	private TBPImperativeNode<String> parseStatement(Statement statement) {
		if(statement instanceof LoopStatement) {
			return parseLoop((LoopStatement)statement);
		}
		if(statement instanceof JumpStatement) {
			return parseJump((JumpStatement)statement);
		}
		if(statement instanceof BlockStatement) {
			BlockStatement block = (BlockStatement) statement;
			TBPImperativeNode<String> result = null;
			// Children that parse to null are skipped. If the first child gives null, the next
			// non-null child starts the chain: [empty block, s1, s2] becomes Seq(s1, s2), nested
			// to the left.
			for (Statement s : block.getStatements()) {
				if(result == null) {
					result = parseStatement(s);
				} else {
					TBPImperativeNode<String> next = parseStatement(s);
					if(next != null) {
						result = new TBPImperativeSequence<String>(result, next);
					}
				}
			}
			return result;
		}
		if(statement instanceof SimpleStatement) {
                        if (((SimpleStatement)statement).getExpression() != null) {
                            return parseExpression(((SimpleStatement)statement).getExpression());
                        }
                        else {
                            // Without an expression, the call is rebuilt from the statement's
                            // recorded accesses.
                            return parseFunctionaccess(statement.getAccesses());
                        }
		}
		if(statement instanceof BranchStatement) {
			BranchStatement br = (BranchStatement) statement;
			TBPImperativeNode<String> ret = null;
			if(br.getBranches().size() == 1) {
				//single branch becomes an if without alternative
				Statement s = br.getBranches().iterator().next().getStatement();
				TBPImperativeNode<String> tmps = parseStatement(s);
				assert tmps != null :"Previous transformation failed: Problem during creating statement";
				// The condition is a new TBPCondition, and nothing from the source branch's
				// condition is used.
				return new TBPIf<String>(new TBPCondition(), tmps, null);
			} else {
				//it is command (switch, if)
				List<TBPImperativeNode<String>> branches = new LinkedList<TBPImperativeNode<String>>();
				for (Branch branch : br.getBranches()) {
					Statement s = branch.getStatement();
					TBPImperativeNode<String> tmps = parseStatement(s);
					assert tmps != null :"Previous transformation failed: Problem during creating statement";
					branches.add(tmps);
				}
				return new TBPSwitch<String>(branches);
			}
		}
		if(statement == null) {
			return new TBPImperativeNull();
		}
		// UnsupportedOperationException is not a CodeException, so Transformer.transform does not
		// catch it.
		throw new UnsupportedOperationException("unknown statement");
	}
	
	private TBPImperativeNode<String> parseFunctionaccess(EList<BaseAccess> accesses) {
		Method method = null;
		String requiredIface = null;
		// If there are several accesses of the same kind, the last one wins. The variable's simple
		// name is used as the interface name.
		for (BaseAccess a : accesses) {
                    if (a instanceof FunctionAccess) {
                        method = ((FunctionAccess)a).getTargetFunction();
                    } else if (a instanceof VariableAccess) {
                        requiredIface = ((VariableAccess)a).getTargetVariable().getSimpleName();
                    }
                }
                // An emit needs both a variable access and a function access.
                if (requiredIface == null || method == null) {
                    return new TBPImperativeNull();
                }
                MethodCall<String> call = new MethodCall<String>(requiredIface, method.getSimpleName(), new LinkedList<>());
                return new TBPEmit<String>(call);
	}

	private TBPImperativeNode<String> parseLoop(LoopStatement loopStatement) {
		TBPImperativeNode<String> body = parseStatement(loopStatement.getBody());
		return new TBPWhile<String>(new TBPCondition(), body);
	}

	private TBPImperativeNode<String> parseExpression(GASTExpression expression) {
		if(expression instanceof MemberAccessor) {
			MemberAccessor ma = (MemberAccessor) expression;
			// The right operand of the accessor is cast to FunctionCall, and only that call
			// becomes the emitted event.
			return parseFunctionCall((FunctionCall) ma.getRight());
		}
		throw new UnsupportedOperationException("unsuported simple statement");
	}

	private TBPEmit<String> parseFunctionCall(FunctionCall functionCall) {
		// The required interface is resolved for the current component, so the component field
		// must already be set.
		String iface = extr.getInterfaceForRequiredMethod(component, functionCall.getFunction().getTargetFunction());
		String method = functionCall.getFunction().getTargetFunction().getSimpleName();
		MethodCall<String> call = new MethodCall<String>(iface, method, new LinkedList<>());
		return new TBPEmit<String>(call);
	}
	
	private TBPImperativeNode<String> parseJump(JumpStatement jumpStatement) {
		// Every jump kind reaches default, so any JumpStatement left in a body stops the
		// conversion with an exception.
		switch (jumpStatement.getKind()) {
		default:
			throw new UnsupportedOperationException("unsuported jump");
		}
	}
}
