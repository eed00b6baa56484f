package com.ibm.iseries.debug.manager;

import com.ibm.iseries.debug.listener.CursorListener;

/**
 * Tells the CursorListeners which cursor to show: 1 the default one, 2 the wait cursor.
 */
public class CursorManager extends Manager
{
	public void postCursor(int cursorId)
	{
		Object[] listeners = getListeners();
		for (int i = 0; i < listeners.length; i++)
			((CursorListener)listeners[i]).postCursor(cursorId);
	}
}
