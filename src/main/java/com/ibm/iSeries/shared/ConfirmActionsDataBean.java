package com.ibm.iSeries.shared;

import com.ibm.as400.access.Trace;
import com.ibm.ccp.ICciContext;
import com.ibm.ui.framework.Capabilities;
import com.ibm.ui.framework.ColumnDescriptor;
import com.ibm.ui.framework.DataBean;
import com.ibm.ui.framework.IllegalUserDataException;
import com.ibm.ui.framework.ItemDescriptor;
import com.ibm.ui.framework.TaskActionEvent;
import com.ibm.ui.framework.TaskActionListener;
import com.ibm.ui.framework.TaskHelpViewer;
import com.ibm.ui.framework.UserTaskManager;

import java.text.MessageFormat;

/**
*Implementation of DataBean interface
*for Confirm Actions Panel.
*
*
**/

public class ConfirmActionsDataBean

implements DataBean, TaskActionListener

{
    protected static String getCopyright() { return "(C)Copyright IBM Corp. 2001, 2007"; }

// Instance variables.

// Toolbox fields from Panel 
    private String m_sTitle = "";
    private String m_sObjectListLabel = "";
    /**
     * Indexed [column][row]. Column 0 (NameColumn) holds the object names that save() and
     * toString() read.
     */
    private ItemDescriptor [][] m_idObjectList = new ItemDescriptor [0][0]; // Column, Row
    /**
     * Holds row indexes into the object list, not positions in a column array.
     */
    private int [] m_iObjectListSelection = new int[0];
    private String m_sMessage = "";
    private String m_sHelpPath = "";
    
    // Variables for JavaHelp
    private String m_sHelpID = ""; 
    private String m_sHelpSet = ""; 
    
    // Variables for Eclipse Help
    private String m_sHelpPlugin = ""; 
    private String m_sHelpTopic = ""; 

    private int  m_selectedObjectCount = 0;

    // UserTaskManager (Panel) associated with this panel
    private UserTaskManager m_utm = null;

    private ItemDescriptor [] m_idConfirmedObjects = new ItemDescriptor [0]; 

    private ColumnDescriptor m_objectNameColumn;
    private ColumnDescriptor [] m_columnHeadings; // Contains Heading information
    private ColumnDescriptor [] m_defaultColumnHeadings;

    private String m_sOkButtonText = null; 
    private String m_sCancelButtonText = null; 
    private String m_sHelpButtonText = null; 

    // Checkbox option 1
    private boolean m_bCheckboxOption1 = false;
    private String m_sCheckboxOption1Text = "";
    private String m_sCheckboxOption1Details = "";

    // The following fields are not modified by the panel, these are for the framework

    private ConfirmActions m_oConfirmActions = null; //Program instance creating these panels
    private ConfirmActionsSaveExit m_oSaveExitClass = null;

    // First time activation flag
    private boolean m_firstActivation = true;

    // Constants
    private final String EmptyString = "";
    private final int NameColumn = 0;

    /**
    Context used to load the Mri strings.
    **/
    private ICciContext m_oContext ;

    /**
    Mri String loader; for particular Mri resource bundle.
    **/
    private UjshMriLoader m_loader ;

/**
*Constructor for:  ConfirmActionsDataBean
**/
  protected  ConfirmActionsDataBean (ICciContext oContext)
  {
    // Save context for other code to be able to load the strings
    m_oContext = oContext;

    // Obtain Mri String loading utility; defined in UI Framework compatible way.
    m_loader = new UjshMriLoader( m_oContext, "com.ibm.iSeries.shared.ConfirmActionsDialog");

    // Not Linked column headings
    m_objectNameColumn = new ColumnDescriptor ("ObjectName", "", true, NameColumn);
    // The default list has a single name column, used until setObjectList supplies headings.
    m_objectNameColumn.setDefaultWidth(100);
    m_objectNameColumn.setAlignment(1);
    m_defaultColumnHeadings = new ColumnDescriptor [] {m_objectNameColumn};
    m_columnHeadings = m_defaultColumnHeadings;

  }

  //Get the UTM
  protected UserTaskManager getUtm() {
      return m_utm;
  }

  //Set the UTM
  protected void setUtm(UserTaskManager  utm) {
      m_utm=utm;
  }

  //Set the ConfirmActions (program instance)
  protected void setConfirmActions(ConfirmActions  confirmActions) {
      m_oConfirmActions=confirmActions;
  }

/**
* Get Title
*
*/
 protected  String getTitle() {
    return m_sTitle;
  }

/**
* Set Title
*
*@param  title  (String)
*/
  protected void setTitle( String title) {
    // Null is stored as an empty string. The help setters do the same, so the equals("") checks in
    // setHelpButton and actionPerformed never meet null.
    if (title == null) m_sTitle = EmptyString;
    else m_sTitle = title;
  }

/**
* Get Object List Label
*
*/
  public  String getObjectListLabel() {
    return m_sObjectListLabel;
  }

/**
* Set Object List Label
*
*@param  label  (String)
*/
  protected void setObjectListLabel( String label) {
    if (label == null) m_sObjectListLabel = EmptyString;
    else m_sObjectListLabel = label;
  }

/**
* Get number of objects selected
*
*/
  protected  int getSelectedObjectCount() {
    return m_selectedObjectCount;
  }

/**
* Set number of objects selected
*
*@param  selectedObjectCount  (int)
*/
  protected void setSelectedObjectCount(int selectedObjectCount) {
    m_selectedObjectCount = selectedObjectCount;
  }

/**
* Increment object count
*/
  protected void incrementSelectedObjectCount( ) {
    m_selectedObjectCount++;
  }

/**
*  Decrement object count
*/
  protected void decrementSelectedObjectCount( ) {
    m_selectedObjectCount--;
  }

/**
* Set the OK button on the UTM.
*
*/
  protected void setOkButton() {
      // Enables the button unconditionally. No shown code disables it.
      m_utm.setEnabled("OK_BUTTON",true);
  }

/**
* Set the HELP button on the UTM.
*
*/
  protected void setHelpButton() {
      final String tag = "ConfirmActionsDataBean.setHelpButton: ";

      // Only enable help if allowed
      if (     getHelpPath().equals("")                 
         && ( getHelpPlugin().equals("")|| getHelpTopic().equals("")) // Eclipse Help 
         && ( getHelpID().equals("")    || getHelpSet().equals("")  ) ) // JavaHelp
      {
        Trace.log(Trace.INFORMATION, tag + "Help not specified.  Help button disabled.");
        m_utm.setEnabled("HELP_BUTTON",false);
      }

  }

/**
* Get the current object list
*/
  protected ItemDescriptor [][]  getObjectList( ) {
    return m_idObjectList;
  }

/**
* Set Object List. 
* The ColumnDescriptor[] specifies column labels for columns. 
* If the column is to be a link, the widget pattern should contain "LINK".
* @see ColumnDescriptor
*
*@param columnHeadings  ColumnDescriptor [] - Column headings
*@param objectList      ItemDescriptor [][] - List of items. Array dimensions are [column, row]
*/
  protected void setObjectList( ColumnDescriptor [] columnHeadings, ItemDescriptor [][] objectList) {
    // Null or empty headings fall back to the single default name column. A null list becomes an
    // empty list, so later code never sees null.
    final String tag = "ConfirmActionsDataBean.setObjectList: ";

    //Save Column titles
    if ((columnHeadings == null) || (columnHeadings.length == 0)) {
       Trace.log(Trace.INFORMATION, tag +"Null object list headings specified.  Using default headings.");
       m_columnHeadings = m_defaultColumnHeadings;
    } else {
       m_columnHeadings = columnHeadings;
    }

    //Save details for each column
    if (objectList == null) {
       Trace.log(Trace.WARNING, tag +"Null object list specified.  Using default empty list.");
       m_idObjectList = new ItemDescriptor [0][0];
    } else {
       m_idObjectList = objectList;
    }

   //Reset Confirmed list
   m_idConfirmedObjects = new ItemDescriptor [0]; 

  }

/**
* Build Object List Selections
*/
  protected void buildObjectListSelections( ) {
    // Requires the object list to have at least one column. With the default [0][0] list, index 0
    // throws. The row count comes from column 0. Example: 3 rows give selection {0, 1, 2} and a
    // count of 3.
    m_iObjectListSelection = new int [m_idObjectList[0].length];
    setSelectedObjectCount(m_iObjectListSelection.length);
    
    //Set all selected
    for (int i=0; i <m_iObjectListSelection.length; i++) {
       m_iObjectListSelection[i] = i;
    }

  }

/**
* Reset the confirmed objects 
*/
  protected void resetConfirmedObjects( ) {
      m_idConfirmedObjects   = new ItemDescriptor [0]; 
  }

/** 
*Get the confirmed objects
*
*@return  Array of ItemDescriptors that have been confirmed
*/
  protected ItemDescriptor [] getConfirmedObjects( ) { 
     return m_idConfirmedObjects;
  } 

/**
* Gets the Message, which describes what is being confirmed.
*/
  public  String getMessage() {
    return m_sMessage;    
  }
/**
* Sets the Message, which describes what is being confirmed.
**/
  public void setMessage( String messageText)          {
    if (messageText == null) m_sMessage = EmptyString;
    else m_sMessage = messageText;
  }

/**
* Get Help Path
*
*/
  protected  String getHelpPath() {
    return m_sHelpPath;
  }

/**
* Set Help Path
*
*@param  helpPath  (String)
*/
  protected void setHelpPath( String helpPath) {
    if (helpPath == null) m_sHelpPath = EmptyString;
    else m_sHelpPath = helpPath;
  }

  /**
* Get Eclipse Help Plugin
*
*/
  protected  String getHelpPlugin() {
    return m_sHelpPlugin;
  }

  /**
* Get Eclipse Help Topic
*
*/
  protected  String getHelpTopic() {
    return m_sHelpTopic;
  }

  /**
* Set Eclipse Help
*
*  @param helpPlugin - Eclipse Help plugin GUID
*  @param helpTopic  - Eclipse HTML page to display.
*/
  protected void setEclipseHelp(String helpPlugin, String helpTopic ) {
    if (helpPlugin == null) m_sHelpPlugin = EmptyString;
    else m_sHelpPlugin = helpPlugin;
    if (helpTopic == null) m_sHelpTopic = EmptyString;
    else m_sHelpTopic = helpTopic;
  }

  /**
* Get HelpID
*
*/
  protected  String getHelpID() {
    return m_sHelpID;
  }
/**
* Set HelpID
*
*@param  helpID  (String)
*/
  protected void setHelpID( String helpID) {
    if (helpID == null) m_sHelpID = EmptyString;
    else m_sHelpID = helpID;
  }

  /**
* Get HelpSet
*
*/
  protected  String getHelpSet() {
    return m_sHelpSet;
  }
/**
* Set HelpSet
*
*@param  helpSet  (String)
*/
  protected void setHelpSet( String helpSet) {
    if (helpSet == null) m_sHelpSet = EmptyString;
    else m_sHelpSet = helpSet;
  }


  /**********************************     
    * getObjectListRowStructure 
    * 
    * This method gets an array which describes the structure of a row (the fields), within a list 
    * or table widget.  Each field is returned as an ColumnDescriptor, thus this method 
    * implictly describes how many columns there are within the list and the heading for 
    * the column.    The returned array corresponds 1-1 with the row array returned by 
    * getObjectListRowAt().  
    * 
    * @return An array of ColumnDescriptors describing the fields in a row
    * 
    */  
   public ColumnDescriptor [] getObjectListRowStructure()
   {
      // Returns a new array, so replacing an entry in it leaves m_columnHeadings unchanged. The
      // descriptors themselves are shared.
      ColumnDescriptor [] rdArray = new ColumnDescriptor[m_columnHeadings.length];

      for (int ii=0; ii<m_columnHeadings.length; ii++) {
         rdArray[ii]=m_columnHeadings[ii];
      }

      return rdArray;
   }

   /*********************
    * getObjectListRowStatus 
    * 
    * This method gets the status of the rows
    * columns, within a list or table widget.  No rows are added or deleted.
    * 
    * @return The status of rows, see DataBean interface for meaning of these values 
    */   
   public int getObjectListRowStatus()
   {
      return 3;
   }


   /*********************
    * getObjectListRowCount 
    * 
    * This method gets the number of rows in the list or table widget.   
    * For every row the getObjectListRowAt() method should return an valid array. 
    * 
    * @return The number of rows in the list/table or zero if there are not rows (never -1).  
    */   
   public int getObjectListRowCount()
   {
       int rowCount = 0;

       // Rows are counted from column 0 only. Every column array is expected to have that same
       // length.
       if ((m_idObjectList != null ) && (m_idObjectList.length > 0 )
          && (m_idObjectList[0] != null)) {
          rowCount= m_idObjectList[0].length;
       }

       return rowCount;
   }

   /**********************************     
    * getObjectListRowAt 
    * 
    * This method gets the row specified by the index.  The row is returned as an array of 
    * ItemDescriptor objects, one per column.  An empty array is returned if the index
    * is not below the row count.
    * 
    * @param rowNumber  Zero based row index 
    * @return(ItemDescriptor [])  An array of ItemDescriptors containing data for the row specified
    *                (empty if none).
    */  
   public  ItemDescriptor [] getObjectListRowAt(int rowNumber)
   {
       ItemDescriptor [] rowObjects = new ItemDescriptor [0];

       //Better be in range of 
       if (rowNumber < getObjectListRowCount()) {
          int columns = m_idObjectList.length;
          rowObjects = new ItemDescriptor [columns];

          for (int ii=0; ii<columns; ii++) {
             rowObjects[ii]= m_idObjectList[ii][rowNumber];
          }
       }

        return rowObjects;
    }

   /**********************************     
    * setObjectListRowAt
    * 
    * This method sets the row specified by the index. The provided array must be for the same format 
    * as returned by getObjectListRowStructure().
    * Since we are not allowing add/deletes, this function will ignore these request.
    * 
    * @param rowNumber Zero based row index
    * @param rowObjects An array of ItemDescriptor objects describing the row's field values.
    * 
    */    
   public void setObjectListRowAt(int rowNumber, ItemDescriptor [] rowObjects)
   {
      // We should only get called to update the row.  We could check the columns to verify nothing has changes, but this 
      // costs more than it saves
   }   

    /**
     * Set the selected rows of the object list and enable the OK button.
     * @param objectListSelection indexes of the selected rows
     */
    public void setObjectListSelection (int [] objectListSelection) 
    {
        final String tag = "ConfirmActionsDataBean.setObjectListSelection: ";
        
        //Save
        if ( objectListSelection != null) {
            m_iObjectListSelection = objectListSelection;
            // The count always equals the length of the new selection array, which is what save()
            // relies on.
            setSelectedObjectCount(m_iObjectListSelection.length);

            if (Trace.isTraceOn() && Trace.isTraceInformationOn()) {
             Trace.log(Trace.INFORMATION, tag + "Number of rows selected = " + getSelectedObjectCount());
            }

            //Make sure OK button is enabled
            setOkButton();
        }
    }

    /**
     * @return indexes of the selected rows
     */
    public int[] getObjectListSelection() 
    {
        return m_iObjectListSelection;
    }

/**
* Set value of Option 1 
*@param option (boolean)
*@exception IllegalUserDataException 
*/
  public void setCheckboxOption1 (boolean option) throws IllegalUserDataException
  {
    m_bCheckboxOption1 = option;
  }

/**
* Get value of Option 1
*@return boolean
*/
  public boolean isCheckboxOption1()
  {
    return m_bCheckboxOption1;
  }

/**
* Set Option 1 label
*@param label (String)
*/
  public void setCheckboxOption1Text (String label)
  {
    m_sCheckboxOption1Text = label;
  }

/**
* Get Option 1 label
*@return String
*/
  public String getCheckboxOption1Text ()
  {
    return m_sCheckboxOption1Text;
  }

/** 
* Set checkbox option1 details
*@param details (String) 
*@exception IllegalUserDataException 
*/
  public void setCheckboxOption1Details (String details) throws IllegalUserDataException
  {
    m_sCheckboxOption1Details = details;
  }

/** 
* Gets checkbox option1 details
*
*@return String
*/
  public String getCheckboxOption1Details()
  {
    return m_sCheckboxOption1Details;
  }

  /**
   * This returns the capabilities object which describes the read-only status
   * of the panel object.
   * 
   * @return null
   */  
  public Capabilities getCapabilities() {return null; }

  /**
   * This verifies that the data which has been modified on the panel is valid
   * 
   * @exception IllegalUserDataException
   * @see com.ibm.ui.framework.DataBean#verifyChanges()
   */
  public void verifyChanges() 
  {
    final String tag = "ConfirmActionsDataBean.verifyChanges: ";

    // The count is whatever the last setObjectListSelection, buildObjectListSelections or count
    // setter left.
    if (getSelectedObjectCount() > 0) {
      //No-op
    } else {
       //Must select at least one in order to complete 
       String okButton = m_sOkButtonText != null ? m_sOkButtonText:getMriString("CONFIRM_ACTIONS_UINEUTRAL.OK_BUTTON.TEXT");
       String cancelButton = m_sCancelButtonText != null ? m_sCancelButtonText: getMriString("CONFIRM_ACTIONS_UINEUTRAL.CANCEL_BUTTON.TEXT");
       // Cancel is the first parameter and OK the second. The two unused parameters are passed as
       // empty strings.
       String message = formatMessage("ERROR_NoObjectsSelected", cancelButton, okButton,"","");

       Trace.log(Trace.WARNING, tag + "IllegalUserDataException = " + message);
       throw new IllegalUserDataException(message);
    }

  }


    

    /*****
    * Format translated message from MRI with up to 4 parameters.
    * 
    * @param key      MRI key for string.
    * @param param0   First character string parameter.
    * @param param1   Second character string parameter.
    * @param param2   Third character string parameter.
    * @param param3   Fourth character string parameter.
    * @return Formted error message
    */
   protected final String formatMessage(String key, String param0, String param1, String param2, String param3)
   {
        final String tag="ConfirmActionsDataBean.formatMessage: ";

        // Load message string.
        String formattedString = getMriString(key);
   
        // Quotes in translated text are paired first. Unpaired, a quote such as the one in "can't"
        // would be dropped and the text after it left unformatted.
        formattedString = MessageFormat.format( pairUpSingleQuotes(formattedString), param0, param1, param2, param3);

        Trace.log(Trace.INFORMATION, tag + "Formated message: " + formattedString);
   
        return formattedString;
   }

   /*****
   * Change all single quotes to pairs for message
   * formatter.  MessageFormat has a unique feature that 
   * eats single quotes; except when they are used to 
   * escape an enclosing {} pair.  
   * 
   * A single quote already followed by a single quote, { or }
   * is copied unchanged together with the following character.
   * 
   * @param message - The input message
   * 
   * @return The output message with pairs of single quotes
   * 
   * @see java.text.MessageFormat
   */
  private static String pairUpSingleQuotes(final String message )
  {
      // Doubles every single quote so MessageFormat prints it literally, except a quote followed
      // by another quote, "{" or "}", which is copied as a pair with that character. Example:
      // "it's {0}" becomes "it''s {0}", and MessageFormat then prints "it's" followed by the first
      // parameter. A null or empty message is returned unchanged.
      final String tag="ConfirmActionsDataBean.pairUpSingleQuotes: ";
      String returnMessage;
      
      //Is there work to do 
      if ( (message == null) || (message.length() <= 0)) {
          returnMessage=message;
          
          Trace.log(Trace.ERROR,tag,new Exception("Input message is null or empty: " + message));
          
      }
      else {
          // Let's double up all single quotes.
          int beginPos=0;
          int scanPos=0;
          
          //Setup for scan
          scanPos= message.indexOf("'");
          beginPos=0;
          
          // Optimization: If no single quotes just use the same String.
          if (scanPos < 0) {
              returnMessage = message;
          } else { // We have some to double
              // The extra 5 is only an initial capacity hint, and the buffer grows as quotes are
              // doubled.
              StringBuffer outputMessage = new StringBuffer(message.length()+5);
              outputMessage.append(message.substring(beginPos,scanPos));
              // Each pass handles the quote at scanPos, then copies the plain text up to the next
              // quote, or the rest of the message when there is none. A negative indexOf result
              // ends the loop.
              while ((scanPos >= 0) && (scanPos < message.length())) {
                  //At end of message?
                  if (scanPos >= (message.length()-1)) {
                        outputMessage.append("''");
                        scanPos += 1;
                  } else { // Double unless followed by either {, }, or '
                      String peekSubstring = message.substring(scanPos+1, scanPos+2);
                      boolean peekSubstringFound = peekSubstring.equals("'") 
                                                  || peekSubstring.equals("{") 
                                                  || peekSubstring.equals("}");
                      if (!peekSubstringFound) {
                          outputMessage.append("''");
                          scanPos += 1;
                      } else {
                          // Copy pair of characters and bump one extra to move on past
                          outputMessage.append(message.substring(scanPos,scanPos+2));
                          // Skip both characters so the second one is not treated as a new quote.
                          // Otherwise "''" would become "''''".
                          scanPos+=2;
                      }
                  }

                  //Get substring to end of next paired-quotes (without doubling)
                  beginPos=scanPos;
                  scanPos=message.indexOf("'",beginPos);
                  if (scanPos >= 0) { //Found another occurrence 
                      outputMessage.append(message.substring(beginPos,scanPos));
                  } else { // No more single quotes, but need to add while rest of message
                      outputMessage.append(message.substring(beginPos));
                  }
              }
              Trace.log(Trace.INFORMATION, tag + "Input message: " + message + " -- Output message: " + outputMessage.toString());
              returnMessage = outputMessage.toString();
          }
      }
      return returnMessage;
  }

   /*****
    * Format translated message from MRI with up to 4 parameters.
    * 
    * @param key      MRI key for string.
    * @param param0   First numeric parameter.
    * @param param1   Second numeric parameter.
    * @param param2   Third numeric parameter.
    * @param param3   Fourth numeric parameter.
    * @return Formted error message
    */
   protected final String formatMessage(String key, int param0, int param1, int param2, int param3)
   {
        // The numbers are passed to MessageFormat as strings, so it does not apply locale number
        // formatting. For example, 1234 stays "1234" and never becomes "1,234".
        return formatMessage( key, Integer.toString(param0), Integer.toString(param1), Integer.toString(param2), Integer.toString(param3));
   }


  /************************************************************************
  *  Helper routine for retrieving an MRI message.
  * 
  * @param key MRI key for the text to be located.
  * @return The requested message text, or an error message if KEY not found.
  **************************************************************************/
  protected final String getMriString( String key ) 
  {
      final String tag = "ConfirmActions.getMriString: ";
      String mriString = null;
      
      // Check for null.
      if (key == null || key.equals("")) 
      {
          mriString = tag + "KEY NOT SPECIFIED";
          Trace.log(Trace.WARNING, mriString );
      }
      else 
      {
          // Reuse the loader created in the constructor.
          mriString = m_loader.getMriString(key);       
          
          if ( mriString == null ) {
              mriString = tag + "STRING NOT RETURNED FOR KEY: " + key; 
              Trace.log(Trace.WARNING, mriString );
          } 
          
      }
      
      return mriString;
  }

/**
*Saves the DataBean if it is a modifiable DataBean 
*/
  public void save()                    
  {
      //Generate list of confirmed objects based on the selected rows
      m_idConfirmedObjects   = new ItemDescriptor [getSelectedObjectCount()];
      // Every selected row index must be below the row count. The selected count must not exceed
      // the selection array length, or this loop throws. Only column 0, the name column, is kept
      // for each confirmed row.
      for (int i=0; i < getSelectedObjectCount(); i++) {
         m_idConfirmedObjects[i] = m_idObjectList[0][m_iObjectListSelection[i]];
      }

      // The confirmed list is built before the exit runs, so the exit can read it through
      // getConfirmedObjects().
      if (m_oSaveExitClass != null) {
           m_oSaveExitClass.confirmActionsSaveExit(m_oConfirmActions, m_utm);
      }
  }

/**
*Loads the DataBean
*/
  public void load()                    
  {

  }

/**
* Set Save Exit, a class implementing ConfirmActionsSaveExit interface
*
*/
  protected void setSaveExit(ConfirmActionsSaveExit saveExitClass) 
  {
      m_oSaveExitClass = saveExitClass;
  }



/*--------------------------------------------------------------------------*/

/**
* ToString (for debug)
*
*@return String 
*/
 public String toString() {

    String s = "ConfirmActionsDataBean: "; 
    s =s + "\nTitle='" + m_sTitle + "'"; 
    s =s + "\nList Label='" + m_sObjectListLabel + "'"; 
    // Reads column 0 for each row, so it expects at least one column whenever the row count is
    // positive.
    if (getObjectListRowCount() <= 0) s =s + "\nObject list is empty"; 
    for (int i=0; i < getObjectListRowCount(); i++) {
      s = s + "\nObject[" + i + "]: " + " Name='" + m_idObjectList[0][i].getName() + "'" +
          " Title='" + m_idObjectList[0][i].getTitle() + "'" +
          " Icon='" + m_idObjectList[0][i].getImageSrc() + "'" 
          ;
    }
    s =s + "\nMessage = '" + m_sMessage + "'"; 
    if (!m_sHelpPath.equals("") ) {
       s =s + "\nHelp Path='" + m_sHelpPath + "'"; 
    } else if (!m_sHelpPlugin.equals("")  ) {
       s =s + "\nHelpPlugin / HelpTopic ='" + m_sHelpPlugin + "' / '" + m_sHelpTopic  + "'"; 
    } else {
       s =s + "\nHelpSet / HelpID = '" + m_sHelpSet + "' / '" + m_sHelpID  + "'"; 
    }

    if (m_oSaveExitClass != null) s =s + "; Save exit class = '" + m_oSaveExitClass.toString(); 

    return s;
 }

/**
* Action performed.
* @param te the action event from the button
*/
    public synchronized void actionPerformed(TaskActionEvent te) 
    {
        final String tag = "ConfirmActionsDataBean.actionPerformed: ";
      
        try {
           final UserTaskManager utm = (UserTaskManager)te.getSource();

           if (te.getActionCommand().equalsIgnoreCase("Activated")) {
              // "Activated" can arrive more than once, so the buttons are configured only on the
              // first activation.
              if (m_firstActivation) {
                  m_firstActivation = false;
                  setButtonAttributes();
              } 

           } else if (te.getActionCommand().equalsIgnoreCase("HELP_BUTTON")) { 
              //Display the help requested.
              try {
                 TaskHelpViewer thv = new TaskHelpViewer();

                 // Precedence is Eclipse help (plugin and topic both set), then JavaHelp (ID and
                 // help set both set), then the plain help path. The help path may be empty.
                 if (!m_sHelpPlugin.equals("") && !m_sHelpTopic.equals("")) {
                    //Display help topic via Eclipse Help plugin and HTML topic.
                    Trace.log(Trace.INFORMATION, tag + "Displaying Help with Eclipse Help Plugin--Topic: \n   " 
                                 + m_sHelpPlugin 
                                 + "--" 
                                 + m_sHelpTopic 
                                 );
                    thv.displayEclipse(utm, m_sHelpPlugin, m_sHelpTopic);
                 } else if (!m_sHelpID.equals("") && !m_sHelpSet.equals("")) {
                    //Display help topic via JavaHelp Set and Topic ID.
                    Trace.log(Trace.INFORMATION, tag + "Displaying Help with JavaHelp HelpID/HelpSet: " + m_sHelpID + "/" + m_sHelpSet);
                    thv.displayInformation(utm, m_sHelpID, m_sHelpSet);
                 } else { 
                    //Just display the pre-formatted help test
                    Trace.log(Trace.INFORMATION, tag + "Displaying help text: " + m_sHelpPath);
                    thv.displayInformation(utm, m_sHelpPath);
                 }
              }
              catch (RuntimeException exc) {
                 Trace.log(Trace.ERROR, tag + "ERROR: Exception thrown by TaskHelpViewer: ",exc);
              }
           } else if (te.getActionCommand().equalsIgnoreCase("COMPLETE")
                 || te.getActionCommand().equalsIgnoreCase("CANCEL")) 
           {
              // The panel is disposed before the waiting thread is released, so that thread
              // resumes only after the panel is closed.
              utm.dispose();

              notify();
           } else {           
             Trace.log(Trace.WARNING, tag + "Unknown event recieved: " + te );
           }

        }
        catch (Exception e) {
            //Catch any runtime exceptions here  
            Trace.log(Trace.ERROR, tag + "ERROR: Unexpected exception." , e );
        }

    }

/**
*  Set Button attributes. 
*/
  protected void setButtonAttributes()
  {
     setOkButton();
     setHelpButton();

  }

/**
* Get Ok button text
*/
  protected String getOkButtonText()
  {
    return m_sOkButtonText;
  }

/**
* Set Ok button text
* @param text string
*/
  protected void setOkButtonText( String text )
  {
    m_sOkButtonText = text;
  }

/**
* Get Cancel button text
*/
  protected String getCancelButtonText()
  {
    return m_sCancelButtonText;
  }

/**
* Set Cancel button text
* @param text string
*/
  protected void setCancelButtonText( String text )
  {
    m_sCancelButtonText = text;
  }

/**
* Get Help button text
*/
  protected String getHelpButtonText()
  {
    return m_sHelpButtonText;
  }

/**
* Set Help button text
* @param text string
*/
  protected void setHelpButtonText( String text )
  {
    m_sHelpButtonText = text;
  }

 /* 
 *  Wait for the panel to close
 */
 protected synchronized void waitForPanelToClose()
 {
    final String tag= "ConfirmActionsDataBean.waitForPanelToClose: ";
    // Waits only while the panel is invoked. Otherwise no COMPLETE or CANCEL event would arrive to
    // call notify(), and the wait would never end.
    if ((m_utm!=null) && m_utm.isInvoked()) {
       //Wait for notify from panel completion or cancel
       try {
          // Returns once the panel is no longer invoked; a wake-up before that waits again. An
          // interruption is logged, and the caller then continues as if the panel had closed.
          while (m_utm.isInvoked())
             wait();
       } catch (InterruptedException e) {
          Trace.log(Trace.ERROR, tag + "wait interrupted.  Processing continues." , e );
       }
    }
 }

}
/* end of ConfirmActionsDataBean */
