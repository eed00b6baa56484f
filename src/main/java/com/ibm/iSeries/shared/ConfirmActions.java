package com.ibm.iSeries.shared;

import com.ibm.as400.ui.framework.java.DataBean;
import com.ibm.as400.ui.framework.java.DisplayManagerException;
import com.ibm.as400.ui.framework.java.DynamicPanelManager;
import com.ibm.as400.ui.framework.java.ItemDescriptor;
import com.ibm.as400.ui.framework.java.MessageBoxDialog;
import com.ibm.as400.ui.framework.java.WindowManager;
import com.ibm.aui.UserContext;
import com.ibm.ccp.ICciContext;
import com.ibm.ccp.context.ICoUserContext;
import com.ibm.ui.framework.ColumnDescriptor;
import com.ibm.ui.framework.TaskManagerException;
import com.ibm.ui.framework.UserTaskManager;

import java.awt.Frame;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
* This class provides a means for allowing the user to confirm the actions they are about to perform against a
* list of objects.
* It displays the action that has been chosen, and lists all of the objects on which that action is to be performed.
* The user can select the objects or parts of the objects on which they wish to perform the action.
* <p>The objects can be specified as a single list or as a table with multiple columns and column headings,
* via the {@link com.ibm.ui.framework.ItemDescriptor} and {@link ColumnDescriptor} classes.
* <p>An icon can be specified to indicate the action being taken.
* <p>A message or a longer description of the action to be performed can also be specified.
* <p>An optional check box can be included, and its text specified, for more specialized actions.
* <p>The button labels "Ok", "Cancel", and "Help" can be further customized.
**/
public class ConfirmActions
{

    protected  static String getCopyright() {  //$NON-NLS-1$
      return "(C)Copyright Example Corp. 2001, 2007";
    } //$NON-NLS-1$
    
	final private static String PanelResourceBundle       = "com.ibm.iSeries.shared.ConfirmActionsPanel";
	final private static String DialogResourceBundle      = "com.ibm.iSeries.shared.ConfirmActionsDialog";
	/**
	 * The short and long group names are used only for PDML panels. UINeutralConfirmPanel is used
	 * only by the UI neutral confirm.
	 */
	final private static String ShortPdmlConfirmPanel     = "CONFIRM_ACTIONS"; // PM group for short confirm panel 
	final private static String LongPdmlConfirmPanel      = "CONFIRM_ACTIONS_LONG"; // PM group for long confirm panel
	final private static String UINeutralConfirmPanel     = "CONFIRM_ACTIONS_UINEUTRAL"; // PM group for confirm panel
    /**
     * Used with LineLengthForEstimating by pickPanelVersion. Messages estimated at more than this
     * many lines get the long panel.
     */
    final private        int    MinMessageLines           = 4;
    final private        int    LineLengthForEstimating   = 30;               // Line length used to estimate message lines.
    final private static String EmptyString                 = "";

	/**
	 * These values match the numbers documented on setButtonText and are the only ids it accepts.
	 */
	public  final static int OkButtonID                     = 1;
	public  final static int CancelButtonID                 = 2;
	public  final static int HelpButtonID                   = 3;

