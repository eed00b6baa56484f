package com.ibm.iseries.debug.util;

import java.awt.Component;
import java.awt.GridLayout;
import java.text.MessageFormat;
import java.util.Hashtable;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Signs users on to hosts: asks for the password, and keeps it in memory for the rest of the run
 * while rememberPassword() is on. Nothing is written to disk.
 */
public class PasswordSecurity
{
	private static PasswordSecurity s_instance = null;

	protected Hashtable m_passwords = new Hashtable();
	protected boolean m_rememberPassword = true;

	public static synchronized PasswordSecurity instance()
	{
		if (s_instance == null)
			s_instance = new PasswordSecurity();
		return s_instance;
	}

	public boolean rememberPassword()
	{
		return m_rememberPassword;
	}

	/**
	 * Returns the user and password to sign on with: a kept password, or what the user enters in
	 * the sign-on prompt when prompt is set. Null when there is none or the prompt is cancelled.
	 */
	public String[] signon(Component parent, String system, String user, boolean prompt)
	{
		String password = (String)m_passwords.get(key(system, user));
		if (password != null)
			return new String[] { user, password };
		if (!prompt)
			return null;
		String[] signon = showPrompt(parent, system, user);
		if (signon != null && m_rememberPassword)
			m_passwords.put(key(system, signon[0]), signon[1]);
		return signon;
	}

	/**
	 * Drops a kept password the host refused.
	 */
	public void forget(String system, String user)
	{
		m_passwords.remove(key(system, user));
	}

	protected String key(String system, String user)
	{
		return (system + "/" + user).toUpperCase();
	}

	/**
	 * The prompt runs on the event thread; a caller on another thread waits for the answer.
	 */
	protected String[] showPrompt(final Component parent, final String system, final String user)
	{
		final String[][] answer = new String[1][];
		Runnable prompt = new Runnable()
		{
			public void run()
			{
				JTextField userField = new JTextField(user, 15);
				JPasswordField passwordField = new JPasswordField(15);
				JCheckBox remember = new JCheckBox(MRI.get("DBG_REMEMBER_PASSWORD"), m_rememberPassword);
				JPanel panel = new JPanel(new GridLayout(0, 1));
				panel.add(Util.getAccessibleLabel(MRI.get("DBG_USER_ID_LABEL")));
				panel.add(userField);
				panel.add(Util.getAccessibleLabel(MRI.get("DBG_PASSWORD_LABEL")));
				panel.add(passwordField);
				panel.add(remember);
				Object[] args = { Util.firstUpper(system) };
				String title = MessageFormat.format(MRI.get("DBG_SIGNON_TITLE_FMT"), args);
				int rc = JOptionPane.showConfirmDialog(parent, panel, title, JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
				String userId = Util.firstUpper(userField.getText().trim());
				if (rc == JOptionPane.OK_OPTION && userId.length() > 0)
				{
					m_rememberPassword = remember.isSelected();
					answer[0] = new String[] { userId, new String(passwordField.getPassword()) };
				}
			}
		};
		try
		{
			if (SwingUtilities.isEventDispatchThread())
				prompt.run();
			else
				SwingUtilities.invokeAndWait(prompt);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return answer[0];
	}
}
