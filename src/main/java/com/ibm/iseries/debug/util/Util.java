package com.ibm.iseries.debug.util;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.util.Locale;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

/**
 * Helpers shared by the debugger windows.
 */
public class Util
{
	/**
	 * Number of open top-level windows of the program; the last one to close ends it.
	 */
	private static int s_appCount = 0;

	public static synchronized void registerApp()
	{
		s_appCount++;
	}

	public static synchronized void deregisterApp()
	{
		if (s_appCount > 0)
			s_appCount--;
	}

	public static synchronized int getAppCount()
	{
		return s_appCount;
	}

	/**
	 * Lays the component and its children out in the direction of the default locale.
	 */
	public static void setOrientation(Component comp)
	{
		comp.applyComponentOrientation(ComponentOrientation.getOrientation(Locale.getDefault()));
	}

	/**
	 * "mYSYS" becomes "Mysys": system and user names are shown and compared in this form.
	 */
	public static String firstUpper(String text)
	{
		if (text == null || text.length() == 0)
			return text;
		return text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase();
	}

	public static void setAccessible(JComponent comp, String name)
	{
		comp.getAccessibleContext().setAccessibleName(name);
	}

	/**
	 * The label names the component for assistive technologies.
	 */
	public static void setAccessible(JComponent comp, JLabel label)
	{
		label.setLabelFor(comp);
		comp.getAccessibleContext().setAccessibleName(label.getText());
	}

	public static JLabel getAccessibleLabel(String text)
	{
		JLabel label = new JLabel(text);
		label.getAccessibleContext().setAccessibleName(text);
		return label;
	}

	/**
	 * Returns 0 when the user answers yes.
	 */
	public static int confirm(JFrame frame, String title, String msg)
	{
		return JOptionPane.showConfirmDialog(frame, msg, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
	}

	public static void errorMessage(JFrame frame, String title, String msg)
	{
		JOptionPane.showMessageDialog(frame, msg, title, JOptionPane.ERROR_MESSAGE);
	}

	public static void warnMessage(JFrame frame, String title, String msg)
	{
		JOptionPane.showMessageDialog(frame, msg, title, JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * Creates an object of the named class with its no-argument constructor; null when it cannot.
	 */
	public static Object loadObject(String className)
	{
		try
		{
			return Class.forName(className).getDeclaredConstructor().newInstance();
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			return null;
		}
	}
}
