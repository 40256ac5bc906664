// Stand-in for the GAST model.
package de.fzi.gast.statements;

public class JumpStatement extends Statement {
	public String getKind() {
		return get("kind");
	}
}
