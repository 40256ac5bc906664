/*
 * Builds behaviour protocols from a GAST model, and can also export that model to XML. transform
 * first extracts classes, then runs each component from the extractor through a fixed sequence:
 * abstraction, optional return replacement (per Settings), inlining, cleaning and conversion to a
 * TBP specification, which is both collected and written to a .tbp file under filePrefix. The
 * Abstract, JumpReplacer and Inline instances are shared by all components, while Clean and ToTBP
 * are created fresh for each one. A CodeException skips only the failing component, and the loop
 * carries on with the next.
 */
package org.ow2.dsrg.fm.qabstractor;

import de.fzi.gast.core.Root;

import eu.qimpress.sourcecodedecorator.SourceCodeDecoratorRepository;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceFactoryImpl;
import org.ow2.dsrg.fm.qabstractor.exception.CodeException;
import org.ow2.dsrg.fm.qabstractor.extract.ClassExtractor;
import org.ow2.dsrg.fm.qabstractor.extract.MetadataExtractor;
import org.ow2.dsrg.fm.qabstractor.pointsto.DummyRuntimeClassResolver;
import org.ow2.dsrg.fm.qabstractor.transformation.Abstract;
import org.ow2.dsrg.fm.qabstractor.transformation.Clean;
import org.ow2.dsrg.fm.qabstractor.transformation.Inline;
import org.ow2.dsrg.fm.qabstractor.transformation.JumpReplacer;
import org.ow2.dsrg.fm.qabstractor.transformation.ToTBP;
import org.ow2.dsrg.fm.tbplib.architecture.Component;
import org.ow2.dsrg.fm.tbplib.node.TBPSpecification;
import org.ow2.dsrg.fm.tbplib.util.CodeWriter;
import org.ow2.dsrg.fm.tbplib.util.TransformationChain;

public class Transformer {
	/**
	 * Export the GAST model into an XML file.
	 * 
	 * @param root GAST model
	 * @param outputFile output file
	 * @throws IOException
	 */
	public static void exportToXML(Root root, String outputFile)
			throws IOException {
        // The copy, not the caller's root, is placed into the new resource, so the caller's model
        // stays where it is.
        Root rootCopy = EcoreUtil.copy(root);
		ResourceSet rs = new ResourceSetImpl();

		// The factory is registered under the "xml" extension in this private ResourceSet only, so
		// EMF selects it by the extension of outputFile.
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put(
				"xml",
				new XMLResourceFactoryImpl());

		URI uri = URI.createFileURI(outputFile);

		Resource resource = rs.createResource(uri);
		// A copy is added: EMF keeps one resource per root object, so the model would leave its own.
		resource.getContents().add(rootCopy);
		// Passing null saves with the default options.
		resource.save(null);
	}
	
	/**
	 * Executes a transformation of source a Java code and return a list of
	 * TBP specifications.
	 *  
	 * @param filePrefix filename prefix of souces. Work as directory path.
	 * @param r abstract syntax tree to transform.
	 * @param extractor extractor of some metadata.
	 * @param scdrep metadata and SCDRepository.
	 * @return list of transformed TBP specifications
	 * @throws IOException
	 * @throws CodeException
	 */
	public static List<TBPSpecification<String>> transform(String filePrefix, Root r, MetadataExtractor extractor, SourceCodeDecoratorRepository scdrep) throws IOException, CodeException {
		// Runs first, because later steps look up classes with
		// extractor.getExtractedClass(component).
		ClassExtractor.extractClasses(extractor);
		Inline inline = new Inline(extractor, new DummyRuntimeClassResolver(r), r);
		Abstract abstrac = new Abstract(extractor);
		JumpReplacer jr = new JumpReplacer(extractor);
		List<TBPSpecification<String>> ret = new LinkedList<TBPSpecification<String>>();
		
		Logger logger = Logger.getLogger(Transformer.class);
		logger.info("==============================================================");
		logger.info("Q-Abstractor");
		logger.info("Copyright (C) 2009  Sample Group, Sample Institute");
		logger.info("http://research.example/");
		logger.info("==============================================================");
		
		for (String component : extractor.getComponents()) {
			try {
				logger.info("Process component " + component);
				logger.debug("Start abstracting ... ");
				// Abstraction runs before inlining and cleaning for each component, and later
				// steps work on the class it has changed.
				abstrac.processComponent(component);
				if(Settings.instance().isReplacedReturns()) {
					logger.debug("Start replacing returns ...");
					jr.processComponent(component);
				}
				logger.debug("Start inlining ...");
				inline.processComponent(component);
				logger.debug("Start cleaning ...");
				// A new Clean is created for each component, unlike the shared transformers above.
				Clean cleaner = new Clean(extractor);
				cleaner.processClass(extractor.getExtractedClass(component));
				logger.debug("Start creating TBP ...");
				ToTBP gparser = new ToTBP();
				TBPSpecification<String> res = gparser.createComponentSpecification(extractor, component, scdrep);
				ret.add(res);
				logger.debug("Start writing TBP ...");
				String filename = createFilename(filePrefix, component);
                // try-with-resources closes the writer even if printing fails; the name is the
                // sanitised component name plus ".tbp".
                try (CodeWriter wr = new CodeWriter(filename + ".tbp")) {
                    TransformationChain.printTBP(wr, res, new Component(component, new LinkedList<>()));
                }
               logger.debug("Finish analyzing component " + component);
			} catch (CodeException e) {
				logger.warn("Warning - recursive method call, no protocol for '" + component + "' will be created: " + e.getMessage());
			}
		}
		return ret;
		
	}
	
	/**
	 * There are only static members, so the class is never instantiated.
	 */
	private Transformer() {
	}
	

	/**
	 * For example, prefix "out" and component "a.B" give "out/a_B" on Unix, because fixName maps
	 * the dot to an underscore.
	 */
	private static String createFilename(String filePrefix, String src) {
		src = fixName(src);
		return filePrefix + File.separator + src;
	}
	
	/**
	 * replaceAll takes a regex, so the dot has to be escaped; otherwise every character would be
	 * replaced. Example: "java.util.List<String>" becomes "java_util_List_String_".
	 */
	public static String fixName(String src) {
		src= src.replaceAll("<", "_");
		src= src.replaceAll(">", "_");
		src= src.replaceAll(" ", "_");
		src = src.replaceAll("\\.", "_");
		return src;
	}

}
