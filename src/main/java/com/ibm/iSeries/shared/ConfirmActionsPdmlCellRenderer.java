package com.ibm.iSeries.shared;

import com.ibm.as400.ui.framework.java.ItemDescriptor;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Class used to create a cell render for a table column holding a set of
 * boolean values.  This is used, for example in table columns holding the
 * select/deselect column data.
 */
public class ConfirmActionsPdmlCellRenderer implements TableCellRenderer
{
   // --------------------------------------------------------------------------
   // Data Members
   // --------------------------------------------------------------------------

   private JCheckBox m_checkBox = new JCheckBox();

   // --------------------------------------------------------------------------
   // Static Methods
   // --------------------------------------------------------------------------

   protected static String getCopyright() { return "(C)Copyright IBM Corp. 2001, 2007"; }


   // --------------------------------------------------------------------------
   // Member Methods
   // --------------------------------------------------------------------------

   /**
    *  Constructor for the ConfirmActionsPdmlCellRenderer class.
    */
   public ConfirmActionsPdmlCellRenderer()
   {
      // Transparent so the table's row and selection background shows through the cell.
      m_checkBox.setOpaque(false);
   }
   
   /**
    * Represents the renderer sink method to display the given value for the
    * given row and column within the control.
    */
   public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, int rowIndex, int colIndex)
   {
      // The model is read through the table instead of the value argument, and the cell must hold
      // an ItemDescriptor. A title of "true" in any case checks the box; any other title,
      // including null, leaves it unchecked.
      ItemDescriptor cellDescriptor = (ItemDescriptor)table.getValueAt(rowIndex, colIndex);
      boolean checkBoxValue = Boolean.valueOf(cellDescriptor.getTitle()).booleanValue();

      // Set the checkbox state.
      m_checkBox.setSelected(checkBoxValue);

      // JTable only paints the returned component, so one checkbox serves every cell.
      return m_checkBox;
   }
}
