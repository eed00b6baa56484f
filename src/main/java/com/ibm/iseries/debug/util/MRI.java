package com.ibm.iseries.debug.util;

import java.awt.ComponentOrientation;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * Texts and icons of the debugger, from the DebugMRI bundle of the default locale.
 */
public class MRI
{
	private static ResourceBundle s_bundle = null;

	public static synchronized void init()
	{
		if (s_bundle == null)
			s_bundle = ResourceBundle.getBundle("com.ibm.iseries.debug.util.DebugMRI");
	}

	/**
	 * A key that is missing is returned as it is, so the gap shows in the window.
	 */
	public static String get(String key)
	{
		init();
		try
		{
			return s_bundle.getString(key);
		}
		catch (MissingResourceException e)
		{
			return key;
		}
	}

	/**
	 * The kind tells the icon's use (0 panels and tabs, 2 windows and states); the image comes from
	 * the path alone. An image that is not found gives a blank 16x16 icon, never null.
	 */
	public static ImageIcon getIcon(int kind, String path)
	{
		URL url = MRI.class.getResource(path);
		if (url != null)
			return new ImageIcon(url);
		return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
	}

	public static boolean isLtoR()
	{
		return ComponentOrientation.getOrientation(Locale.getDefault()).isLeftToRight();
	}
}
