/*
 * Supplies Italian text and layout properties for a confirm-actions dialog as a
 * java.util.ListResourceBundle. The standard ResourceBundle lookup finds it for an Italian locale
 * through the _it suffix on the base name ConfirmActionsDialog. The single static table holds
 * three kinds of entries: keys starting with "@" whose values are semicolon-separated NAME:VALUE
 * layout properties, plain keys with display text for the dialog and its buttons, and ERROR_ keys
 * with message patterns. ResourceBundle calls getContents to build its key lookup, so every key
 * must be a String and appear only once.
 */
package com.ibm.iSeries.shared;

import java.util.ListResourceBundle;

public class ConfirmActionsDialog_it extends ListResourceBundle {
  /**
   * Returns the shared static array itself rather than a copy, so a caller that edits it alters
   * the table for every bundle later built from it.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * The layout cells fit together as a grid: ObjectList, Message, CheckboxOption1, its details and
   * the button group sit at CELL 0,1 through 0,5 of the six-row, one-column dialog. Inside the
   * three-column button group, OK, Cancel and Help take cells 0,0, 1,0 and 2,0, matching their
   * TABORDER values 0, 1 and 2. Error patterns use {n} placeholders, and the doubled apostrophe in
   * dell''elenco is what java.text.MessageFormat turns into a single quote, so it must stay
   * doubled if the text is edited.
   */
  static final Object[][] contents = {
		  {"@@GenerateBeans", "0"},

		  /** @@Package */
		  {"@@Package", "com.ibm.iSeries.shared",},

		  /** @CONFIRM_ACTIONS_UINEUTRAL */
		  {"@CONFIRM_ACTIONS_UINEUTRAL", "ROWS:6;PERSISTBOUNDS:FALSE;SCROLL:FALSE;COLUMNS:1;",},

		  /** @CONFIRM_ACTIONS_UINEUTRAL.CANCEL_BUTTON */
		  {"@CONFIRM_ACTIONS_UINEUTRAL.CANCEL_BUTTON", "CONSOLE-CONTRIBUTION:TRUE;CELL:1,0;HELPGEN:FALSE;TABORDER:1;",},

		  /** @CONFIRM_ACTIONS_UINEUTRAL.CheckboxOption1 */
		  {"@CONFIRM_ACTIONS_UINEUTRAL.CheckboxOption1", "CELL:0,3;",},

		  /** @CONFIRM_ACTIONS_UINEUTRAL.CheckboxOption1Details */
		  {"@CONFIRM_ACTIONS_UINEUTRAL.CheckboxOption1Details", "INSETLEFT:15;FILL:BOTH;CELL:0,4;COLSPAN:0;HELPGEN:FALSE;CONTROL-TYPE:LABEL;OPTIMUM-LENGTH:40;",},

		  /** @CONFIRM_ACTIONS_UINEUTRAL.HELP_BUTTON */
		  {"@CONFIRM_ACTIONS_UINEUTRAL.HELP_BUTTON", "CONSOLE-CONTRIBUTION:TRUE;CELL:2,0;HELPGEN:FALSE;TABORDER:2;",},

		  /** @CONFIRM_ACTIONS_UINEUTRAL.Message */
		  {"@CONFIRM_ACTIONS_UINEUTRAL.Message", "FILL:BOTH;CELL:0,2;COLSPAN:0;HELPGEN:FALSE;CONTROL-TYPE:LABEL;OPTIMUM-LENGTH:40;TABORDER:4;",},

		  /** @CONFIRM_ACTIONS_UINEUTRAL.ObjectList */
		  {"@CONFIRM_ACTIONS_UINEUTRAL.ObjectList", "FILL:BOTH;OPTIMUM-SIZE:10;PERSISTBOUNDS:FALSE;LARGE-DATASET:TRUE;CELL:0,1;TABORDER:3;",},

		  /** @CONFIRM_ACTIONS_UINEUTRAL.ObjectList.CAPTION */
		  {"@CONFIRM_ACTIONS_UINEUTRAL.ObjectList.CAPTION", "FILL:HORIZONTAL;CELL:0,0;",},

		  /** @CONFIRM_ACTIONS_UINEUTRAL.OK_BUTTON */
		  {"@CONFIRM_ACTIONS_UINEUTRAL.OK_BUTTON", "CONSOLE-CONTRIBUTION:TRUE;CELL:0,0;HELPGEN:FALSE;TABORDER:0;",},

		  /** @CONFIRM_ACTIONS_UINEUTRAL.OkCancelHelpButtons_Group */
		  {"@CONFIRM_ACTIONS_UINEUTRAL.OkCancelHelpButtons_Group", "ANCHOR:SOUTHEAST;ROWS:1;FILL:NONE;CELL:0,5;COLSPAN:0;HELPGEN:FALSE;COLUMNS:3;",},

		  //Bean Info text resources
		  {"CONFIRM_ACTIONS_UINEUTRAL.CANCEL_BUTTON.TEXT", "Annulla",},
		  {"CONFIRM_ACTIONS_UINEUTRAL.HELP_BUTTON.TEXT", "?",},
		  {"CONFIRM_ACTIONS_UINEUTRAL.IMAGE", "com/ibm/as400/opnav/16opnav.gif",},
		  {"CONFIRM_ACTIONS_UINEUTRAL.ObjectList.TEXT", "Oggetti da elaborare:",},
		  {"CONFIRM_ACTIONS_UINEUTRAL.OK_BUTTON.TEXT", "OK",},
		  {"CONFIRM_ACTIONS_UINEUTRAL.TEXT", "Conferma azioni",},

		  // Error messages
		  
		  {"ERROR_AuimlOperationNotSupported",     "Questo metodo \u00e8 possibile solo quando gli oggetti com.ibm.as400.ui.framework.java.ItemDescriptor vengono specificati sul costruttore ConfirmActions."},
		  {"ERROR_ColumnDataMismatch",             "La colonna {0} dispone di {1} voci e la colonna {2} dispone di {3} voci.  Per ciascuna colonna \u00e8 necessario specificare lo stesso numero di voci."},
		  {"ERROR_HeadingAndColumnMismatch",       "{0} intestazioni e {1} colonne specificate.  Il numero di intestazioni deve corrispondere al numero di colonne."},
		  {"ERROR_InvalidButtonID",                "Identificativo del pulsante {0} non valido."},
		  {"ERROR_InvalidButtonText",              "Una stringa nulla o vuota non \u00e8 consentita per il testo del pulsante."},
		  {"ERROR_InvalidCheckboxOptionText",      "Una stringa nulla o vuota non \u00e8 consentita per il testo del titolo della casella di spunta."},
		  {"ERROR_NoObjectsSelected",              "Nessun elemento elenco selezionato.  Premere il pulsante {0} per chiudere il pannello o selezionare innanzitutto gli elementi dell''elenco, quindi premere il pulsante {1}."},
		  {"ERROR_PdmlOperationNotSupported",      "Questo metodo \u00e8 possibile solo quando gli oggetti com.ibm.ui.framework.ItemDescriptor sono specificati sul costruttore ConfirmActions."},
		  
  };
}