	private ConfirmActionsDataBean     m_oConfirmBean       = null;
	private ConfirmActionsPdmlDataBean m_oPdmlConfirmBean   = null;
	/**
	 * Each PDML constructor sets at most one of these two owners. Both stay null for UI neutral
	 * instances.
	 */
	private Frame                      m_oPdmlOwningFrame;
	private WindowManager              m_oPdmlOwningWindow;
	private String                     m_sIconName          = null;
	private String                     m_sTitle             = "";
	/**
	 * Reassigned on each PDML confirm. The selection listener reads it when a row is selected.
	 */
	private JTable                     m_table;                             // Object list table of the PDML panel
	private ICciContext                m_oContext;
    
	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class using 
	 * a pdml panel
	 *
	 * @param title               The title of the panel
	 * @param message             The message that appears in the panel
	 * @param objects             An array of objects (ItemDescriptor).
	 * @param parentFrame         Optional Frame for relative positioning when calling confirm(). Use null when not needed.
	 */
	public ConfirmActions(String title, 
						  ItemDescriptor[] objects,
						  String message,
						  Frame parentFrame)
	{
		// PDML constructors never take a CCI context, so they always pass null here.
		initCommonData(null, title, null, message, null, null, null, null, null);
		initPdmlData(objects, parentFrame, null);
	}

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class 
	 * using a pdml panel
	 *
	 * @param title               The title of the panel
	 * @param objectListLabel     The message on top of the list of object names.
	 * @param objects             An array of objects (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 * @param helpPath            The helppath for the help associated with this panel, so it can be displayed
	 * @param parentFrame         Optional Frame for relative positioning when calling confirm(). Use null when not needed.
	 */
	public ConfirmActions(String title, 
						  String objectListLabel,
						  ItemDescriptor[] objects,
						  String message,
                          String helpPath,
						  Frame parentFrame)
	{
		initCommonData(null, title, objectListLabel, message, helpPath, null, null, null, null);
		initPdmlData(objects, parentFrame, null);
	} 

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class 
	 * using a pdml panel
	 *
	 * @param title               The title of the panel
	 * @param objectListLabel     The message on top of the list of object names.
	 * @param objects             An array of objects (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 * @param helpId              The helpID for the associated help panel
	 * @param helpSet             The helpSet for the associated help panel
	 * @param parentFrame         Optional Frame for relative positioning when calling confirm(). Use null when not needed.
	 */
	public ConfirmActions(String title, 
						  String objectListLabel,
						  ItemDescriptor[] objects,
						  String message,
                          String helpId,
						  String helpSet,
						  Frame parentFrame)
	{
		initCommonData(null, title, objectListLabel, message, null, helpId, helpSet, null, null);
		initPdmlData(objects, parentFrame, null);
	} 

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class using Eclipse help and a pdml panel
	 *
	 * @param title               The title of the panel
	 * @param eclipseHelpId       The Eclipse help ID for the help associated with this panel, so it can be displayed
	 * @param eclipseContributorId The contributor plugin ID.
	 * @param objectListLabel     The message on top of the list of object names.
	 * @param objects             An array of objects (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 * @param parentFrame         Optional Frame for relative positioning when calling confirm(). Use null when not needed.
	 */
	public ConfirmActions(String title, 
						  String eclipseHelpId,
						  String eclipseContributorId,
						  String objectListLabel,
						  ItemDescriptor[] objects,
						  String message,
						  Frame parentFrame)
	{
		initCommonData(null, title, objectListLabel, message, null, null, null, eclipseHelpId, eclipseContributorId);
		initPdmlData(objects, parentFrame, null);
	}

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class using
	 * a pdml panel
	 *
	 * @param title               The title of the panel
	 * @param message             The message that appears in the panel
	 * @param objects             An array of objects (ItemDescriptor).
	 * @param parent              WindowManager for relative positioning when calling confirm(). Use null when not needed.
	 */
	public ConfirmActions(String title, 
						  ItemDescriptor[] objects,
						  String message,
						  WindowManager parent)
	{
		initCommonData(null, title, null, message, null, null, null, null, null);
		initPdmlData(objects, null, parent);
	}

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class 
	 * using a pdml panel
	 *
	 * @param title               The title of the panel
	 * @param objectListLabel     The message on top of the list of object names.
	 * @param objects             An array of objects (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 * @param helpPath            The helppath for the help associated with this panel, so it can be displayed
	 * @param parent              WindowManager for relative positioning when calling confirm(). Use null when not needed.
	 */
	public ConfirmActions(String title, 
						  String objectListLabel,
						  ItemDescriptor[] objects,
						  String message,
						  String helpPath,
						  WindowManager parent)
	{
		initCommonData(null, title, objectListLabel, message, helpPath, null, null, null, null);
		initPdmlData(objects, null, parent);
	} 

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class 
	 * using a pdml panel
	 *
	 * @param title               The title of the panel
	 * @param objectListLabel     The message on top of the list of object names.
	 * @param objects             An array of objects (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 * @param helpId              The helpID for the associated help panel
	 * @param helpSet             The helpSet for the associated help panel
	 * @param parent              WindowManager for relative positioning when calling confirm(). Use null when not needed.
	 */
	public ConfirmActions(String title, 
						  String objectListLabel,
						  ItemDescriptor[] objects,
						  String message,
						  String helpId,
						  String helpSet,
						  WindowManager parent)
	{
		initCommonData(null, title, objectListLabel, message, null, helpId, helpSet, null, null);
		initPdmlData(objects, null, parent);
	} 

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class using Eclipse help and a pdml panel
	 *
	 * @param title               The title of the panel
	 * @param eclipseHelpId       The Eclipse help ID for the help associated with this panel, so it can be displayed
	 * @param eclipseContributorId The contributor plugin ID.
	 * @param objectListLabel     The message on top of the list of object names.
	 * @param objects             An array of objects (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 * @param parent              WindowManager for relative positioning when calling confirm(). Use null when not needed.
	 */
	public ConfirmActions(String title, 
						  String eclipseHelpId,
						  String eclipseContributorId,
						  String objectListLabel,
						  ItemDescriptor[] objects,
						  String message,
						  WindowManager parent)
	{
		initCommonData(null, title, objectListLabel, message, null, null, null, eclipseHelpId, eclipseContributorId);
		initPdmlData(objects, null, parent);
	}

    	    
	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class using a UI neutral objects panel
	 * and the default Panel Context (i.e., the Aragon context)
	 *
	 * @param title               The title of the panel
	 * @param objectListLabel     The label of the list of objects. May be null or an empty string, if unspecified
	 * @param objects             An array of objects, each containing one or more name items (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 */
	public ConfirmActions(String title,
			      			  String objectListLabel,
	                          com.ibm.ui.framework.ItemDescriptor[] objects,
	                          String message)
	{       
		initCommonData(null, title, objectListLabel, message, null, null, null, null, null);
		// The single list becomes the only column of a two-dimensional array, with no headings and
		// no column validation.
		initUiNeutralData(null, new com.ibm.ui.framework.ItemDescriptor[][] { objects });                              
	} 


	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class using a UI neutral objects panel
	 *
	 * @param context             The panel context kind. This determines the kind of panel this method will produce.
	 * @param title               The title of the panel
	 * @param objectListLabel     The label of the list of objects. May be null or an empty string, if unspecified
	 * @param objects             An array of objects, each containing one or more name items (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 */
   public ConfirmActions(ICciContext   context,
                         String        title,
			      		    String        objectListLabel,
	                         com.ibm.ui.framework.ItemDescriptor[] objects,
	                         String        message)
   {       
		initCommonData(context, title, objectListLabel, message, null, null, null, null, null);
		initUiNeutralData(null, new com.ibm.ui.framework.ItemDescriptor[][] { objects });                            
	} 

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class using a UI neutral objects panel
	 * and the default Panel Context (i.e., the Aragon context)
	 *
	 * @param title               The title of the panel
	 * @param objectListLabel     The label of the list of objects. May be null or an empty string, if unspecified
	 * @param objects             An array of objects, each containing one or more name items (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 * @param helpPath            The helppath for the help associated with this panel, so it can be displayed
	 */
	public ConfirmActions(String title, 
			      			  String objectListLabel,
	                          com.ibm.ui.framework.ItemDescriptor[] objects,
	                          String message, 
	                          String helpPath)
	{       
		initCommonData(null, title, objectListLabel, message, helpPath, null, null, null, null);
		initUiNeutralData(null, new com.ibm.ui.framework.ItemDescriptor[][] { objects });                                   
	} 

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class using a UI neutral objects panel
	 *
	 * @param context             The panel context kind. This determines the kind of panel this method will produce.
	 * @param title               The title of the panel
	 * @param objectListLabel     The label of the list of objects. May be null or an empty string, if unspecified
	 * @param objects             An array of objects, each containing one or more name items (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 * @param helpPath            The helppath for the help associated with this panel, so it can be displayed
	 */
    public ConfirmActions(ICciContext   context,
                          String        title,
                          String        objectListLabel,
                          com.ibm.ui.framework.ItemDescriptor[] objects,
                          String        message,
                          String        helpPath)
    {       
		initCommonData(context, title, objectListLabel, message, helpPath, null, null, null, null);
		initUiNeutralData(null, new com.ibm.ui.framework.ItemDescriptor[][] { objects });                               
	} 

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class using a UI neutral objects panel
	 * and the default Panel Context (i.e., the Aragon context)
	 *
	 * @param title               The title of the panel
	 * @param objectListLabel     The label of the list of objects. May be null or an empty string, if unspecified
	 * @param objects             An array of objects, each containing one or more name items (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 * @param helpId              The helpID for the associated help panel
	 * @param helpSet             The helpSet for the associated help panel
	 */
	public ConfirmActions(String title, 
			      			  String objectListLabel,
	                          com.ibm.ui.framework.ItemDescriptor[] objects,
	                          String message, 
	                          String helpId, 
	                          String helpSet)
	{       
		initCommonData(null, title, objectListLabel, message, null, helpId, helpSet, null, null);
		initUiNeutralData(null, new com.ibm.ui.framework.ItemDescriptor[][] { objects });                               
	} 

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class using Eclipse help without any column data using a UI neutral panel
	 * and the default Panel Context (i.e., the Aragon context)
	 *
	 * @param title               The title of the panel
	 * @param eclipseHelpId       The Eclipse help ID for the help associated with this panel, so it can be displayed
	 * @param eclipseContributorId The contributor plugin ID.
	 * @param objectListLabel     The label of the list of objects. May be null or an empty string, if unspecified
	 * @param objects             An array of objects, each containing one or more name items (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 */
	public ConfirmActions(String title, 
						  String eclipseHelpId,
						  String eclipseContributorId,
						  String objectListLabel,
						  com.ibm.ui.framework.ItemDescriptor[] objects,
						  String message)
	{
		initCommonData(null, title, objectListLabel, message, null, null, null, eclipseHelpId, eclipseContributorId);                                   
		initUiNeutralData(null, new com.ibm.ui.framework.ItemDescriptor[][] { objects });
	}

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class using Eclipse help without any column data using a UI neutral panel
	 *
	 * @param context             The panel context kind. This determines the kind of panel this method will produce.
	 * @param title               The title of the panel
	 * @param eclipseHelpId       The Eclipse help ID for the help associated with this panel, so it can be displayed
	 * @param eclipseContributorId The contributor plugin ID.
	 * @param objectListLabel     The label of the list of objects. May be null or an empty string, if unspecified
	 * @param objects             An array of objects, each containing one or more name items (ItemDescriptor).
	 * @param message             The message that appears in the panel
	 */
   public ConfirmActions(ICciContext   context,
						 String        title,
						 String        eclipseHelpId,
						 String        eclipseContributorId,
						 String        objectListLabel,
						 com.ibm.ui.framework.ItemDescriptor[] objects,
						 String        message)
   {
		initCommonData(context, title, objectListLabel, message, null, null, null, eclipseHelpId, eclipseContributorId);                                    
		initUiNeutralData(null, new com.ibm.ui.framework.ItemDescriptor[][] { objects });
	} 


	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class. This constructor uses a UI
	 * neutral item list and the default Panel Context.
	 *
	 * @param title               The title of the panel
	 * @param objectListLabel     The label of the list of objects. May be null if unspecified.
	 * @param headings            An array of column headings. Must have one heading for each column in objectColumns;
	 *                            null can be specified when objectColumns is null or empty.
	 * @param objectColumns       An array of columns of item names (ItemDescriptors) for the objects in the list.
	 *                            All columns must have the same number of items.
	 * @param message             The message that appears in the panel
	 *
	 * @exception IllegalArgumentException
	 */
	public ConfirmActions(String title,
			      			  String objectListLabel,
	                          ColumnDescriptor[] headings,
	                          com.ibm.ui.framework.ItemDescriptor[][] objectColumns,
	                          String message)
	throws IllegalArgumentException
	{       
		// Validation comes after initCommonData because validateColumnData builds its error text
		// through m_oConfirmBean. Column data is checked before it reaches the bean, so a mismatch
		// leaves no object list set.
		initCommonData(null, title, objectListLabel, message, null, null, null, null, null);
		
		// Check the column data, then let the UI neutral backing object handle the actual data setup
		validateColumnData(headings, objectColumns);
		initUiNeutralData(headings, objectColumns);
	} 


	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class. This constructor uses a UI
	 * neutral item list and the Panel Context specified.
	 *
	 * @param context             The panel context kind. This determines the kind of panel this method will produce.
	 * @param title               The title of the panel
	 * @param objectListLabel     The label of the list of objects. May be null if unspecified.
	 * @param headings            An array of column headings. Must have one heading for each column in objectColumns;
	 *                            null can be specified when objectColumns is null or empty.
	 * @param objectColumns       An array of columns of item names (ItemDescriptors) for the objects in the list.
	 *                            All columns must have the same number of items.
	 * @param message             The message that appears in the panel
	 *
	 * @exception IllegalArgumentException
	 */
   public ConfirmActions(ICciContext   context,
                         String        title,
			      		    String        objectListLabel,
	                         ColumnDescriptor[]            headings,
	                         com.ibm.ui.framework.ItemDescriptor[][] objectColumns,
	                         String        message)
	throws IllegalArgumentException
	{       
		initCommonData(context, title, objectListLabel, message, null, null, null, null, null);
		
		// Check the column data, then let the UI neutral backing object handle the actual data setup
		validateColumnData(headings, objectColumns);
		initUiNeutralData(headings, objectColumns);
	} 

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class. This constructor uses a UI
	 * neutral item list and the default Panel Context.
	 *
	 * @param title               The title of the panel
	 * @param objectListLabel     The label of the list of objects. May be null if unspecified.
	 * @param headings            An array of column headings. Must have one heading for each column in objectColumns;
	 *                            null can be specified when objectColumns is null or empty.
	 * @param objectColumns       An array of columns of item names (ItemDescriptors) for the objects in the list.
	 *                            All columns must have the same number of items.
	 * @param message             The message that appears in the panel
	 * @param helpPath            The helppath for the help associated with this panel, so it can be displayed
	 *
	 * @exception IllegalArgumentException
	 */
	public ConfirmActions(String title, 
			      			  String objectListLabel,
			      			  ColumnDescriptor[] headings,
	                          com.ibm.ui.framework.ItemDescriptor[][] objectColumns,
	                          String message, 
	                          String helpPath)
	throws IllegalArgumentException
	{        
		initCommonData(null, title, objectListLabel, message, helpPath, null, null, null, null);

		// Check the column data, then let the UI neutral backing object handle the actual data setup
		validateColumnData(headings, objectColumns);
		initUiNeutralData(headings, objectColumns);
	} 

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class. This constructor uses a UI
	 * neutral item list and the Panel Context specified.
	 *
	 * @param context             The panel context kind. This determines the kind of panel this method will produce.
	 * @param title               The title of the panel
	 * @param objectListLabel     The label of the list of objects. May be null if unspecified.
	 * @param headings            An array of column headings. Must have one heading for each column in objectColumns;
	 *                            null can be specified when objectColumns is null or empty.
	 * @param objectColumns       An array of columns of item names (ItemDescriptors) for the objects in the list.
	 *                            All columns must have the same number of items.
	 * @param message             The message that appears in the panel
	 * @param helpPath            The helppath for the help associated with this panel, so it can be displayed
	 *
	 * @exception IllegalArgumentException
	 */
   public ConfirmActions(ICciContext   context,
                         String        title,
                         String        objectListLabel,
                         ColumnDescriptor[] headings,
                         com.ibm.ui.framework.ItemDescriptor[][] objectColumns,
                         String        message,
                         String        helpPath)
   throws IllegalArgumentException
   {        
		initCommonData(context, title, objectListLabel, message, helpPath, null, null, null, null);
		
		// Check the column data, then let the UI neutral backing object handle the actual data setup
		validateColumnData(headings, objectColumns);
		initUiNeutralData(headings, objectColumns);
   } 

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class. This constructor uses a UI
	 * neutral item list and the default Panel Context.
	 *
	 * @param title               The title of the panel
	 * @param objectListLabel     The label of the list of objects. May be null if unspecified.
	 * @param headings            An array of column headings. Must have one heading for each column in objectColumns;
	 *                            null can be specified when objectColumns is null or empty.
	 * @param objectColumns       An array of columns of item names (ItemDescriptors) for the objects in the list.
	 *                            All columns must have the same number of items.
	 * @param message             The message that appears in the panel
	 * @param helpId              The helpID for the associated help panel
	 * @param helpSet             The helpSet for the associated help panel
	 *
	 * @exception IllegalArgumentException
	 */
	public ConfirmActions(String title, 
			      			  String objectListLabel,
			      			  ColumnDescriptor[] headings,
	                          com.ibm.ui.framework.ItemDescriptor[][] objectColumns,
	                          String message, 
	                          String helpId, 
	                          String helpSet)
	throws IllegalArgumentException
	{        
		initCommonData(null, title, objectListLabel, message, null, helpId, helpSet, null, null);

		// Check the column data, then let the UI neutral backing object handle the actual data setup
		validateColumnData(headings, objectColumns);
		initUiNeutralData(headings, objectColumns);
	} 

	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class. This constructor uses a UI
	 * neutral item list, Eclipse help and the default Panel Context. 
	 *
	 * @param title               The title of the panel
	 * @param eclipseHelpId       The Eclipse help ID for the help associated with this panel, so it can be displayed
	 * @param eclipseContributorId The contributor plugin ID.
	 * @param objectListLabel     The label of the list of objects. May be null if unspecified.
	 * @param headings            An array of column headings. Must have one heading for each column in objectColumns;
	 *                            null can be specified when objectColumns is null or empty.
	 * @param objectColumns       An array of columns of item names (ItemDescriptors) for the objects in the list.
	 *                            All columns must have the same number of items.
	 * @param message             The message that appears in the panel
	 *
	 * @exception IllegalArgumentException
	 */
	public ConfirmActions(String title, 
						  String eclipseHelpId, String eclipseContributorId, String objectListLabel,
						  ColumnDescriptor[] headings,
						  com.ibm.ui.framework.ItemDescriptor[][] objectColumns,
						  String message)
	throws IllegalArgumentException
	{        
		initCommonData(null, title, objectListLabel, message, null, null, null, eclipseHelpId, eclipseContributorId);

		// Check the column data, then let the UI neutral backing object handle the actual data setup
		validateColumnData(headings, objectColumns);                                   
		initUiNeutralData(headings, objectColumns);
	}
	
	/**
	 * Constructor - Constructs a new instance of the ConfirmActions class. This constructor uses a UI
	 * neutral item list, Eclipse help and the Panel Context specified. 
	 *
	 * @param context             The panel context kind. This determines the kind of panel this method will produce.
	 * @param title               The title of the panel
	 * @param eclipseHelpId       The Eclipse help ID for the help associated with this panel, so it can be displayed
	 * @param eclipseContributorId The contributor plugin ID.
	 * @param objectListLabel     The label of the list of objects. May be null if unspecified.
	 * @param headings            An array of column headings. Must have one heading for each column in objectColumns;
	 *                            null can be specified when objectColumns is null or empty.
	 * @param objectColumns       An array of columns of item names (ItemDescriptors) for the objects in the list.
	 *                            All columns must have the same number of items.
	 * @param message             The message that appears in the panel
	 *
	 * @exception IllegalArgumentException
	 */
   public ConfirmActions(ICciContext   context,
		                 String title,
		                 String eclipseHelpId, String eclipseContributorId, String objectListLabel,
		                 ColumnDescriptor[] headings,
		                 com.ibm.ui.framework.ItemDescriptor[][] objectColumns,
		                 String message)
   throws IllegalArgumentException
   {        
		initCommonData(context, title, objectListLabel, message, null, null, null, eclipseHelpId, eclipseContributorId);
		
		// Check the column data, then let the UI neutral backing object handle the actual data setup
		validateColumnData(headings, objectColumns);                                   
		initUiNeutralData(headings, objectColumns);
   }	

	private void initCommonData(ICciContext oContext, String title, String objectListLabel, String message,
			                    String helpPath, String helpID, String helpSet, String eclipseHelpId, String eclipseContributorId)
	{
		// Every constructor calls this first. The setters below, and the error messages built by
		// validateColumnData, all go through m_oConfirmBean, which is created here. Constructors
		// without a context parameter pass null. For a UI neutral panel shown without a parent,
		// getUserContext then logs an error and returns null.
		m_oContext = oContext;
		m_oConfirmBean = new ConfirmActionsDataBean(m_oContext);
		m_oConfirmBean.load();
		
		setTitle(title);
		setObjectListLabel(objectListLabel);
		setMessage(message);
		setHelpPath(helpPath);
		setHelpID(helpID);
		setHelpSet(helpSet);
		setEclipseHelp(eclipseHelpId, eclipseContributorId);
	}

	// Column data already checked. Just pass it through.
	private void initUiNeutralData(ColumnDescriptor[] cdArray,
			                       com.ibm.ui.framework.ItemDescriptor[][] idArrays)
	{
		// Single-list callers wrap their list as one column with null headings and do not call
		// validateColumnData. That check would reject this shape, because 0 headings do not match
		// 1 column.
		m_oConfirmBean.setObjectList(cdArray, idArrays);
	}

	private void initPdmlData(ItemDescriptor[] objects, Frame owningFrame, WindowManager parent)
	{
		// The PDML bean must exist before setObjectList below. That setter calls
		// validatePdmlPanel, which throws while this field is still null. The bean wraps
		// m_oConfirmBean, so initCommonData must already have run.
		m_oPdmlConfirmBean = new ConfirmActionsPdmlDataBean(m_oConfirmBean);
		m_oPdmlConfirmBean.load();
		setObjectList(objects);

		// Store the AWT Frame or WindowManager object used to position the panel when it is displayed.
		m_oPdmlOwningFrame  = owningFrame;
		m_oPdmlOwningWindow = parent;
	}

	/**
	* Sets the title of the confirm actions dialog window.
	* <p>The title is overwritten even if a title was specified in the constructor.
	*
	* @param title
	*         The title of the panel.
	*/
public void setTitle(String title)
	{
		String logId = "ConfirmActions.setTitle: ";			        //$NON-NLS-1$
		
		// A null or empty title falls back to the default panel title from the resource text.
		if (title == null || title.equals(EmptyString))
		{
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "Null or empty title string specified.  Using default title."); //$NON-NLS-1$
			m_oConfirmBean.setTitle(m_oConfirmBean.getMriString("CONFIRM_ACTIONS_UINEUTRAL.TEXT"));             //$NON-NLS-1$
		}
		else
		{
			m_oConfirmBean.setTitle(title);
		}
	}

	/**
	* Sets the heading of the list of the actions being performed.
	* <p>The objectListLabel is overwritten even if an objectListLabel was specified in the constructor.
	*
	* @param objectListLabel
	*         The list heading.
	*/
	public void setObjectListLabel(String objectListLabel)
	{
		String logId = "ConfirmActions.setObjectListLabel: ";			        //$NON-NLS-1$
		
		// A null or empty label falls back to the default object list label from the resource
		// text.
		if (objectListLabel == null || objectListLabel.equals(EmptyString))
		{
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "Null or empty object list label string specified.  Using default list label."); //$NON-NLS-1$
			m_oConfirmBean.setObjectListLabel(m_oConfirmBean.getMriString("CONFIRM_ACTIONS_UINEUTRAL.ObjectList.TEXT"));             //$NON-NLS-1$
		}
		else
		{
			m_oConfirmBean.setObjectListLabel(objectListLabel);
		}
	}

	/**
	* Sets the list of objects for which the actions are being performed.
	* <p>The list of objects is overwritten even if a list was specified in the constructor.
	*
	* @param cdArray
	*             The column headings for the object columns displayed in the object list.
	*             Put null here if no headings are needed.
	*             <p>The number of headings must equal the number of columns in dArrays.
	*             Otherwise an IllegalArgumentException is thrown.
	*
	* @param dArrays
	*             This array specifies the columns of the list of objects to be displayed.
	*             All columns must have the same number of items.
	*             <p>May only be specified for a UI neutral (Aragon look and feel) panel.
	*             For a pdml panel specify a 1-d array using the setObjectList(ItemDescriptor[]) method.
	*              
	* @exception IllegalArgumentException
	*             The exception message specifies why the method failed.
	*/
	public void setObjectList(ColumnDescriptor[] cdArray,
	                          com.ibm.ui.framework.ItemDescriptor[][] dArrays)
	throws IllegalArgumentException, UnsupportedOperationException
	{        
		validateUiNeutralPanel();
		validateColumnData(cdArray, dArrays);

		m_oConfirmBean.setObjectList(cdArray, dArrays);
	} 
   
	/**
	* Sets the 1-d list of objects for which the actions are being performed for a UI neutral panel.
	* For a PDML panel, use the setObjectList(ItemDescriptor[]) method with PDML items.
	* <p>The list of objects is overwritten even if a list was specified in the constructor.
	*
	* @param dArray     This array specifies the list of objects to be displayed.
	*              
	* @exception UnsupportedOperationException
	*             The exception message specifies why the method failed.
	*/
	public void setObjectList(com.ibm.ui.framework.ItemDescriptor[] dArray)
	throws UnsupportedOperationException
	{        
		validateUiNeutralPanel();
		// validateColumnData is not called here. A single column with null headings would fail its
		// count check (0 headings against 1 column).
		m_oConfirmBean.setObjectList(null, new com.ibm.ui.framework.ItemDescriptor[][] { dArray });                              
	} 
    
	/**
	* Sets the list of objects for which the actions are being performed for a PDML panel.
	* For the Aragon (AUIML backed) panel, use an overload of setObjectList.
	* <p>The list of objects is overwritten even if a list was specified in the constructor.
	*
	* @param objectNames     This array specifies the list of objects to be displayed.
	*              
	* @exception UnsupportedOperationException
	*             The exception message specifies why the method failed.
	*/
	public void setObjectList(ItemDescriptor[] objectNames)
	throws UnsupportedOperationException
	{        
		String logId = "ConfirmActions.setObjectList(PDML): ";			 //$NON-NLS-1$
		validatePdmlPanel();

		// A null list is stored as an empty array, so a later confirm() returns at once without
		// showing a panel.
		if (objectNames == null)
		{
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "Null object list specified.  Using default empty list."); //$NON-NLS-1$
			m_oPdmlConfirmBean.setObjectNameList(new ItemDescriptor[0]);
		}
		else
		{
			m_oPdmlConfirmBean.setObjectNameList(objectNames);
		}
	} 


	/**
	* Sets the message to explain the action to be performed.
	* <p>The message is overwritten even if one was specified in the constructor. 
	*
	* @param message
	*             The message.
	*              
	*/
	public void setMessage(String message)
	{
		String logId = "ConfirmActions.setMessage: ";			        //$NON-NLS-1$
		
		// Only null is replaced. An empty message is stored as given.
		if (message == null)
		{
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "Null message string specified.  Using default empty message string."); //$NON-NLS-1$
			m_oConfirmBean.setMessage(EmptyString);
		}
		else
		{
			m_oConfirmBean.setMessage(message);
		}
	} 

	/**
	* Sets the help path for the associated help panel.
	* <p>The help path is overwritten even if one was specified in the constructor. 
	*
	* @param helpPath
	*             The help path.
	*/
	public void setHelpPath(String helpPath)
	{
		// Null is stored as an empty string. The help ID and help set setters follow the same
		// rule.
		if (helpPath == null)
		    m_oConfirmBean.setHelpPath(EmptyString);
	    else
		{
			m_oConfirmBean.setHelpPath(helpPath);
	    }
	} 
    
	/**
	* Sets the Eclipse help ID and contributor ID for the associated help.
	* <p>Overwrites any previous setting.
	*
	* @param helpPluginId
	*             The Eclipse help ID for the panel.
	* @param helpContributorId
	*             The plugin ID for the contributor.
	*              
	*/
	public void setEclipseHelp(String helpPluginId, String helpContributorId)
	{
		// Unlike the other help setters, this one passes both values through unchanged, nulls
		// included.
		m_oConfirmBean.setEclipseHelp(helpPluginId, helpContributorId);
	}
	
	/**
	* Sets the help ID for the associated help panel.
	* <p>The help ID is overwritten even if one was specified in the constructor. 
	*
	* @param helpID
	*             The help ID.
	*/
	public void setHelpID(String helpID)
	{
	    if (helpID == null)
	    	m_oConfirmBean.setHelpID(EmptyString);
	    else
		{
			m_oConfirmBean.setHelpID(helpID);
	    }
	} 
	
	/**
	* Sets the help set for the associated help panel.
	* <p>The help set is overwritten even if one was specified in the constructor. 
	*
	* @param helpSet
	*             The help set for the associated help panel.
	*/
	public void setHelpSet(String helpSet)
	{
	    if (helpSet == null)
	    	m_oConfirmBean.setHelpSet(EmptyString);
	    else
	    {
			m_oConfirmBean.setHelpSet(helpSet);
	    }
	} 
	
	/**
	* Sets the name of the icon displayed in the confirm actions dialog window.
	*
	* @param iconName
	*             The icon file name.
	*              
	*/
	public void setIconName(String iconName)
	{
		String logId = "ConfirmActions.setIconName: ";			        //$NON-NLS-1$
		
		// A null or empty name leaves any earlier icon name in place. Once set, the icon name
		// cannot be cleared through this method.
		if (iconName == null || iconName.equals(EmptyString))
		{
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "Icon file name is a null or empty string."); //$NON-NLS-1$
		}
		else
		{
			m_sIconName = iconName;
		}
	}

	/**
	* Sets the text for a panel button.
	*
	* @param buttonId
	*             The id of the button:
	*             <ul>
	*               <li>1 - OK button</li>
	*               <li>2 - Cancel button</li>
	*               <li>3 - Help button</li>
	*             </ul>
	*
	* @param text
	*             The text for the push button.
	*              
	* @exception IllegalArgumentException
	*             The exception message specifies why the method failed.
	* @exception UnsupportedOperationException
	*             The exception message specifies why the method failed.
	*/
	public void setButtonText(int buttonId, String text)
	throws IllegalArgumentException, UnsupportedOperationException
	{        
		String logId = "ConfirmActions.setButtonText: ";			        //$NON-NLS-1$
		
		validateUiNeutralPanel();

		// The button id is checked before the text, so an invalid id fails even when the text is
		// valid. Valid ids are 1, 2 and 3, matching the public constants.
		if (buttonId != ConfirmActions.OkButtonID &&
				buttonId != ConfirmActions.CancelButtonID &&
				buttonId != ConfirmActions.HelpButtonID)
		{
			String sErr = m_oConfirmBean.formatMessage("ERROR_InvalidButtonID",buttonId,0,0,0);  //$NON-NLS-1$
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "IllegalArgumentException = " + sErr); //$NON-NLS-1$
			throw new IllegalArgumentException(sErr);                                     
		}

		if (text == null || text.equals(EmptyString))
		{
			String sErr = m_oConfirmBean.getMriString("ERROR_InvalidButtonText"); //$NON-NLS-1$
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "IllegalArgumentException = " + sErr); //$NON-NLS-1$
			throw new IllegalArgumentException(sErr);                                     
		}
		else
	    {                      
	        // The id is already limited to three values, so the final else always means the Help
	        // button.
	        if (buttonId == OkButtonID)
	            m_oConfirmBean.setOkButtonText(text);
	        else if (buttonId == CancelButtonID)
	            m_oConfirmBean.setCancelButtonText(text);
	        else
	            m_oConfirmBean.setHelpButtonText(text);
	            
	        // Post some tracing information            
	        if (com.ibm.as400.access.Trace.isTraceOn() && com.ibm.as400.access.Trace.isTraceInformationOn())
	        {
	            com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.INFORMATION, logId + "Button " + buttonId + " text set to '" + text + "'");     //$NON-NLS-1$      //$NON-NLS-2$  //$NON-NLS-3$ //$NON-NLS-4$
	        }
	    }
	} 
    
	/**
	* Sets the optional checkbox to include in the panel.
	*
	* @param checkState
	*            The checked state to initialize the button to.
	* @param text
	*             The text for the check box.
	*             If the text is null or an empty string an exception is thrown and no changes are made.
	* @param details
	*             The details for the check box.
	*             If not specified (empty string or null), then there are no details.
	*             Details are only shown if the optional checkbox is included in the panel.
	*              
	* @exception IllegalArgumentException
	*             The exception message specifies why the method failed.
	* @exception UnsupportedOperationException
	*             The exception message specifies why the method failed.
	*/
	public void setCheckboxOption(boolean checkState, String text, String details)
	throws IllegalArgumentException, UnsupportedOperationException
	{        
		String logId = "ConfirmActions.setCheckboxOption: ";			        //$NON-NLS-1$
		
		validateUiNeutralPanel();

		if (text == null || text.equals(EmptyString))
		{
			String sErr = m_oConfirmBean.getMriString("ERROR_InvalidCheckboxOptionText"); //$NON-NLS-1$
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "IllegalArgumentException = " + sErr); //$NON-NLS-1$
			throw new IllegalArgumentException(sErr);                                     
		}
		else
		{
	        // State, text and details are stored together, and only after the text has passed the
	        // check. Details may be null or empty, and then they are not shown.
	        m_oConfirmBean.setCheckboxOption1(checkState);
	        m_oConfirmBean.setCheckboxOption1Text(text);
	        m_oConfirmBean.setCheckboxOption1Details(details);

	        // Post some tracing information            
	        if (com.ibm.as400.access.Trace.isTraceOn() && com.ibm.as400.access.Trace.isTraceInformationOn())
	        {
	            com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.INFORMATION, logId + "checkbox " + "Checkbox option text set to '" + text + "'");     //$NON-NLS-1$        //$NON-NLS-2$  //$NON-NLS-3$ //$NON-NLS-4$
	        }
	    }
	} 
	
	/**
	* Tests if the optional check box for the panel has been checked.
	* <p>No exception is thrown by this method.  You can call it for any panel, whether PDML or UI neutral, with 
	* or without a checkbox.
	*
	* @return
	*             True if the check box was included in the panel, and it is checked.
	*             False otherwise.
	*              
	*/
	public boolean isCheckboxOptionChecked()
	{
		// setCheckboxOption rejects PDML instances, so for those this returns whatever the bean
		// holds without any setter here having changed it.
		return m_oConfirmBean.isCheckboxOption1();
	}

	/**
	* Displays the confirm actions dialog.
	* After the panel is completed, it returns a list of the objects that were confirmed.
	* <p>This method can only be called for a pdml panel.
	*
	* @return item  An array of selected/confirmed items.
	*            A one-dimensional vector of items (ItemDescriptor) for those object names or portions of object
	*            names on which the action is to be performed.
	*            If the list is empty or the user pressed Cancel, an empty vector is returned.
	*              
	* @exception UnsupportedOperationException
	*             The exception message specifies why the method failed.
	*/
	public ItemDescriptor[] confirm()
	throws UnsupportedOperationException
	{        
		String logId = "ConfirmActions.confirm(PDML): ";			       //$NON-NLS-1$
		// Throws for a UI neutral instance before any state is touched.
		validatePdmlPanel();

		// Check for no objects. Anything to confirm?
		if (m_oPdmlConfirmBean.getObjectNameList() == null || m_oPdmlConfirmBean.getObjectNameList().length <= 0)
		{
			// return empty vector
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "No objects to confirm."); //$NON-NLS-1$
			// No panel is shown when the list is empty. The caller gets the same empty array as
			// for Cancel. setObjectList(null) leads here, because it stores an empty list.
			return new ItemDescriptor[0];
		}
		    
		// This runs on every call, so a reused instance rebuilds its check mark state before each
		// display.
		m_oPdmlConfirmBean.resetConfirmedObjects();
		m_oPdmlConfirmBean.buildCheckMarkList();
		DataBean[] dataBeans = new DataBean[1];
		dataBeans[0] = m_oPdmlConfirmBean;
		
      // Post some tracing information            
      if (com.ibm.as400.access.Trace.isTraceOn() && com.ibm.as400.access.Trace.isTraceDiagnosticOn())
      {
          com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.DIAGNOSTIC, logId + m_oPdmlConfirmBean.toString());     
      }
		
		DynamicPanelManager pm = null;
		// The group name decides which panel layout DynamicPanelManager builds, so it is chosen
		// before the manager is created.
		String panelPmGroupName = pickPanelVersion();
		try
		{
			// m_oPdmlOwningFrame may be null, and then the dialog has no owning frame.
			pm = new DynamicPanelManager(PanelResourceBundle, //$NON-NLS-1$
										 panelPmGroupName,
										 dataBeans, 
										 m_oPdmlOwningFrame,
			                             null);
			m_oPdmlConfirmBean.setPm(pm);
			if (m_oPdmlOwningWindow != null)
			{
				// The DynamicPanelManager constructor above takes only a Frame, so a WindowManager
				// owner is applied here as the modal reference.
				pm.setModalRelativeTo(m_oPdmlOwningWindow);
			}
		}
		catch (DisplayManagerException e)                                                        
		{
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.ERROR, logId + "ERROR. DisplayManagerException received", e);  //$NON-NLS-1$
			// A panel creation failure returns the same empty array as Cancel or an empty list, so
			// callers cannot tell these cases apart from the result.
			return new ItemDescriptor[0];
		}

