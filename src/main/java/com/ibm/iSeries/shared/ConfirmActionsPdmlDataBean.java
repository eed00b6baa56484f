package com.ibm.iSeries.shared;

import com.ibm.as400.ui.framework.java.DataBean;
import com.ibm.as400.ui.framework.java.DynamicPanelManager;
import com.ibm.as400.ui.framework.java.ItemDescriptor;

/**
 * The data bean of the ConfirmActions PDML panel.  It holds the object
 * names and one check mark per row (an ItemDescriptor whose title is "true"
 * or "false"), and keeps the selected count, the texts and the help of its
 * delegate ConfirmActionsDataBean.  On save the checked names become the
 * confirmed objects.
 */
public class ConfirmActionsPdmlDataBean implements DataBean
{
   // --------------------------------------------------------------------------
   // Data Members
   // --------------------------------------------------------------------------

   private ConfirmActionsDataBean      m_delegate;
   private ItemDescriptor[]            m_objectNameList    = new ItemDescriptor[0];
   private ItemDescriptor[]            m_checkMarkList     = new ItemDescriptor[0];
   private ItemDescriptor[]            m_confirmedObjects  = new ItemDescriptor[0];
   /**
    * Set while the panel is shown, for the OK and Help button states.
    */
   private DynamicPanelManager         m_pm                = null;
   private final String                EmptyString         = "";


   // --------------------------------------------------------------------------
   // Member Methods
   // --------------------------------------------------------------------------

   /**
    *  Constructor for the ConfirmActionsPdmlDataBean class.
    */
   public ConfirmActionsPdmlDataBean(ConfirmActionsDataBean delegate)
   {
      m_delegate = delegate;
   }

   /**
    * Starts with no objects, check marks or confirmed objects.
    */
   public void load()
   {
      m_objectNameList = new ItemDescriptor[0];
      m_checkMarkList = new ItemDescriptor[0];
      resetConfirmedObjects();
   }

   public ConfirmActionsDataBean getDelegateDataBean()
   {
      return m_delegate;
   }

   public void setPm(DynamicPanelManager pm)
   {
      m_pm = pm;
   }

   public ItemDescriptor[] getObjectNameList()
   {
      return m_objectNameList;
   }

   public void setObjectNameList(ItemDescriptor[] objectNames)
   {
      m_objectNameList = objectNames;
   }

   /**
    * The check mark of each row, column 0 of the object list.
    */
   public ItemDescriptor[] getCheckMarkList()
   {
      return m_checkMarkList;
   }

   public void setCheckMarkList(ItemDescriptor[] checkMarks)
   {
      m_checkMarkList = checkMarks;
   }

   public String getMessage()
   {
      return m_delegate.getMessage();
   }

   public String getObjectListLabel()
   {
      return m_delegate.getObjectListLabel();
   }

   /**
    * Checks every row, so all of them are selected at first.
    */
   public void buildCheckMarkList()
   {
      m_checkMarkList = new ItemDescriptor[m_objectNameList.length];
      for (int i=0; i<m_checkMarkList.length; i++)
      {
         m_checkMarkList[i] = new ItemDescriptor(Boolean.TRUE.toString(), Boolean.TRUE.toString());
      }
      m_delegate.setSelectedObjectCount(m_checkMarkList.length);
   }

   public void resetConfirmedObjects()
   {
      m_confirmedObjects = new ItemDescriptor[0];
   }

   public ItemDescriptor[] getConfirmedObjects()
   {
      return m_confirmedObjects;
   }

   /**
    * OK is enabled only while at least one row is checked.
    */
   public void setOkButton()
   {
      m_pm.setEnabled("OK_BUTTON", m_delegate.getSelectedObjectCount() > 0);
   }

   /**
    * Help is disabled when no help was given, as for the UI neutral panel.
    */
   public void setHelpButton()
   {
      if (     m_delegate.getHelpPath().equals(EmptyString)
         && ( m_delegate.getHelpPlugin().equals(EmptyString) || m_delegate.getHelpTopic().equals(EmptyString) )
         && ( m_delegate.getHelpID().equals(EmptyString)     || m_delegate.getHelpSet().equals(EmptyString) ) )
      {
         m_pm.setEnabled("HELP_BUTTON", false);
      }
   }

   /**
    * Refuses OK with no row checked, with the delegate's message.
    */
   public void verifyChanges()
   {
      m_delegate.verifyChanges();
   }

   /**
    * The names of the checked rows become the confirmed objects.
    */
   public void save()
   {
      int count = 0;
      ItemDescriptor[] checked = new ItemDescriptor[m_objectNameList.length];
      for (int i=0; i<m_objectNameList.length; i++)
      {
         if (Boolean.valueOf(m_checkMarkList[i].getTitle()).booleanValue())
         {
            checked[count++] = m_objectNameList[i];
         }
      }
      m_confirmedObjects = new ItemDescriptor[count];
      System.arraycopy(checked, 0, m_confirmedObjects, 0, count);
   }

   public String toString()
   {
      StringBuffer s = new StringBuffer("ConfirmActionsPdmlDataBean: ");
      for (int i=0; i<m_objectNameList.length; i++)
      {
         s.append("\nObject[").append(i).append("]: Name='").append(m_objectNameList[i].getName())
          .append("' Checked=").append(i < m_checkMarkList.length ? m_checkMarkList[i].getTitle() : EmptyString);
      }
      s.append("\nSelected count = ").append(m_delegate.getSelectedObjectCount());
      return s.toString();
   }
}
