package com.ibm.as400.access;

/**
 * Stand-in for the host toolbox's trace facility: writes the messages of the categories that the
 * system property com.ibm.as400.access.Trace.category turns on (a comma list of warning,
 * information, diagnostic, error, or all) to System.err.
 */
public class Trace
{
	public static final int DIAGNOSTIC = 1;
	public static final int INFORMATION = 2;
	public static final int WARNING = 4;
	public static final int ERROR = 8;

	private static final String PROPERTY = "com.ibm.as400.access.Trace.category";

	private static boolean isOn(int category)
	{
		String value = System.getProperty(PROPERTY, "").toLowerCase();
		if (value.indexOf("all") >= 0)
			return true;
		switch (category)
		{
		case DIAGNOSTIC:
			return value.indexOf("diagnostic") >= 0;
		case INFORMATION:
			return value.indexOf("information") >= 0;
		case WARNING:
			return value.indexOf("warning") >= 0;
		case ERROR:
			return value.indexOf("error") >= 0;
		default:
			return false;
		}
	}

	public static boolean isTraceOn()
	{
		return System.getProperty(PROPERTY, "").length() > 0;
	}

	public static boolean isTraceInformationOn()
	{
		return isOn(INFORMATION);
	}

	public static boolean isTraceDiagnosticOn()
	{
		return isOn(DIAGNOSTIC);
	}

	public static void log(int category, String message)
	{
		if (isOn(category))
			System.err.println(message);
	}

	public static void log(int category, String message, Throwable t)
	{
		if (isOn(category))
		{
			System.err.println(message);
			t.printStackTrace();
		}
	}
}
