package com.ibm.iSeries.shared;

import com.ibm.as400.access.Trace;
import com.ibm.as400.ui.framework.java.DataBean;
import com.ibm.as400.ui.framework.java.ItemDescriptor;
import com.ibm.as400.ui.framework.java.PaneManager;
import com.ibm.as400.ui.framework.java.PanelManager;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.EventObject;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * Class used to create a cell editor for a table column holding a set of
 * boolean values.  This is used, for example in table columns holding the
 * select/deselect column data.
 */
public class ConfirmActionsPdmlCellEditor implements TableCellEditor
{
   // --------------------------------------------------------------------------
   // Data Members
   // --------------------------------------------------------------------------

   private PanelManager                   m_pm;
   /**
    * Stays null if the panel holds no ConfirmActionsPdmlDataBean; only a warning is traced then,
    * and the item listener relies on this bean.
    */
   private ConfirmActionsPdmlDataBean     m_dataBean          = null; 
   private JTable                         m_table;
   /**
    * Row, column and table are recorded by getTableCellEditorComponent so that stopCellEditing
    * writes back to the cell that was last handed out for editing.
    */
   private int                            m_row;
   private int                            m_col;
   private JCheckBox                      m_checkBox;
   private CheckBoxListener               m_checkListener;

   // --------------------------------------------------------------------------
   // Static Methods
   // --------------------------------------------------------------------------

   protected static String getCopyright() { return "(C)Copyright IBM Corp. 2001, 2007"; }


   // --------------------------------------------------------------------------
   // Member Methods
   // --------------------------------------------------------------------------

   /**
    *  Constructor for the ConfirmActionsPdmlCellEditor class.
    */
   public ConfirmActionsPdmlCellEditor(PaneManager panel)
   {
      String header = "ConfirmActionsPdmlCellEditor: ";

      // The argument must actually be a PanelManager, otherwise the cast throws
      // ClassCastException.
      m_pm = (PanelManager)panel;

      // Find the ConfirmActionsPdmlDataBean within the PanelManager.
      DataBean[] dataBeans = m_pm.getDataBeans(); 
      if (dataBeans != null)
      {
         for (int i=0; i<dataBeans.length; i++)
         {
            // If several beans match, the last one in the array is kept.
            if (dataBeans[i] instanceof ConfirmActionsPdmlDataBean)
            {
               m_dataBean = (ConfirmActionsPdmlDataBean)dataBeans[i];
            }
         }
      }
      if (m_dataBean == null)
      {
         // didn't find the ConfirmActionsPdmlDataBean.
         Trace.log(Trace.WARNING, header+"Didn't find ConfirmActionsPdmlDataBean in panel");
      }

      // Create the checkbox.
      m_checkBox = new JCheckBox();
      // Transparent so the table's cell background shows through the checkbox.
      m_checkBox.setOpaque(false);

      // Create and register an itemListener to handle selections.
      m_checkListener = new CheckBoxListener();
      // The listener stays registered for the editor's lifetime, so every user toggle adjusts the
      // selected object count by one.
      m_checkBox.addItemListener(m_checkListener);
      
   }


   /**
    * Adds an CellEditorListener object.  This is a no-op for this
    * implementation.
    * 
    * @param evt
    *        The listener to be added.
    */
   public void addCellEditorListener(CellEditorListener evt)
   {
      // No listeners are stored, so the table is never told through editingStopped or
      // editingCanceled; the value reaches the model only through stopCellEditing.
      return;
   }


   /**
    * Instructs the cell editor to cancel editing and not accept any partially
    * edited value.  In this case it is just a no-op for this implementation.
    */
   public void cancelCellEditing()
   {
      return;
   }

   /**
    * Fetches the value currently in the cell editor.  For this implementation
    * we return the checkbox state.
    *
    * @return ItemDescriptor whose name and title hold the current checkbox state.
    */
   public Object getCellEditorValue()
   {
      // Name and title both become "true" or "false", the form that this editor and the renderer
      // read back through getTitle().
      String checkBoxValue = Boolean.toString(m_checkBox.isSelected());
      return new ItemDescriptor(checkBoxValue, checkBoxValue);
   }

   /**
    * Gets the component that is handling the editing session. This must always
    * return the checkbox.
    *
    * @return Component object the editing component that houses the checkbox. 
    */
   public Component getTableCellEditorComponent(javax.swing.JTable table, Object value, boolean isSelected, int row, int column)
   {
      m_row = row;
      m_col = column;
      m_table = table;

      // The cell is read from the table rather than from the value argument and must hold an
      // ItemDescriptor. A title of "true" in any case gives a checked box; anything else,
      // including null, gives unchecked.
      ItemDescriptor cellDescriptor = (ItemDescriptor)table.getValueAt(row,column);
      boolean checkBoxValue = Boolean.valueOf(cellDescriptor.getTitle()).booleanValue();

      // Remove the itemListener so setting the initial state isn't counted
      // as a selection change.
      m_checkBox.removeItemListener(m_checkListener);
      m_checkBox.setSelected(checkBoxValue);
      // Reinstate the itemListener.
      m_checkBox.addItemListener(m_checkListener);

      // One checkbox instance is reused for every row that is edited.
      return m_checkBox;
   }

   /**
    * Asks if the editing session should start. Always returns true.
    *
    * @return boolean specifies whether or not the editing session should start.
    */
   public boolean isCellEditable(EventObject evt)
   {
      return true;
   }

   /**
    * Removes an CellEditorListener.  This is a no-op for this implementation.
    *
    * @param evt
    *         The listener to be removed.
    */
   public void removeCellEditorListener(javax.swing.event.CellEditorListener evt)
   {
      return;
   }

   /**
    * Asks the editor if it can select or not.  Always returns true.
    */
   public boolean shouldSelectCell(EventObject evt)
   {
      return true;
   }

   /**
    * Instructs the cell editor to stop editing and accept any partially edited
    * value.  For this implementation we set the cell in the row with the
    * new value.
    */
   public boolean stopCellEditing()
   {
      Object obj = getCellEditorValue();

      // Requires a preceding getTableCellEditorComponent call, since m_table is null until then.
      m_table.setValueAt(obj, m_row, m_col);

      // Edits are never rejected.
      return true;
   }

   // --------------------------------------------------------------------------
   //  Listener that tracks the toggling of the checkbox and keeps the
   //  selected object count up to date.
   // --------------------------------------------------------------------------

  protected class CheckBoxListener implements ItemListener
   {
      /**
       * This listener handles the action of toggling the checkbox within the
       * list for the specific cell.
       */
      public void itemStateChanged(ItemEvent evt)
      {
         String header = "ConfirmActionsPdmlCellEditor$CheckBoxListener.itemStateChanged: ";

         // The count stays consistent only because initial state changes are kept out of this
         // listener in getTableCellEditorComponent.
         if (evt.getStateChange() == ItemEvent.SELECTED)
         {
            // Requires the data bean found in the constructor.
            m_dataBean.getDelegateDataBean().incrementSelectedObjectCount();
         }
         else
         if (evt.getStateChange() == ItemEvent.DESELECTED)
         {
            m_dataBean.getDelegateDataBean().decrementSelectedObjectCount();
         }
         else
         {
            Trace.log(Trace.INFORMATION, header+"Unexpected state change = "+evt.getStateChange());
         }

         // Update the OK button state for the new selection.
         m_dataBean.setOkButton();
      }
   }   

}
