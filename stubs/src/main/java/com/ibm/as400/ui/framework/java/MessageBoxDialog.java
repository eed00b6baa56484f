package com.ibm.as400.ui.framework.java;

import java.util.Vector;

/**
 * Stand-in for the panel framework's message box; only its text wrapping is used here.
 */
public class MessageBoxDialog
{
	/**
	 * The text broken into lines of at most width characters at spaces; a word longer than the
	 * width stands on a line of its own.
	 */
	public static Vector<String> splitString(String text, int width)
	{
		Vector<String> lines = new Vector<String>();
		StringBuffer line = new StringBuffer();
		String[] words = text.trim().split("\\s+");
		for (int i = 0; i < words.length; i++)
		{
			if (words[i].length() == 0)
				continue;
			if (line.length() > 0 && line.length() + 1 + words[i].length() > width)
			{
				lines.addElement(line.toString());
				line.setLength(0);
			}
			if (line.length() > 0)
				line.append(' ');
			line.append(words[i]);
		}
		if (line.length() > 0)
			lines.addElement(line.toString());
		return lines;
	}
}
