// Stand-in for the Q-ImPrESS source code decorator.
package eu.qimpress.sourcecodedecorator;

import de.fzi.gast.types.GASTClass;

import eu.qimpress.samm.staticstructure.Interface;

public record InterfaceSourceCodeLink(Interface getInterface, GASTClass getGastClass) {
}
