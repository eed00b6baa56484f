package com.ibm.iseries.debug.listener;

import com.ibm.iseries.debug.event.SettingsEvent;

/**
 * Told when the debugger settings change.
 */
public interface SettingsListener
{
	public void settingsChanged(SettingsEvent evt);
}
