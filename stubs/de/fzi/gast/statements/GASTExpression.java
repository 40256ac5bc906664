// Stand-in for the GAST model.
package de.fzi.gast.statements;

import de.fzi.gast.core.ModelElement;

public abstract class GASTExpression extends ModelElement {
}
