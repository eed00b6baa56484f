package com.ibm.iseries.debug.util;

import javax.swing.JFrame;

/**
 * A frame that holds a panel outside its window's tabbed pane. No panel of this build is cloned into
 * one (TabPanel.canClone is false).
 */
public class DebugPanelFrame extends JFrame
{
}
