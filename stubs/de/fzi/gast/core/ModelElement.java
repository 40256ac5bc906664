// Stand-in for the GAST model: the base of its classes, each an EClass with a feature per getter.
package de.fzi.gast.core;

import java.beans.Introspector;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

/**
 * In this stub, each subclass gets a dynamic EClass, built by reflection over its get-methods when
 * it is first constructed, and each getter reads its feature with eGet.
 */
public abstract class ModelElement extends DynamicEObjectImpl {
	/** Marks a getter whose reference is no containment. */
	@Retention(RetentionPolicy.RUNTIME)
	public @interface CrossReference {
	}

	public static final EPackage PACKAGE = EcoreFactory.eINSTANCE.createEPackage();

	static {
		PACKAGE.setNsPrefix("gast");
		PACKAGE.setNsURI("http://gast");
		PACKAGE.setEFactoryInstance(new EFactoryImpl() {
			@Override
			public EObject create(EClass eClass) {
				try {
					return (EObject) eClass.getInstanceClass().getConstructor().newInstance();
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(e);
				}
			}
		});
		try {
			// The others are registered as the types of their features.
			for (String name : List.of("core.Root", "statements.SimpleStatement", "statements.BlockStatement",
					"statements.BranchStatement", "statements.LoopStatement", "statements.JumpStatement",
					"expressions.MemberAccessor", "expressions.FunctionCall", "accesses.VariableAccess")) {
				eClass(Class.forName("de.fzi.gast." + name));
			}
		} catch (ClassNotFoundException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private static EClass eClass(Class<?> c) {
		EClass eClass = (EClass) PACKAGE.getEClassifier(c.getSimpleName());
		if (eClass != null) {
			return eClass;
		}
		eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(c.getSimpleName());
		eClass.setInstanceClass(c);
		PACKAGE.getEClassifiers().add(eClass);
		if (c.getSuperclass() != ModelElement.class) {
			eClass.getESuperTypes().add(eClass(c.getSuperclass()));
		}
		for (java.lang.reflect.Method getter : c.getDeclaredMethods()) {
			Class<?> type = getter.getReturnType();
			EStructuralFeature feature;
			if (!getter.getName().startsWith("get")) {
				continue;
			} else if (type == String.class) {
				feature = EcoreFactory.eINSTANCE.createEAttribute();
				feature.setEType(EcorePackage.Literals.ESTRING);
			} else {
				EReference reference = EcoreFactory.eINSTANCE.createEReference();
				// Any getter that does not return String becomes a reference, contained unless it
				// is marked CrossReference; an EList return gives a many-valued reference.
				reference.setContainment(!getter.isAnnotationPresent(CrossReference.class));
				if (type == EList.class) {
					reference.setUpperBound(-1);
					type = (Class<?>) ((ParameterizedType) getter.getGenericReturnType()).getActualTypeArguments()[0];
				}
				reference.setEType(eClass(type));
				feature = reference;
			}
			feature.setName(Introspector.decapitalize(getter.getName().substring(3)));
			eClass.getEStructuralFeatures().add(feature);
		}
		return eClass;
	}

	protected ModelElement() {
		eSetClass(eClass(getClass()));
	}

	protected <T> T get(String feature) {
		return (T) eGet(eClass().getEStructuralFeature(feature));
	}
}
