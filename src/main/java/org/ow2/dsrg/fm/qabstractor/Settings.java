package org.ow2.dsrg.fm.qabstractor;

/**
 * Settings of the transformation, shared by all its stages.
 */
public class Settings {
	private static final Settings INSTANCE = new Settings();
	private boolean replacedReturns;

	public static Settings instance() {
		return INSTANCE;
	}

	public boolean isReplacedReturns() {
		return replacedReturns;
	}

	public void setReplacedReturns(boolean replacedReturns) {
		this.replacedReturns = replacedReturns;
	}
}
