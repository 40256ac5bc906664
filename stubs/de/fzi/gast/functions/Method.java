// Stand-in for the GAST model.
package de.fzi.gast.functions;

import de.fzi.gast.core.ModelElement;
import de.fzi.gast.statements.Statement;

public class Method extends ModelElement {
	public String getSimpleName() {
		return get("simpleName");
	}

	public Statement getBody() {
		return get("body");
	}
}
