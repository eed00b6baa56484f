/*
 * Holds Italian strings for a confirm-actions panel as a ListResourceBundle under the base name
 * ConfirmActionsPanel. The same set of entries is repeated for the CONFIRM_ACTIONS and
 * CONFIRM_ACTIONS_LONG forms: button labels, an icon path, list column and message texts, and
 * "@"-prefixed or EditorBounds entries holding comma-separated numbers.
 */
package com.ibm.iSeries.shared;

import java.util.ListResourceBundle;

public class ConfirmActionsPanel_it extends ListResourceBundle {
  /**
   * Hands back the static table directly, so any change to it is seen by every user of the array.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each key appears only once; a key that is looked up but absent here falls through to the
   * parent bundle in the standard ResourceBundle chain.
   */
  static final Object[][] contents = {
           {"@FileEditorBounds", "67,83,355,252",},
           {"@GenerateHelp", "1",},
           {"@StringEditorBounds", "7,354,454,400",},
           {"CONFIRM_ACTIONS", "",},
           {"CONFIRM_ACTIONS_LONG", "",},
           {"CONFIRM_ACTIONS_LONG.CANCEL_BUTTON", "Annulla",},
           {"CONFIRM_ACTIONS_LONG.EditorBounds", "339,26,741,574",},
           {"CONFIRM_ACTIONS_LONG.EditorOptions", "1,0",},
           {"CONFIRM_ACTIONS_LONG.HELP_BUTTON", "?",},
           {"CONFIRM_ACTIONS_LONG.Icon", "com/ibm/as400/opnav/16opnav.gif",},
           {"CONFIRM_ACTIONS_LONG.Message", "",},
           {"CONFIRM_ACTIONS_LONG.ObjectList.COLUMN1", "",},
           {"CONFIRM_ACTIONS_LONG.ObjectList.COLUMN2", "",},
           {"CONFIRM_ACTIONS_LONG.ObjectList.EditorBounds", "12,310,453,100",},
           {"CONFIRM_ACTIONS_LONG.ObjectListLabel", "",},
           {"CONFIRM_ACTIONS_LONG.OK_BUTTON", "OK",},
           {"CONFIRM_ACTIONS.CANCEL_BUTTON", "Annulla",},
           {"CONFIRM_ACTIONS.EditorBounds", "531,9,740,492",},
           {"CONFIRM_ACTIONS.EditorOptions", "1,0",},
           {"CONFIRM_ACTIONS.HELP_BUTTON", "?",},
           {"CONFIRM_ACTIONS.Icon", "com/ibm/as400/opnav/16opnav.gif",},
           {"CONFIRM_ACTIONS.Message", "",},
           {"CONFIRM_ACTIONS.ObjectList.COLUMN1", "",},
           {"CONFIRM_ACTIONS.ObjectList.COLUMN2", "",},
           {"CONFIRM_ACTIONS.ObjectList.EditorBounds", "13,209,454,99",},
           {"CONFIRM_ACTIONS.ObjectListLabel", "",},
           {"CONFIRM_ACTIONS.OK_BUTTON", "OK",},
           {"LABEL_ObjectList", "Oggetti da elaborare:",},
           {"TITLE_ConfirmActions", "Conferma azioni",},
  };
  
}
