// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

public abstract class TBPProvisionNode<T> extends TBPNode {
}
