/*
 * Supplies, through ListResourceBundle, the texts and layout of the UI neutral confirm panel and
 * the error messages of ConfirmActions. Keys that start with "@" hold attribute lists written as
 * NAME:VALUE; pairs separated by semicolons. Keys without it hold displayed texts. The panel is
 * one column of six rows: the caption at row 0, the list at 1, the message at 2, the check box at
 * 3, its details at 4 and the button group at 5. The group is itself one row of three columns
 * holding OK, Cancel and Help.
 */
package com.ibm.iSeries.shared;

import java.util.ListResourceBundle;

/**
 * English texts and layout attributes of the UI neutral confirm panel, the base bundle of
 * ConfirmActionsDialog_it. Message texts are MessageFormat patterns filled by position.
 */
public class ConfirmActionsDialog extends ListResourceBundle {
  /**
   * Returns the static array itself, not a copy; ListResourceBundle builds its key lookup from it.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * CELL values read column,row, as the three buttons at 0,0, 1,0 and 2,0 inside the group's
   * COLUMNS:3 show. TABORDER runs OK 0, Cancel 1, Help 2, list 3, message 4. In
   * ERROR_ColumnDataMismatch, arguments 0 and 2 are columns and 1 and 3 are their item counts, for
   * example 0, 3, 1, 2.
   */
  static final Object[][] contents = {
		{"@@GenerateBeans", "0"},
		{"@@Package", "com.ibm.iSeries.shared"},
		{"@CONFIRM_ACTIONS_UINEUTRAL", "ROWS:6;PERSISTBOUNDS:FALSE;SCROLL:FALSE;COLUMNS:1;"},
		{"@CONFIRM_ACTIONS_UINEUTRAL.CANCEL_BUTTON", "CONSOLE-CONTRIBUTION:TRUE;CELL:1,0;HELPGEN:FALSE;TABORDER:1;"},
		{"@CONFIRM_ACTIONS_UINEUTRAL.CheckboxOption1", "CELL:0,3;"},
		{"@CONFIRM_ACTIONS_UINEUTRAL.CheckboxOption1Details", "INSETLEFT:15;FILL:BOTH;CELL:0,4;COLSPAN:0;HELPGEN:FALSE;CONTROL-TYPE:LABEL;OPTIMUM-LENGTH:40;"},
		{"@CONFIRM_ACTIONS_UINEUTRAL.HELP_BUTTON", "CONSOLE-CONTRIBUTION:TRUE;CELL:2,0;HELPGEN:FALSE;TABORDER:2;"},
		{"@CONFIRM_ACTIONS_UINEUTRAL.Message", "FILL:BOTH;CELL:0,2;COLSPAN:0;HELPGEN:FALSE;CONTROL-TYPE:LABEL;OPTIMUM-LENGTH:40;TABORDER:4;"},
		{"@CONFIRM_ACTIONS_UINEUTRAL.ObjectList", "FILL:BOTH;OPTIMUM-SIZE:10;PERSISTBOUNDS:FALSE;LARGE-DATASET:TRUE;CELL:0,1;TABORDER:3;"},
		{"@CONFIRM_ACTIONS_UINEUTRAL.ObjectList.CAPTION", "FILL:HORIZONTAL;CELL:0,0;"},
		{"@CONFIRM_ACTIONS_UINEUTRAL.OK_BUTTON", "CONSOLE-CONTRIBUTION:TRUE;CELL:0,0;HELPGEN:FALSE;TABORDER:0;"},
		{"@CONFIRM_ACTIONS_UINEUTRAL.OkCancelHelpButtons_Group", "ANCHOR:SOUTHEAST;ROWS:1;FILL:NONE;CELL:0,5;COLSPAN:0;HELPGEN:FALSE;COLUMNS:3;"},
		{"CONFIRM_ACTIONS_UINEUTRAL.CANCEL_BUTTON.TEXT", "Cancel"},
		{"CONFIRM_ACTIONS_UINEUTRAL.HELP_BUTTON.TEXT", "Help"},
		{"CONFIRM_ACTIONS_UINEUTRAL.IMAGE", "com/ibm/as400/opnav/16opnav.gif"},
		{"CONFIRM_ACTIONS_UINEUTRAL.ObjectList.TEXT", "Objects to process:"},
		{"CONFIRM_ACTIONS_UINEUTRAL.OK_BUTTON.TEXT", "OK"},
		{"CONFIRM_ACTIONS_UINEUTRAL.TEXT", "Confirm Actions"},
		{"ERROR_AuimlOperationNotSupported", "This method is possible only when com.ibm.as400.ui.framework.java.ItemDescriptor objects are specified on the ConfirmActions constructor."},
		{"ERROR_ColumnDataMismatch", "Column {0} has {1} items and column {2} has {3} items.  Each column must have the same number of items."},
		{"ERROR_HeadingAndColumnMismatch", "{0} headings and {1} columns specified.  The number of headings must match the number of columns."},
		{"ERROR_InvalidButtonID", "Button identifier {0} is not valid."},
		{"ERROR_InvalidButtonText", "A null or empty string is not allowed for the button text."},
		{"ERROR_InvalidCheckboxOptionText", "A null or empty string is not allowed for the check box title text."},
		{"ERROR_NoObjectsSelected", "No list items are selected.  Press the {0} button to close the panel, or first select list items and then press the {1} button."},
		{"ERROR_PdmlOperationNotSupported", "This method is possible only when com.ibm.ui.framework.ItemDescriptor objects are specified on the ConfirmActions constructor."},
  };
}
