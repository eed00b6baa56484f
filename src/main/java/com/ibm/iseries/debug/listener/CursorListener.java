package com.ibm.iseries.debug.listener;

/**
 * Told which cursor to show: 1 the default one, 2 the wait cursor while the host works.
 */
public interface CursorListener
{
	public void postCursor(int cursorId);
}
