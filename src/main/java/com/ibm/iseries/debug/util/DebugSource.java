package com.ibm.iseries.debug.util;

import com.ibm.iseries.debug.event.SourceViewEvent;

/**
 * A view of a program's source lines. The active line is the marked one: the place the program
 * stopped, or a line the user went to.
 */
public interface DebugSource
{
	public String getViewId();

	public void cleanUp();

	public void lookAndFeelModifications();

	public void setSourceCode(SourceViewEvent event);

	public void setActiveLineNum(int lineNum);

	public void resetActiveLineNum();

	/**
	 * Scrolls to the line when it holds the text; with select it also becomes the active line.
	 */
	public boolean findTextInLine(String text, int lineNum, boolean caseSensitive, boolean select);

	/**
	 * Scrolls the line into view and makes it the active line.
	 */
	public void scrollToLineNum(int lineNum);

	/**
	 * Scrolls the line into view; with select it also becomes the active line.
	 */
	public void scrollToLineNum(int lineNum, boolean select);

	public boolean containsLineNum(int lineNum);

	public void settingsChanged(int type);
}
