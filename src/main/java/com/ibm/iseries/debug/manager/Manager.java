package com.ibm.iseries.debug.manager;

import java.util.Vector;

/**
 * Common base of the managers: it keeps the listeners that the windows and panels register.
 */
public class Manager
{
	protected Vector m_listeners = new Vector();

	public void addListener(Object listener)
	{
		if (!m_listeners.contains(listener))
			m_listeners.addElement(listener);
	}

	public void removeListener(Object listener)
	{
		m_listeners.removeElement(listener);
	}

	/**
	 * A copy of the listeners, so a listener may remove itself while it is notified.
	 */
	protected Object[] getListeners()
	{
		return m_listeners.toArray();
	}
}