		// Customize the panel
		String sTitle = m_oConfirmBean.getTitle();
		// The title set at construction is applied only when non-empty. Otherwise the panel keeps
		// the title from its definition.
		if (sTitle != null && !sTitle.equals(EmptyString))
			pm.setTitle(sTitle); 
		if (m_sIconName != null &&  !m_sIconName.equals(EmptyString))
			pm.setIconName(m_sIconName);             

		// Start editing the check mark cell of each row when it is selected
		m_table = (JTable)pm.getComponent("ObjectList"); //$NON-NLS-1$
		// The object list is shown without column headings.
		m_table.setTableHeader(null);
            m_table.getSelectionModel().addListSelectionListener(
		    		new ListSelectionListener()
		            {
						public void valueChanged(ListSelectionEvent e)
						{
							if (!e.getValueIsAdjusting())
							{
								// The check ignores the intermediate events fired while a
								// selection is still changing, so editing starts once per settled
								// selection. Column 0 holds the check mark cell.
								m_table.editCellAt(m_table.getSelectedRow(),0);
							}
						}
		            }
		    );
		
		if (m_oPdmlConfirmBean.getObjectNameList().length <= 0)
		{
			// disable the table
			pm.setEnabled("ObjectList", false); //$NON-NLS-1$
		}
		
