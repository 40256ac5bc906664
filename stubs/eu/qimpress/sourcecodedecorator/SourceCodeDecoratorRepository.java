// Stand-in for the Q-ImPrESS source code decorator.
package eu.qimpress.sourcecodedecorator;

import java.util.LinkedList;
import java.util.List;

public class SourceCodeDecoratorRepository {
	private final List<InterfaceSourceCodeLink> links = new LinkedList<>();

	public List<InterfaceSourceCodeLink> getInterfaceSourceCodeLink() {
		return links;
	}
}
