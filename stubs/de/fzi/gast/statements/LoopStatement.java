// Stand-in for the GAST model.
package de.fzi.gast.statements;

public class LoopStatement extends Statement {
	public Statement getBody() {
		return get("body");
	}
}
