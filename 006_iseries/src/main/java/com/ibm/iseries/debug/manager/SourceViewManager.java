package com.ibm.iseries.debug.manager;

/**
 * Source views of the programs under debug.
 */
public class SourceViewManager extends Manager
{
	/**
	 * Whether sources are asked of the host in Unicode (the -srcUnicode argument).
	 */
	protected static boolean s_unicodeSrc = false;

	public static void setUnicodeSrc(boolean unicodeSrc)
	{
		s_unicodeSrc = unicodeSrc;
	}
}