		// One handler object serves activation, commit, cancel and the Help button. All of them
		// are registered before setVisible, so they are in place when the panel first appears.
		ConfirmActionsPdmlHandler oDlgHandler = new ConfirmActionsPdmlHandler(pm);       
		pm.addActivationHandler(oDlgHandler);
		pm.addCommitListener(oDlgHandler);
		pm.addCancelListener(oDlgHandler);
		pm.addActionListener("HELP_BUTTON", oDlgHandler); //$NON-NLS-1$

	    // Debug tracing information
		com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.INFORMATION, logId + 
		                               "Title='" + sTitle + "'; " + //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
	                                   (panelPmGroupName.equals(ShortPdmlConfirmPanel) ? "Short version of panel; " : "Long version of panel; ") + //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
	                                   m_oPdmlConfirmBean.getObjectNameList().length + " objects in list."); //$NON-NLS-1$
		
		// Wait until the dialog is complete when there is no owning frame or window.
		// The PDML handler class handles all button actions.
		pm.setVisible(true);
		// When there is an owning frame or window, execution continues right after setVisible. The
		// confirmed objects read below are then whatever the bean holds at that moment.
		if (m_oPdmlOwningFrame == null && m_oPdmlOwningWindow == null)
			oDlgHandler.waitForPanelToClose();

		// The confirmed objects must be read before the panel manager is disposed below.
		ItemDescriptor[] idArray = m_oPdmlConfirmBean.getConfirmedObjects();

		// Post some more tracing information            
		if (com.ibm.as400.access.Trace.isTraceOn() && com.ibm.as400.access.Trace.isTraceDiagnosticOn())
		{
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.DIAGNOSTIC, logId + m_oPdmlConfirmBean.toString());     
		}
		if (com.ibm.as400.access.Trace.isTraceOn() && com.ibm.as400.access.Trace.isTraceInformationOn())
		{
			if (idArray.length > 0)
			{
				for (int x=0; x < idArray.length; ++x)
					com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.INFORMATION, logId + sTitle + ": Object confirmed: " + idArray[x].getTitle());  //$NON-NLS-1$
			}
			else
				com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.INFORMATION, logId + sTitle + ": No objects confirmed."); //$NON-NLS-1$
		}

		// A new panel manager is created on each call and released here. Clearing the bean's
		// reference stops it from holding a disposed manager between calls.
		pm.dispose();
		pm = null;
		m_oPdmlConfirmBean.setPm(null);
		return idArray;
	}

	/**
	* Chooses whether or not to use the "long" panel.
	* The long panel includes a larger message area for longer messages.
	* The message is split into lines of an estimated length to decide.
	*/
	private String pickPanelVersion()
	{
		Vector<String> vMessageLines = MessageBoxDialog.splitString(m_oConfirmBean.getMessage(),LineLengthForEstimating);
		// The message is split into lines of about 30 characters. More than four lines selects the
		// long panel. A message that splits into 5 lines uses the long panel, and one that splits
		// into 4 keeps the short panel. setMessage never stores null, so a message is always
		// present to split.
		if (vMessageLines.size() > MinMessageLines) 
			return LongPdmlConfirmPanel;
		return ShortPdmlConfirmPanel;
	}

	/**
	* Displays the confirm actions dialog.
	* After the panel is completed, it returns a list of the objects that were confirmed.
	* <p>This method can only be called for a UI neutral (i.e., Aragon look and feel) panel.
	* <p>Note: If this is invoked with a parent UserTaskManager, this method does not wait for the panel to close.
	*
	* @param parent ref to the parent Task Manager, if available, or null if none (i.e., this ia a stand alone invocation).
	*
	* @return item  An array of selected/confirmed items.
	*            A one-dimensional vector of items (ItemDescriptor) for those object names or portions of object
	*            names on which the action is to be performed.
	*            If the list is empty or the user pressed Cancel, an empty vector is returned.
	*              
	* @exception UnsupportedOperationException
	*             The exception message specifies why the method failed.
	*/
	public com.ibm.ui.framework.ItemDescriptor[] confirm(UserTaskManager parent)
	 throws UnsupportedOperationException
	{
		String logId = "ConfirmActions.confirm(UserTaskManager): ";			 //$NON-NLS-1$
		// Throws for a PDML instance before any state is touched.
		validateUiNeutralPanel();
		
		// Check for no objects. Anything to confirm?
		if (m_oConfirmBean.getObjectListRowCount() <= 0)
		{
			// return empty vector
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "No objects to confirm."); //$NON-NLS-1$
			// No panel is shown for an empty list, and the result matches the one for Cancel.
			return new com.ibm.ui.framework.ItemDescriptor[0];
		}

		// This runs on every call, so a reused instance rebuilds its selections before each
		// display.
		m_oConfirmBean.resetConfirmedObjects();
		m_oConfirmBean.buildObjectListSelections();
		com.ibm.ui.framework.DataBean[] dataBeans = new com.ibm.ui.framework.DataBean[1];
		dataBeans[0] = m_oConfirmBean;

		// Post some tracing information            
        if (com.ibm.as400.access.Trace.isTraceOn() && com.ibm.as400.access.Trace.isTraceDiagnosticOn())
        {
            com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.DIAGNOSTIC, logId + m_oConfirmBean.toString());     
        }
        
		UserTaskManager utm = null;
        try
        {
            // Programmatically set the object list column properties.
        	// In this case, disable column configuration.
    		final String COLUMN_CONFIG_PROP = "@CONFIRM_ACTIONS_UINEUTRAL.ObjectList";   //$NON-NLS-1$
    		final String COLUMN_CONFIG_ON =   "ALLOW-COLUMNS-CONFIG:FALSE;";            //$NON-NLS-1$
    		final String COLUMN_CONFIG_OFF =  "";
    		// COLUMN_CONFIG_OFF is empty, so this is always the COLUMN_CONFIG_ON text and is never
    		// empty. The property that turns off column configuration is therefore always put into
    		// propList. It is skipped only if this string becomes empty.
    		String       sColumnConfigProp = COLUMN_CONFIG_OFF + COLUMN_CONFIG_ON;
    		Properties   propList = new Properties();

    		if (!sColumnConfigProp.equals(EmptyString))
    			propList.put(COLUMN_CONFIG_PROP, sColumnConfigProp);

            // With no parent, the AUIML user context is taken from the CCI context. getUserContext
            // returns null when that context, its user context, or the AUIML object is missing.
            if (parent == null)
                utm = new UserTaskManager(DialogResourceBundle, //$NON-NLS-1$
                                            propList,
                                            UINeutralConfirmPanel, 
                                            dataBeans, 
                                            null, // Use default Aragon panel context
                                            getUserContext());
            else
                utm = new UserTaskManager(DialogResourceBundle, //$NON-NLS-1$
                                            propList,
                                            UINeutralConfirmPanel, 
                                            dataBeans, 
                                            null, // Use default Aragon panel context
                                            parent);

            // The task manager is stored in the bean for the life of this call and cleared after
            // dispose.
            m_oConfirmBean.setUtm(utm);
            m_oConfirmBean.setConfirmActions(this);  // Let the action listeners refer back to us
		}
		catch (TaskManagerException e)
		{
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.ERROR, logId + "ERROR. TaskManagerException received", e);  //$NON-NLS-1$
			return new com.ibm.ui.framework.ItemDescriptor[0];
		}
		
		// Customize the panel
		customizePanel(utm, UINeutralConfirmPanel);
		
		// Set the handler for the action events
		utm.addTaskActionListener(m_oConfirmBean);
        
        // Add the commit and cancel listeners
		utm.addCommitListener(m_oConfirmBean);
		utm.addCancelListener(m_oConfirmBean);

	    // Debug tracing information
		if (com.ibm.as400.access.Trace.isTraceOn() && com.ibm.as400.access.Trace.isTraceInformationOn())
		{
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.INFORMATION, logId + 
		                               "Title='" + m_sTitle + "'; " + //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		                               m_oConfirmBean.getObjectListRowCount() + " objects in list."); //$NON-NLS-1$
		}

        // Invoke the window
		try
        {
           utm.invoke();
        }
        catch (TaskManagerException e)
        {
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.ERROR, logId + "ERROR. TaskManagerException received", e);  //$NON-NLS-1$
			// A failed invoke is released as below and returns the same empty array as Cancel.
			utm.dispose();
			m_oConfirmBean.setUtm(null);
			return new com.ibm.ui.framework.ItemDescriptor[0];
        }
        
		// If this is a top-level dialog wait until the panel is complete. The class handles all button actions.
		if (parent == null)
	        m_oConfirmBean.waitForPanelToClose();
        
        // Post some tracing information and return confirmed list
        com.ibm.ui.framework.ItemDescriptor[] idArray = getConfirmedObjects();

        // Clean up local association
        utm.dispose();
        utm = null;
        m_oConfirmBean.setUtm(null); 
        
        // With a parent there is no wait, so this array reflects the bean's state at the moment
        // invoke returned.
        return idArray;
	}

	/**
	* Returns the list of confirmed/selected objects.
	* This method is useful when this dialog is presented as a sub-panel of another dialog.
	* 
    * @return item  An array of selected/confirmed items. 
    *            A one-dimensional vector of items (ItemDescriptor) for those object names or portions of object 
    *            names on which the action is to be performed.
    */

    public final com.ibm.ui.framework.ItemDescriptor[] getConfirmedObjects()
    {
		String logId = "ConfirmActions.getConfirmedObjects: ";			 //$NON-NLS-1$
		
        // This reads m_oConfirmBean, not the PDML bean that confirm() reads. m_sTitle stays empty
        // until customizePanel runs, so traces before the first UI neutral confirm show an empty
        // title.
        com.ibm.ui.framework.ItemDescriptor[] idArray = m_oConfirmBean.getConfirmedObjects();

        // Post some more tracing information            
        if (com.ibm.as400.access.Trace.isTraceOn() && com.ibm.as400.access.Trace.isTraceDiagnosticOn())
        {
            com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.DIAGNOSTIC, logId + m_oConfirmBean.toString());     
        }
        if (com.ibm.as400.access.Trace.isTraceOn() && com.ibm.as400.access.Trace.isTraceInformationOn())
        {
            if (idArray.length > 0)
            {
                for (int x=0; x < idArray.length; ++x)
                    com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.INFORMATION, logId + m_sTitle + ": Object confirmed: " + idArray[x].getTitle());  //$NON-NLS-1$
            }
            else
                com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.INFORMATION, logId + m_sTitle + ": No objects confirmed."); //$NON-NLS-1$
        }        
        
        return idArray;
    }
 
	/**
	* Sets the captions and shown state of the UI neutral panel before it is displayed.
    *
	* @param utm A reference to a UserTaskManager
	* @param sPanelName The PM group name
	*        
	*/
	private final void customizePanel(UserTaskManager utm, String sPanelName)
	{
		// Customize the panel with dynamic panel-specific text/images
		m_sTitle = m_oConfirmBean.getTitle();
		// m_sTitle is refreshed from the bean here, and every later trace uses it.
		if (m_sTitle != null && !m_sTitle.equals(EmptyString))
		    utm.setCaptionText(sPanelName, m_sTitle); 

		if (m_sIconName != null &&  !m_sIconName.equals(EmptyString))
			utm.setCaptionImageSrc(sPanelName, m_sIconName);     

		String sLabel = m_oConfirmBean.getObjectListLabel();
		if (sLabel != null && !sLabel.equals(EmptyString))
		    utm.setCaptionText("ObjectList",sLabel);

	    // The checkbox is shown only when setCheckboxOption has stored non-empty text. Its details
	    // are shown only inside that branch, and only when they are non-empty too.
	    sLabel = m_oConfirmBean.getCheckboxOption1Text();
	    if (sLabel != null && !sLabel.equals(EmptyString))
		{
            utm.setCaptionText("CheckboxOption1",sLabel);
            utm.setShown("CheckboxOption1",true);

            // If the details string is set, show that as well.
            sLabel = m_oConfirmBean.getCheckboxOption1Details();
            if (sLabel != null && !sLabel.equals(EmptyString))
                utm.setShown("CheckboxOption1Details",true);            
	    }
		
	    // Custom button labels are padded before display. Default labels are left to the panel
	    // definition.
	    sLabel = m_oConfirmBean.getOkButtonText();
	    if (sLabel != null && !sLabel.equals(EmptyString))
	        utm.setCaptionText("OK_BUTTON",getPaddedButtonText(sLabel)); 
	    
	    sLabel = m_oConfirmBean.getCancelButtonText();
	    if (sLabel != null && !sLabel.equals(EmptyString)) 
	        utm.setCaptionText("CANCEL_BUTTON",getPaddedButtonText(sLabel)); 
	    
	    sLabel = m_oConfirmBean.getHelpButtonText();
	    if (sLabel != null && !sLabel.equals(EmptyString)) 
            utm.setCaptionText("HELP_BUTTON",getPaddedButtonText(sLabel)); 

	} 

	// Pads a button text label with spaces on both sides.
	private String getPaddedButtonText(String sLabel)
	{
	    // Produce more uniform button labels by padding with spaces at the beginnings and ends.
	    String sMaxPadSpaces = "            "; //$NON-NLS-1$
	    // sMaxPadSpaces holds twelve spaces, so the pad is twelve minus the label length, and it
	    // goes on each side. For example, "OK" (2 characters) gets 10 spaces on each side, 22
	    // characters in all, and "Cancel" (6) gets 6 on each side, 18 in all. A label of 11 or
	    // more characters, including one longer than twelve that would give a negative count, is
	    // raised to 2 per side.
	    int    totalSpaces   = sMaxPadSpaces.length() - sLabel.length();
	    
	    // Always pad by at least two spaces on each side.
	    if (totalSpaces < 2)
	        totalSpaces = 2;
	    
	    // totalSpaces is between 2 and 12 here, so the substring never runs past the end of the
	    // twelve-space source.
	    String sLeadTrailSpace = sMaxPadSpaces.substring(0,totalSpaces);

	    return sLeadTrailSpace + sLabel + sLeadTrailSpace;
	}
	
    // This assumes the item column arrays do not contain any null entries.
	private void validateColumnData(ColumnDescriptor[] headingArray,
	                                com.ibm.ui.framework.ItemDescriptor[][] itemDescriptorArrays)
	 throws IllegalArgumentException
	{
		String logId = "ConfirmActions.validateColumnData: ";			        //$NON-NLS-1$
		
		// A null array counts as zero. Null headings pass only when there are no columns, and null
		// columns pass only when there are no headings.
		int headingCount = (headingArray == null) ? 0 : headingArray.length;
	    int itemCount = (itemDescriptorArrays == null) ? 0 : itemDescriptorArrays.length;

		// Simple check: Make sure the heading count is equal to the number of item columns
		if (headingCount != itemCount)
		{
			// Throw IllegalArgument exception and let the caller know of the problem.
			String sErr = m_oConfirmBean.formatMessage("ERROR_HeadingAndColumnMismatch",headingCount,itemCount,0,0);  //$NON-NLS-1$
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "IllegalArgumentException = " + sErr); //$NON-NLS-1$
			throw new IllegalArgumentException(sErr);                                     
		}
		
	    // Now verify that we have a rectangular table. Make sure each item column array has the same
	    // number of items as the first.
	    if (itemCount > 1)
	    {
	        // Each column is compared with column 0, so a single column needs no check. Only the
	        // first mismatch found is reported.
	        for (int x=1; x < itemCount; ++x)
	        {
	            if (itemDescriptorArrays[0].length != itemDescriptorArrays[x].length)
	            {
	                // Columns are reported 1-based. For example, if column 1 has 4 items and
	                // column 3 has 5, the message arguments are (1, 4, 3, 5).
	                String sErr = m_oConfirmBean.formatMessage("ERROR_ColumnDataMismatch", 1, itemDescriptorArrays[0].length, x+1, itemDescriptorArrays[x].length);  //$NON-NLS-1$
	                com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "IllegalArgumentException = " + sErr); //$NON-NLS-1$
	                throw new IllegalArgumentException(sErr);                                     
	            }
	        }
	    }
	}

	private void validatePdmlPanel() throws UnsupportedOperationException
	{
		String logId = "ConfirmActions.validatePdmlPanel: ";			  //$NON-NLS-1$
		
	    // Only valid for a PDML panel 
	    if (m_oPdmlConfirmBean == null)
	    {
	        // This is reached for every UI neutral instance, because only initPdmlData creates the
	        // PDML bean.
	        String sErr = m_oConfirmBean.getMriString("ERROR_AuimlOperationNotSupported"); //$NON-NLS-1$
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "UnsupportedOperationException = " + sErr); //$NON-NLS-1$
	        throw new UnsupportedOperationException(sErr);                                     
	    }
	}	

	private void validateUiNeutralPanel() throws UnsupportedOperationException
	{
		String logId = "ConfirmActions.validateUiNeutralPanel: ";			  //$NON-NLS-1$

	    // Can only handle dynamic title/text setting stuff if a UI neutral panel 
	    if (m_oPdmlConfirmBean != null)
	    {
	        String sErr = m_oConfirmBean.getMriString("ERROR_PdmlOperationNotSupported"); //$NON-NLS-1$
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "UnsupportedOperationException = " + sErr); //$NON-NLS-1$
	        throw new UnsupportedOperationException(sErr);                                     
	    }
	}

	// Private helper method to obtain the AUIML UserContext from the CCI context
	private UserContext getUserContext()
	{
		String logId = "ConfirmActions.getUserContext: ";			                         //$NON-NLS-1$
		
		UserContext utContext = null;
		
		if (m_oContext == null)
		{	
			// The exception is created only so that the log entry carries a stack trace. It is
			// never thrown.
			Exception e = new Exception(logId + "ERROR: null ICciContext."); //$NON-NLS-1$
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.ERROR, logId + "ERROR: null ICciContext.", e); //$NON-NLS-1$
			return utContext;
		}
		
		// Obtain the UserContext object from the running CCI context
		ICoUserContext oUserContext = m_oContext.getUserContext();
		
		if (oUserContext == null)
		{
			com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "WARNING: ICoUserContext is null."); //$NON-NLS-1$
			return utContext;
		}
		// A null result here is returned as is, after the warning below.
		utContext = (UserContext)oUserContext.getContextObject(UserContext.class);
		if (utContext != null)
		{
			return utContext;
		}
		com.ibm.as400.access.Trace.log(com.ibm.as400.access.Trace.WARNING, logId + "WARNING: AUIML UserContext not found in CCI context."); //$NON-NLS-1$
		return utContext;
	}

	/**
	* Sets the a save exit to be run when the dialog is either accepted (OK) or cancelled (Cancel).
	* <p>This method can only be called for a UI neutral (i.e., Aragon look and feel) panel.
	*
	* @param oExit 
	*            A reference to a ConfirmActionsSaveExit object to be used when the dialog is accepted or cancelled.
	*              
    * @exception UnsupportedOperationException
	*             The exception message specifies why the method failed.
	*/
	public void registerConfirmActionsSaveExit(ConfirmActionsSaveExit oExit)
		throws UnsupportedOperationException
	{        
		// Throws for a PDML instance before the exit is stored.
		validateUiNeutralPanel();
		if (m_oConfirmBean != null)
			m_oConfirmBean.setSaveExit(oExit);
	} 
	
}
