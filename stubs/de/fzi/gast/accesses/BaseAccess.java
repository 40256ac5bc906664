// Stand-in for the GAST model.
package de.fzi.gast.accesses;

import de.fzi.gast.core.ModelElement;

public abstract class BaseAccess extends ModelElement {
}
