/*
 * Runs Example.main on the shop model and checks the TBP text written for the demo_Shop component.
 * transformShop also checks that no file is written for demo_Loop and that the model exported to
 * model.xml equals the one loaded from the input. The replaced-returns test sets the shared
 * Settings singleton and resets it in finally, so the other tests see the default.
 */
package org.ow2.dsrg.fm.qabstractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.fzi.gast.core.Root;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TransformerTest {
	private static final String MODEL = "src/test/resources/shop.xml";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String transformShop() throws Exception {
		File dir = folder.newFolder();
		Example.main(new String[] {MODEL, dir.getPath(), "Shop=demo.IShop", "Bank=demo.IBank"});
		assertFalse(new File(dir, "demo_Loop.tbp").exists());
		assertTrue(EcoreUtil.equals(Example.load(MODEL), Example.load(dir + "/model.xml")));
		return Files.readString(new File(dir, "demo_Shop.tbp").toPath());
	}

	@Test
	public void transformWritesSpecificationOfEachComponent() throws Exception {
		assertEquals("component demo_Shop {\n\tprovisions {\n\t\tShop { ?demo.IShop.buy* }\n\t}\n"
				+ "\treactions {\n\t\tdemo.IShop.buy { !Bank.charge; !bank.charge }\n\t}\n"
				+ "\tthreads {\n\t\tThread_clock_run { while (?) { !bank.charge } }\n\t}\n}\n", transformShop());
	}

	@Test
	public void replacedReturnsMoveTheRestIntoBranches() throws Exception {
		Settings.instance().setReplacedReturns(true);
		try {
			assertTrue(transformShop().contains("demo.IShop.buy { !Bank.charge; switch { NULL | !bank.charge } }"));
		} finally {
			Settings.instance().setReplacedReturns(false);
		}
	}

	@Test
	public void exportToXMLKeepsModelInItsResource() throws Exception {
		Root root = Example.load(MODEL);
		String file = folder.getRoot() + "/model.xml";
		Transformer.exportToXML(root, file);
		// Exporting must leave root in its own resource: its URI still names the file it was
		// loaded from.
		assertEquals(MODEL, root.eResource().getURI().toFileString());
		assertTrue(EcoreUtil.equals(root, Example.load(file)));
	}
}
