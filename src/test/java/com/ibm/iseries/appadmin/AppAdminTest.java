/*
 * Drives the add-environment, add-server and rename dialogs against one settings bean filled in
 * setUp, then checks the bean's toString, where an asterisk marks the current environment and each
 * line lists that environment's servers. Each dialog runs on a thread of its own, started by show
 * or created directly. The test thread finds the dialog with Fixture, types a name and presses OK
 * through enter, and joins the dialog thread before reading the settings. A last test checks that
 * each invalid-entry and attribute message key has English text.
 */
package com.ibm.iseries.appadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.as400.opnav.UINeutralMessageLoader;
import com.ibm.ccp.LocaleContext;
import com.ibm.iseries.debugmanager.Fixture;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.UserTaskManager;

import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * The dialogs of the application administration task, shown by the task framework as the settings
 * page shows them.
 */
public class AppAdminTest
{
	/**
	 * English, so the messages compared below are the English texts.
	 */
	protected LocaleContext m_context = new LocaleContext(Locale.ENGLISH);
	protected AppAdminSettingsDataBean m_settings;

	@Before
	public void setUp()
	{
		m_settings = new AppAdminSettingsDataBean(m_context);
		// The first environment added ends up current, as the asterisk on Production in every
		// expected string shows, and Server1 is listed under it.
		m_settings.addEnvironment("Production");
		m_settings.addEnvironment("Test");
		m_settings.addServer("Server1");
	}

	/**
	 * Shows the dialog on a thread of its own, as the settings page does.
	 */
	protected Thread show(final String panel, final DataBean bean)
	{
		// The task is joined only after OK has been pressed, so it runs here, leaving the test
		// thread free to drive the dialog.
		Thread thread = new Thread()
		{
			public void run()
			{
				try
				{
					bean.load();
					new UserTaskManager("com.ibm.iseries.appadmin.AppAdminMRI", panel, new DataBean[] { bean }, null, null).invoke();
				}
				catch (Exception e)
				{
					// Only printed, so a failure to load or show surfaces through the test's later
					// waits and assertions.
					e.printStackTrace();
				}
			}
		};
		thread.start();
		return thread;
	}

	/**
	 * Types the name and presses OK.
	 */
	protected void enter(final JDialog dialog, final String name) throws Exception
	{
		// Posted without waiting, so the caller is not held while the click is handled, for
		// example while a message it raises is up.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				((JTextField)Fixture.find(dialog.getContentPane(), JTextField.class)).setText(name);
				Fixture.button(dialog.getContentPane(), "OK").doClick();
			}
		});
	}

	@Test
	public void addEnvironmentAddsANewNameAndRefusesADefinedOne() throws Exception
	{
		Thread shown = show("ADDENVDIALOG", new AddEnvironmentDataBean(true, null, m_settings, m_context));
		JDialog dialog = Fixture.dialog("Add Environment");
		enter(dialog, "test");
		// Lowercase "test" is refused against the defined "Test", so the name check ignores case,
		// and the dialog stays open for another try.
		assertEquals("Environment already exists", Fixture.message());
		assertTrue(dialog.isShowing());
		enter(dialog, "Staging");
		// Waits at most ten seconds and does not fail by itself; a dialog still open shows up in
		// the settings assertion.
		shown.join(10000);
		assertEquals("*Production: [Server1]\n Test: []\n Staging: []\n", m_settings.toString());
	}

	@Test
	public void addServerChecksOnlyTheCurrentEnvironment() throws Exception
	{
		Thread shown = show("ADDSVRDIALOG", new AddEnvironmentDataBean(false, "Production", m_settings, m_context));
		JDialog dialog = Fixture.dialog("Add Server");
		// SERVER1 matches Server1 in Production regardless of case.
		enter(dialog, "SERVER1");
		assertEquals("Server already exists in this environment", Fixture.message());
		enter(dialog, "Server2");
		shown.join(10000);

		// Lowercase "test" still makes Test current, as the asterisk in the final string shows.
		m_settings.setCurrentEnvironment("test");
		shown = show("ADDSVRDIALOG", new AddEnvironmentDataBean(false, "Test", m_settings, m_context));
		// Server1 is accepted here because only the current environment, Test, is searched.
		enter(Fixture.dialog("Add Server"), "Server1");
		shown.join(10000);
		assertEquals(" Production: [Server1, Server2]\n*Test: [Server1]\n", m_settings.toString());
	}

	@Test
	public void renameChangesTheSettingsUnderTheRenameCaption() throws Exception
	{
		Thread shown = new Thread()
		{
			public void run()
			{
				new RenameEnvironmentDialog(null, true, "Production", m_settings, m_context);
			}
		};
		shown.start();
		JDialog dialog = Fixture.dialog("Rename");
		assertEquals("Rename", dialog.getTitle());
		assertEquals("Production", ((JTextField)Fixture.find(dialog.getContentPane(), JTextField.class)).getText());
		// TEST clashes with Test ignoring case; Live then renames Production in place, keeping its
		// servers, its position and the current mark.
		enter(dialog, "TEST");
		assertEquals("Environment already exists", Fixture.message());
		enter(dialog, "Live");
		shown.join(10000);
		assertEquals("*Live: [Server1]\n Test: []\n", m_settings.toString());
	}

	@Test
	public void withoutRenamingTheNameIsANewEnvironment() throws Exception
	{
		Thread shown = new Thread()
		{
			public void run()
			{
				// With the rename flag false and an empty name, the entered name is added as a new
				// environment, appended after Test.
				new RenameEnvironmentDialog(null, false, "", m_settings, m_context);
			}
		};
		shown.start();
		JDialog dialog = Fixture.dialog("Rename Environment");
		assertEquals("", ((JTextField)Fixture.find(dialog.getContentPane(), JTextField.class)).getText());
		enter(dialog, "QA");
		shown.join(10000);
		assertEquals("*Production: [Server1]\n Test: []\n QA: []\n", m_settings.toString());
	}

	@Test
	public void everyInvalidEntryAndAttributeKeyHasItsText()
	{
		// The key doubles as the assertion message, naming whichever key has no text.
		String[] keys = { NwAppAdminMRI.INVALID_ENTRY, NwAppAdminMRI.INVALID_ATTRIBUTE, NwAppAdminMRI.INVALID_ATTRIBUTE_NAME,
			NwAppAdminMRI.INVALID_ATTRIBUTE_VALUE, NwAppAdminMRI.INVALID_STRING_ATTRIBUTE, NwAppAdminMRI.INVALID_DWORD_ATTRIBUTE,
			NwAppAdminMRI.INVALID_HEX_ATTRIBUTE, NwAppAdminMRI.INVALID_INT_ATTRIBUTE, NwAppAdminMRI.INVALID_BOOLEAN_ATTRIBUTE };
		for (int i = 0; i < keys.length; i++)
			assertTrue(keys[i], UINeutralMessageLoader.getString("com.ibm.iseries.appadmin.NwAppAdminMRI", keys[i], m_context).length() > 0);
	}
}
