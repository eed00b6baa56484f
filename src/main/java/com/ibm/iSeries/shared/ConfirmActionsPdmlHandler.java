package com.ibm.iSeries.shared;

import com.ibm.as400.access.Trace;
import com.ibm.as400.ui.framework.java.DataBean;
import com.ibm.as400.ui.framework.java.EclipseHelpViewer;
import com.ibm.as400.ui.framework.java.EventHandler;
import com.ibm.as400.ui.framework.java.HelpViewer;
import com.ibm.as400.ui.framework.java.PanelManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The ConfirmActionsPdmlHandler class handles events for the ConfirmActions 
 * PDML panel.  The OK, Cancel and Help buttons are handled with the help of
 * the delegate ConfirmActionsDataBean of the panel's
 * ConfirmActionsPdmlDataBean.
 *
 * On the first activation of the panel the focus is set to the OK button if
 * it is enabled, otherwise to the Cancel button.
 */
public class ConfirmActionsPdmlHandler extends EventHandler implements ActionListener
{
   // --------------------------------------------------------------------------
   // Data Members
   // --------------------------------------------------------------------------

   private ConfirmActionsDataBean      m_dataBean         = null; 
   /**
    * Both beans stay null if the panel holds no ConfirmActionsPdmlDataBean; the activation and
    * help handling is then skipped.
    */
   private ConfirmActionsPdmlDataBean  m_pdmlDataBean     = null; 
   /**
    * Cleared on the first "Activated" that finds a data bean, so button state and focus are set
    * once rather than on every reactivation of the window.
    */
   private boolean                     m_firstActivation  = true;
   private final String                EmptyString        = "";

   // --------------------------------------------------------------------------
   // Static Methods
   // --------------------------------------------------------------------------

   protected static String getCopyright() { return "(C)Copyright IBM Corp. 2001, 2007"; }


   // --------------------------------------------------------------------------
   // Member Methods
   // --------------------------------------------------------------------------

   /**
    *  Constructor for the ConfirmActionsPdmlHandler class.
    */
   protected ConfirmActionsPdmlHandler(PanelManager pm)
   {
      super(pm);
      String header = "ConfirmActionsPdmlHandler: ";

      // Find the ConfirmActionsPdmlDataBean among the data beans in the
      // PanelManager passed in, along with its delegate data bean.
      DataBean[] dataBeans = pm.getDataBeans(); 
      if (dataBeans != null)
      {
         for (int i=0; i<dataBeans.length; i++)
         {
            if (dataBeans[i] instanceof ConfirmActionsPdmlDataBean)
            {
               m_pdmlDataBean = (ConfirmActionsPdmlDataBean)dataBeans[i];
               // If several beans match, the last one and its delegate are used.
               m_dataBean = m_pdmlDataBean.getDelegateDataBean();
            }
         }
      }
      if (m_pdmlDataBean == null)
      {
         Trace.log(Trace.WARNING, header+"Didn't find ConfirmActionsPdmlDataBean in panel");
      }
   }


