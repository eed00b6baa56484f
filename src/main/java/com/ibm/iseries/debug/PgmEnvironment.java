/*
 * Saves and restores a debugging environment file for one program. The file starts with a header
 * holding the program's library, name and type, followed by data from the program manager, the
 * breakpoint group manager and the monitors panel, in that order. The target file is held in
 * m_file, with m_defaultDir and m_defaultFile giving its folder and name. After each successful
 * open or save, the user settings store these along with the program identity, so a later autoOpen
 * can find the file again. Both autoOpen and open(File) go through open(boolean), which reads the
 * header, warns or cancels on a mismatch, clears the current state and passes the stream to the
 * readers. Failures fall back to the home-directory placeholder through resetDirectory.
 */
package com.ibm.iseries.debug;

import com.ibm.iseries.debug.manager.BreakpointGroupManager;
import com.ibm.iseries.debug.manager.BreakpointManager;
import com.ibm.iseries.debug.manager.PgmManager;
import com.ibm.iseries.debug.manager.SettingsManager;
import com.ibm.iseries.debug.panel.BreakpointsPanel;
import com.ibm.iseries.debug.panel.MonitorsPanel;
import com.ibm.iseries.debug.util.DebugContext;
import com.ibm.iseries.debug.util.DebugDesktop;
import com.ibm.iseries.debug.util.DebugFile;
import com.ibm.iseries.debug.util.DebugPgmEnv;
import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.Settings;
import com.ibm.iseries.debug.util.Util;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class PgmEnvironment implements DebugPgmEnv
{
	/**
	 * Format version passed to DebugFile when writing; open builds its DebugFile without it.
	 */
	protected static final double VERSION = 7.30001;

	protected DebugContext m_ctxt;
	protected Settings m_userCfg;

	protected String m_extension;
	protected String m_description;

	protected String m_homeDir;
	protected String m_defaultDir;
	protected String m_defaultFile;

	/**
	 * Identity of the program being debugged, set by autoOpen; save writes it as the header and
	 * open compares a file's header against it, with m_pgmType at -1 until autoOpen runs.
	 */
	protected String m_pgmPath = "";
	protected String m_pgmLib = "";
	protected String m_pgmName = "";
	protected int m_pgmType = -1;

	protected File m_file;
	/**
	 * Stream that exists only during one open or save; both close it and set it back to null on
	 * every path.
	 */
	protected DebugFile m_envFile;

	protected EnvChooser m_envChooser;

	/**
	 * True means there is nothing to write, so save() skips the write; opening a file whose
	 * library differs leaves it false so the remapped environment gets saved.
	 */
	protected boolean m_saved;
	protected boolean m_isAutoOpen;

	public PgmEnvironment(DebugContext ctxt, String extension, String description)
	{
		m_ctxt = ctxt;
		m_extension = extension;
		m_description = description;

		m_userCfg = m_ctxt.getUserConfig();
		m_homeDir = System.getProperty("user.home");
		m_defaultDir = m_userCfg.getString("pgmEnvDir", m_homeDir);
		m_defaultFile = m_userCfg.getString("pgmEnvFile", m_extension);
		// A home-directory file named only by the extension acts as the unnamed placeholder; open
		// and autoSave recognize it by its path and stay silent about it.
		m_file = new File(m_homeDir, m_extension);
		m_saved = true;
	}

	/**
	 * After this call, methods that read these fields throw NullPointerException.
	 */
	public void cleanUp()
	{
		m_ctxt = null;
		m_description = null;
		m_extension = null;
		m_userCfg = null;
		m_homeDir = null;
		m_defaultDir = null;
		m_defaultFile = null;
		m_pgmPath = null;
		m_pgmLib = null;
		m_pgmName = null;
		m_file = null;
		m_envFile = null;
		m_envChooser = null;
	}

	public String getExtension()
	{
		return m_extension;
	}

	public String getDescription()
	{
		return m_description;
	}

	public String getEnvPgmPath()
	{
		return m_pgmPath;
	}

	public boolean isAutoOpen()
	{
		return m_isAutoOpen;
	}

	public boolean getAutoOpenSetting()
	{
		return m_userCfg.getBool("autoOpenEnvironment", true);
	}

	public boolean getAutoSaveSetting()
	{
		return m_userCfg.getBool("autoSaveEnvironment", true);
	}

	/**
	 * The chooser is created once with the remembered directory; on each call it reselects the
	 * remembered file only if that file exists and is readable, so an empty m_defaultFile leaves
	 * the selection as it was.
	 */
	public JFileChooser getEnvChooser()
	{
		if (m_envChooser == null)
			m_envChooser = new EnvChooser(m_defaultDir);
		if (m_defaultFile.length() > 0)
		{
			File file = new File(m_defaultDir, m_defaultFile);
			if ((file.exists()) && (file.canRead()))
				m_envChooser.setSelectedFile(file);
		}
		return m_envChooser;
	}

	public boolean getSaved()
	{
		return m_saved;
	}

	public void setSaved(boolean saved)
	{
		m_saved = saved;
	}

	/**
	 * Only an existing directory is accepted, and the change stays in memory until the next
	 * successful open or save writes the setting.
	 */
	public void setDirectory(File dir)
	{
		if (!dir.isDirectory())
			return;
		String path = dir.getAbsolutePath();
		if (m_defaultDir.equals(path))
			return;
		m_defaultDir = path;
	}

	/**
	 * Reloads the remembered folder and name; if that file is missing, is a directory or can't be
	 * read, both settings are removed and everything falls back to the home placeholder, and any
	 * existing chooser is pointed at the result.
	 */
	public void resetDirectory()
	{
		m_defaultDir = m_userCfg.getString("pgmEnvDir", m_homeDir);
		m_defaultFile = m_userCfg.getString("pgmEnvFile", m_extension);
		m_file = new File(m_defaultDir, m_defaultFile);
		if ((!m_file.exists()) || (m_file.isDirectory()) || (!m_file.canRead()))
		{
			m_userCfg.remove("pgmEnvDir");
			m_userCfg.remove("pgmEnvFile");
			
			m_defaultDir = m_homeDir;
			m_defaultFile = m_extension;
			m_file = new File(m_homeDir, m_extension);
		}
		if (m_envChooser == null)
			return;
		m_envChooser.setCurrentDirectory(m_file);
	}

	/**
	 * Appends the extension when the name lacks it; with an extension of ".x", choosing
	 * "/work/test" gives "/work/test.x". The parent folder and name then become the remembered
	 * ones.
	 */
	protected void setFile(File file)
	{
		if (!file.getName().endsWith(m_extension))
		{
			String path = file.getAbsolutePath() + m_extension;
			m_file = new File(path);
		}
		else
		{
			m_file = file;
		}
		String parent = m_file.getParent();
		String name = m_file.getName();
		if ((parent != null) && (!m_defaultDir.equals(parent)))
			m_defaultDir = parent;
		if (!m_defaultFile.equals(name))
			m_defaultFile = name;
	}

	public boolean autoOpen(PgmDescriptor descriptor)
	{
		return autoOpen(descriptor.getPgmLibrary(), descriptor.getPgmName(), descriptor.getPgmType());
	}

	/**
	 * The program is recorded before the setting check, so a later manual open or save uses it
	 * even when auto-open is off. The remembered file is tried only when its stored name and type
	 * match; the library is not compared here, so a different library reaches the warning in open.
	 */
	public boolean autoOpen(String pgmLib, String pgmName, int pgmType)
	{
		m_pgmLib = pgmLib;
		m_pgmName = pgmName;
		m_pgmType = pgmType;
		m_pgmPath = PgmDescriptor.getPgmPath(m_pgmLib, m_pgmName, m_pgmType);
		if (!getAutoOpenSetting())
			return false;
		String lastPgm = m_userCfg.getString("pgmEnvPgm", "");
		int lastPgmType = m_userCfg.getInt("pgmEnvPgmType", -1);
		if ((m_defaultFile.length() == 0) || (m_pgmType != lastPgmType) || (!m_pgmName.equals(lastPgm)))
		{
			m_defaultFile = "";
			m_file = new File(m_homeDir, m_extension);
		}
		else
		{
			m_file = new File(m_defaultDir, m_defaultFile);
		}
		if (open(true))
			return true;
		// An auto-open that opens no file leaves the window on the unnamed home placeholder, so
		// auto-save never writes into a file that was not opened.
		m_file = new File(m_homeDir, m_extension);
		return false;
	}

	/**
	 * Keeps the previous target so that a failed or cancelled open restores m_file and the
	 * remembered folder and name.
	 */
	public boolean open(File file)
	{
		File oldFile = m_file;
		String oldDir = m_defaultDir;
		String oldName = m_defaultFile;
		setFile(file);
		if (open(false))
			return true;
		m_file = oldFile;
		m_defaultDir = oldDir;
		m_defaultFile = oldName;
		return false;
	}

	protected boolean open(boolean isAutoOpen)
	{
		// a different program only warns on a manual open, a different library always warns
		boolean warnOnPgmMismatch = !isAutoOpen;
		boolean warnOnLibMismatch = true;
		boolean cancelled = false;
		boolean opened = false;
		m_isAutoOpen = isAutoOpen;
		try
		{
			// A missing or unreadable file skips straight to the error path with opened still
			// false.
			if ((m_file.exists()) && (m_file.canRead()))
			{
				m_envFile = new DebugFile(m_file);
				String envLib = m_envFile.readString();
				String envPgmName = m_envFile.readString();
				int envPgmType = m_envFile.readInt();
				// Name and type must both match; the same name with a different type counts as a
				// different program.
				boolean samePgm = (envPgmName.equals(m_pgmName)) && (envPgmType == m_pgmType);
				boolean sameLib = envLib.equals(m_pgmLib);
				boolean warn = false;
				boolean libChanged = false;
				if (!samePgm)
				{
					if (warnOnPgmMismatch)
						warn = true;
					else
						cancelled = true;
				}
				if ((!cancelled) && (!sameLib))
				{
					libChanged = true;
					if (warnOnLibMismatch)
						warn = true;
					else
						cancelled = true;
				}
				if (!cancelled)
				{
					if (warn)
					{
						Object[] args = { PgmDescriptor.getPgmPath(envLib, envPgmName, envPgmType), PgmDescriptor.getPgmPath(m_pgmLib, m_pgmName, m_pgmType) };
						String warning = MessageFormat.format(MRI.get("DBG_OPEN_ENV_WARNING_FMT"), args);
						// Any answer other than the first option cancels.
						if (Util.confirm(m_ctxt.getJFrame(), MRI.get("DBG_OPEN"), warning) != 0)
							cancelled = true;
					}
					if (!cancelled)
					{
						// The current state is cleared only after the user accepts, so a cancel
						// leaves it untouched.
						clearEnv(isAutoOpen);
						openEnv(envLib, envPgmName, envPgmType, libChanged);
						m_userCfg.setString("pgmEnvDir", m_defaultDir);
						m_userCfg.setString("pgmEnvFile", m_defaultFile);
						m_userCfg.setString("pgmEnvPgm", m_pgmName);
						m_userCfg.setString("pgmEnvPgmLib", m_pgmLib);
						m_userCfg.setInt("pgmEnvPgmType", m_pgmType);
						// A library change leaves the environment unsaved so the remapped library
						// names get written back.
						m_saved = (!libChanged);
						opened = true;
					}
				}
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		// Runs after the catch as well, so the stream is closed even when reading threw.
		if (m_envFile != null)
		{
			m_envFile.close();
			m_envFile = null;
		}
		String message;
		if (opened)
		{
			Object[] args = { m_file.getAbsolutePath() };
			message = MessageFormat.format(MRI.get("DBG_OPEN_ENV_SUCCESS_FMT"), args);
			m_ctxt.setMessage(message);
			((BreakpointsPanel)m_ctxt.getPanel("breakpoints")).disableMessages();
			((SettingsManager)m_ctxt.getManager("settmgr")).insertRecentEnv(m_file.getAbsolutePath(), m_extension);
		}
		else if (!cancelled)
		{
			String path = m_file.getAbsolutePath();
			// No error is shown for the home placeholder, which is where a failed autoOpen match
			// points, but resetDirectory still runs.
			if (!path.equals(m_homeDir + File.separator + m_extension))
			{
				Object[] args = { path };
				message = MessageFormat.format(MRI.get("DBG_OPEN_ENV_ERROR_FMT"), args);
				m_ctxt.setMessage(message);
				Util.errorMessage(m_ctxt.getJFrame(), MRI.get("DBG_ERROR"), message);
			}
			resetDirectory();
		}
		return opened;
	}

	/**
	 * An auto-open clears only breakpoint groups; a manual open also removes breakpoints,
	 * programs, desktop windows and monitors.
	 */
	protected void clearEnv(boolean isAutoOpen)
	{
		BreakpointGroupManager groupManager = (BreakpointGroupManager)m_ctxt.getManager("brkgrpmgr");
		if (!isAutoOpen)
		{
			DebugDesktop desktop = m_ctxt.getDesktop();
			BreakpointManager breakpointManager = (BreakpointManager)m_ctxt.getManager("brkmgr");
			PgmManager pgmManager = (PgmManager)m_ctxt.getManager("pgmmgr");
			MonitorsPanel monitorsPanel = (MonitorsPanel)m_ctxt.getPanel("monitors");
			breakpointManager.removeAll();
			pgmManager.removeAll();
			desktop.clear();
			monitorsPanel.clear(false);
		}
		groupManager.clear();
	}

	protected void openEnv(String envLib, String envPgmName, int envPgmType, boolean libChanged) throws IOException
	{
		BreakpointGroupManager groupManager = (BreakpointGroupManager)m_ctxt.getManager("brkgrpmgr");
		PgmManager pgmManager = (PgmManager)m_ctxt.getManager("pgmmgr");
		MonitorsPanel monitorsPanel = (MonitorsPanel)m_ctxt.getPanel("monitors");
		// Empty strings mean no remapping; when the library changed, the readers get the file's
		// library and the current one to put in its place.
		String oldLib = libChanged ? envLib : "";
		String newLib = libChanged ? m_pgmLib : "";
		// Reads must follow the order saveEnv writes: programs, then groups, then monitors.
		pgmManager.openEnvironment(m_envFile, oldLib, newLib);
		groupManager.openEnvironment(m_envFile, oldLib, newLib);
		monitorsPanel.openEnvironment(m_envFile, oldLib, newLib);
	}

	/**
	 * Does nothing when already saved. With auto-save on, it saves without asking; with it off, it
	 * asks first, except for the home placeholder, which is skipped and reported as saved.
	 */
	public boolean autoSave()
	{
		boolean saved = true;
		if (!m_saved)
			if (!getAutoSaveSetting())
			{
				if (m_file.getAbsolutePath().endsWith(File.separator + m_extension))
					return saved;
				Object[] args = { m_file.getAbsolutePath() };
				String question = MessageFormat.format(MRI.get("DBG_SAVE_CURRENT_ENV_FMT"), args);
				if (Util.confirm(m_ctxt.getJFrame(), MRI.get("DBG_SAVE"), question) == 0)
					saved = save();
			} else {
				saved = save();
			}
		return saved;
	}

	/**
	 * Marks the environment unsaved to force a write, since save() skips when m_saved is true;
	 * only a successful write goes into the recent list.
	 */
	public boolean save(File file)
	{
		setFile(file);
		setSaved(false);
		boolean saved = save();
		if (saved)
		{
			SettingsManager settingsManager = (SettingsManager)m_ctxt.getManager("settmgr");
			settingsManager.insertRecentEnv(m_file.getAbsolutePath(), m_extension);
		}
		return saved;
	}

	public boolean save()
	{
		boolean saved = false;
		if (!m_saved)
		{
			try
			{
				// Header order of library, name, type must match the three reads at the start of
				// open.
				m_envFile = new DebugFile(m_file, VERSION);
				m_envFile.writeString(m_pgmLib);
				m_envFile.writeString(m_pgmName);
				m_envFile.writeInt(m_pgmType);
				saveEnv();
				m_userCfg.setString("pgmEnvDir", m_defaultDir);
				m_userCfg.setString("pgmEnvFile", m_defaultFile);
				m_userCfg.setString("pgmEnvPgm", m_pgmName);
				m_userCfg.setString("pgmEnvPgmLib", m_pgmLib);
				m_userCfg.setInt("pgmEnvPgmType", m_pgmType);
				saved = true;
				m_saved = true;
			}
			catch (Throwable e)
			{
				e.printStackTrace();
			}
			if (m_envFile != null)
			{
				m_envFile.close();
				m_envFile = null;
			}
		}
		else
		{
			// Already saved, so success is reported without writing the file.
			saved = true;
		}
		Object[] args = { m_file.getAbsolutePath() };
		String message;
		if (saved)
		{
			message = MessageFormat.format(MRI.get("DBG_SAVE_ENV_SUCCESS_FMT"), args);
			m_ctxt.setMessage(message);
		}
		else
		{
			message = MessageFormat.format(MRI.get("DBG_SAVE_ENV_ERROR_FMT"), args);
			m_ctxt.setMessage(message);
			Util.errorMessage(m_ctxt.getJFrame(), MRI.get("DBG_ERROR"), message);
			// After a failed write, the remembered target falls back to the stored settings or the
			// home placeholder.
			resetDirectory();
		}
		return saved;
	}

	protected void saveEnv() throws IOException
	{
		BreakpointGroupManager groupManager = (BreakpointGroupManager)m_ctxt.getManager("brkgrpmgr");
		PgmManager pgmManager = (PgmManager)m_ctxt.getManager("pgmmgr");
		MonitorsPanel monitorsPanel = (MonitorsPanel)m_ctxt.getPanel("monitors");
		pgmManager.saveEnvironment(m_envFile);
		groupManager.saveEnvironment(m_envFile);
		monitorsPanel.saveEnvironment(m_envFile);
	}

	/**
	 * Shows only environment files and folders, because the accept-all filter is removed after the
	 * environment filter is set.
	 */
	public class EnvChooser extends JFileChooser
	{
		public EnvChooser()
		{
			setFileFilter(new PgmEnvironment.EnvFilter());
			removeChoosableFileFilter(getAcceptAllFileFilter());
		}

		public EnvChooser(String currentDir)
		{
			super(currentDir);
			setFileFilter(new PgmEnvironment.EnvFilter());
			removeChoosableFileFilter(getAcceptAllFileFilter());
		}
	}

	protected class EnvFilter extends FileFilter
	{
		public EnvFilter()
		{
		}

		public boolean accept(File file)
		{
			if (file.isDirectory())
				return true;
			String name = file.getName();
			// A file named exactly the extension, which is the placeholder's name, is hidden from
			// the list.
			return (name.endsWith(m_extension)) && (!name.equals(m_extension));
		}

		public String getDescription()
		{
			return m_description;
		}
	}
}
