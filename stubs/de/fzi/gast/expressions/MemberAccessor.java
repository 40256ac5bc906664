// Stand-in for the GAST model.
package de.fzi.gast.expressions;

import de.fzi.gast.statements.GASTExpression;

public class MemberAccessor extends GASTExpression {
	public GASTExpression getRight() {
		return get("right");
	}
}