   /**
    * The method is called from the listener registered for an AWT event.  We
    * handle the following action commands: "Activated", "HELP_BUTTON",
    * "COMMIT" and "CANCEL".
    */
   public synchronized void actionPerformed(ActionEvent event)
   {
      String header = "ConfirmActionsPdmlHandler.actionPerformed: ";

      // Any exception raised while handling one event is traced and swallowed, so later events are
      // still handled.
      try
      {
         if (event.getActionCommand().equalsIgnoreCase("Activated"))
         {
            // Without a data bean the flag stays true, so every activation checks again.
            if (m_firstActivation && m_pdmlDataBean != null)
            {
               m_firstActivation = false;

               // Set the state of okButton now that we are going active.
               m_pdmlDataBean.setOkButton();
               // Also the help button.
               m_pdmlDataBean.setHelpButton();

               // Focus goes to OK only when setOkButton left it enabled.
               if (panelManager.isEnabled("OK_BUTTON"))
               {
                  panelManager.getComponent("OK_BUTTON").requestFocus();
               }
               else
               {
                  panelManager.getComponent("CANCEL_BUTTON").requestFocus();
               }
            }
         }
         else
         if (event.getActionCommand().equalsIgnoreCase("HELP_BUTTON"))
         {
            if (m_pdmlDataBean != null)
            {
               // Get the help topic/id and the help plugin/set
               String helpPlugin = m_dataBean.getHelpPlugin();
               String helpTopic = m_dataBean.getHelpTopic();
               String helpID = m_dataBean.getHelpID();
               String helpSet = m_dataBean.getHelpSet();

               // Plugin/topic is tried first, then ID/set, then the plain help path; each pair is
               // used only when both of its values are non-empty.
               if (!helpPlugin.equals(EmptyString) && !helpTopic.equals(EmptyString))
               {
                  // Set up a Eclipse Help shell and display the page according
                  // to plugin/topic.
                  Trace.log(Trace.INFORMATION, header+"Displaying Help with Eclipse Help Plugin--Topic: \n   "+helpPlugin+"--"+helpTopic);
                  EclipseHelpViewer eclipseHelp = new EclipseHelpViewer();

                  // Display the help.
                  eclipseHelp.displayEclipse(helpPlugin, helpTopic);
               }
               else if(!helpID.equals(EmptyString) && !helpSet.equals(EmptyString))
               {
                  // Set up a HelpViewer and display the page according
                  // to ID/Set.
                  Trace.log(Trace.INFORMATION, header+"Displaying Help with HelpID/HelpSet: "+helpID+"/"+helpSet);
                  HelpViewer helpViewer = new HelpViewer();
                  // Set up reference to the parent window so we display properly.
                  helpViewer.setParentWindow(panelManager.getWindow());

                  // Actually display the page.                                 
                  helpViewer.showPage(helpID, helpSet);               
               }
               else
               {
                  // No help plugin/topic or ID/set, so just display the help path.
                  String helpText = m_dataBean.getHelpPath();
                  Trace.log(Trace.INFORMATION, header+"Displaying help text: "+helpText);

                  // Create a HelpViewer object, set parent window to same as
                  // the panel.
                  HelpViewer helpViewer = new HelpViewer(helpText);
                  helpViewer.setParentWindow(panelManager.getWindow());
                  helpViewer.showPage(helpText);
               }
            }
            else
            {
               Trace.log(Trace.WARNING, header+"No help text available to display.");
            }
         }
         else
         if (event.getActionCommand().equalsIgnoreCase("COMMIT") || 
             event.getActionCommand().equalsIgnoreCase("CANCEL"))
         {
            // Cleanup our resources.
            panelManager.dispose();
            // Cleared after dispose, so later events that use panelManager end in the catch below.
            panelManager = null;

            // Kill any waits.
            notify();
         }
         else
         {
            Trace.log(Trace.WARNING, header+"Unknown event recieved: "+event);
         }
      }
      catch (Exception e)
      {
         Trace.log(Trace.ERROR, header+"ERROR: Unexpected exception.", e);

      }

      return;
   }

   
   /**
    * We use this method to cause the caller to wait until the panel has been
    * closed via the handling of the appropriate event.
    */
   protected synchronized void waitForPanelToClose()
   {
      String header = "ConfirmActionsPdmlHandler.waitForPanelToClose: ";

      try
      {
         // Releases the lock while waiting, so actionPerformed can run and call notify on COMMIT
         // or CANCEL. A panel closed before the wait began has already cleared panelManager, and a
         // wake-up while it is still set waits again.
         while (panelManager != null)
            wait();
      }
      catch(InterruptedException e)
      {
         // An interrupt ends the wait early and the caller continues although the panel may still
         // be open.
         Trace.log(Trace.ERROR, header+"wait interrupted.  Processing continues.", e);
      }
   }
}
