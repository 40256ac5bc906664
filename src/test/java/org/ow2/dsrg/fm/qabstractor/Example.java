/*
 * Loads a GAST model from the XML file args[0], builds a source code decorator repository from the
 * NAME=CLASS arguments from args[2] on, runs Transformer.transform into the directory args[1], and
 * exports the model to model.xml there. load reads a file of any extension as plain XML and
 * registers the GAST package so its elements are read back as GAST objects.
 */
package org.ow2.dsrg.fm.qabstractor;

import de.fzi.gast.core.ModelElement;
import de.fzi.gast.core.Root;
import de.fzi.gast.types.GASTClass;

import eu.qimpress.samm.staticstructure.Interface;
import eu.qimpress.sourcecodedecorator.InterfaceSourceCodeLink;
import eu.qimpress.sourcecodedecorator.SourceCodeDecoratorRepository;

import java.io.File;

import org.apache.log4j.BasicConfigurator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;
import org.ow2.dsrg.fm.qabstractor.extract.MetadataExtractor;

/**
 * Transforms a GAST model: MODEL DIR NAME=CLASS..., NAME naming the interface that CLASS declares.
 */
public class Example {
	public static Root load(String file) {
		ResourceSetImpl rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMLResourceFactoryImpl());
		rs.getPackageRegistry().put(ModelElement.PACKAGE.getNsURI(), ModelElement.PACKAGE);
		return (Root) rs.getResource(URI.createFileURI(file), true).getContents().get(0);
	}

	public static void main(String[] args) throws Exception {
		BasicConfigurator.configure();
		Root root = load(args[0]);
		SourceCodeDecoratorRepository scdrep = new SourceCodeDecoratorRepository();
		for (int i = 2; i < args.length; i++) {
			// For example "Shop=demo.IShop" links an interface named Shop to the class whose
			// qualified name is demo.IShop; a name that matches no class adds no link.
			String[] link = args[i].split("=");
			for (GASTClass clas : root.getClasses()) {
				if (clas.getQualifiedName().equals(link[1])) {
					scdrep.getInterfaceSourceCodeLink().add(new InterfaceSourceCodeLink(new Interface(link[0]), clas));
				}
			}
		}
		new File(args[1]).mkdirs();
		Transformer.transform(args[1], root, new MetadataExtractor(root, scdrep), scdrep);
		Transformer.exportToXML(root, args[1] + "/model.xml");
	}
}
