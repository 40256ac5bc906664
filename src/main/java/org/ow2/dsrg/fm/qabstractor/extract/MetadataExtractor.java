package org.ow2.dsrg.fm.qabstractor.extract;

import de.fzi.gast.core.Root;
import de.fzi.gast.functions.Method;
import de.fzi.gast.types.GASTClass;

import eu.qimpress.sourcecodedecorator.InterfaceSourceCodeLink;
import eu.qimpress.sourcecodedecorator.SourceCodeDecoratorRepository;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Finds the components, the classes that implement a linked interface, and their interfaces.
 */
public class MetadataExtractor {
	private final SourceCodeDecoratorRepository scdrep;
	private final Map<String, GASTClass> classes = new LinkedHashMap<>();

	public MetadataExtractor(Root root, SourceCodeDecoratorRepository scdrep) {
		this.scdrep = scdrep;
		for (GASTClass clas : root.getClasses()) {
			if (findInterface(clas.getSuperTypes()::contains) != null) {
				classes.put(clas.getQualifiedName(), clas);
			}
		}
	}

	/**
	 * Qualified names of the components, in model order.
	 */
	public Collection<String> getComponents() {
		return classes.keySet();
	}

	public GASTClass getExtractedClass(String component) {
		return classes.get(component);
	}

	public void setExtractedClass(String component, GASTClass clas) {
		classes.put(component, clas);
	}

	/**
	 * Name of the interface of the component that declares the method, or null.
	 */
	public String getInterfaceForProvidedMethod(String component, Method method) {
		return findInterface(clas -> getExtractedClass(component).getSuperTypes().contains(clas)
				&& clas.getMethods().stream().anyMatch(m -> m.getSimpleName().equals(method.getSimpleName())));
	}

	/**
	 * Name of the interface that declares the called method, or null.
	 */
	public String getInterfaceForRequiredMethod(String component, Method method) {
		return findInterface(clas -> clas == method.eContainer());
	}

	private String findInterface(Predicate<GASTClass> declaring) {
		for (InterfaceSourceCodeLink link : scdrep.getInterfaceSourceCodeLink()) {
			if (declaring.test(link.getGastClass())) {
				return link.getInterface().getName();
			}
		}
		return null;
	}
}
