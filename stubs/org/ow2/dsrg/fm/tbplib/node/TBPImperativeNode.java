// Stand-in for the TBP library.
package org.ow2.dsrg.fm.tbplib.node;

public abstract class TBPImperativeNode<T> extends TBPNode {
}
