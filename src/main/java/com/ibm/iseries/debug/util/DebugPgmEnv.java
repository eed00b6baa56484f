package com.ibm.iseries.debug.util;

import com.ibm.iseries.debug.PgmDescriptor;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * The program environment of a debugger window: the file that keeps its programs, breakpoints and
 * monitors between sessions.
 */
public interface DebugPgmEnv
{
	public void cleanUp();

	public String getExtension();

	public String getDescription();

	public String getEnvPgmPath();

	public boolean isAutoOpen();

	public boolean getAutoOpenSetting();

	public boolean getAutoSaveSetting();

	public JFileChooser getEnvChooser();

	public boolean getSaved();

	public void setSaved(boolean saved);

	public void setDirectory(File dir);

	public void resetDirectory();

	public boolean autoOpen(PgmDescriptor descriptor);

	public boolean autoOpen(String pgmLib, String pgmName, int pgmType);

	public boolean open(File file);

	public boolean autoSave();

	public boolean save(File file);

	public boolean save();
}
