package org.ow2.dsrg.fm.qabstractor.extract;

import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Gives each component a copy of its class, so that the stages leave the model as it was.
 */
public class ClassExtractor {
	public static void extractClasses(MetadataExtractor extractor) {
		for (String component : extractor.getComponents()) {
			extractor.setExtractedClass(component, EcoreUtil.copy(extractor.getExtractedClass(component)));
		}
	}
}
