package com.ibm.iseries.debug;

import com.ibm.iseries.debug.event.ContextEvent;
import com.ibm.iseries.debug.event.LAFEvent;
import com.ibm.iseries.debug.event.SettingsEvent;
import com.ibm.iseries.debug.event.SourceViewEvent;
import com.ibm.iseries.debug.listener.ContextListener;
import com.ibm.iseries.debug.listener.LAFListener;
import com.ibm.iseries.debug.listener.SettingsListener;
import com.ibm.iseries.debug.listener.SourceViewListener;
import com.ibm.iseries.debug.manager.PgmManager;
import com.ibm.iseries.debug.manager.SourceViewManager;
import com.ibm.iseries.debug.source.SourceFrame;
import com.ibm.iseries.debug.util.DebugContext;
import com.ibm.iseries.debug.util.DebugDesktop;
import com.ibm.iseries.debug.util.DebugSource;
import com.ibm.iseries.debug.util.MRI;

import java.awt.Rectangle;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDesktopPane;
import javax.swing.UIManager;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/** **************************************************************** */
/*                                                                   */
/* ICON HELP:                                                        */
/*                                                                   */
/*   This class uses a dbg023.gif icon.  The full path name to       */
/*   use in the events is '/com/ibm/iseries/debug/dbg023.gif'.       */
/*                                                                   */
/**************************************************************** */

public class Desktop extends JDesktopPane
       implements DebugDesktop,
                  SourceViewListener, ContextListener,
                  SettingsListener, LAFListener, InternalFrameListener
{
  protected static final String GIF = "/com/ibm/iseries/debug/dbg023.gif";

  protected DebugContext m_ctxt;
  protected PgmManager m_pgmMgr;
  protected SourceViewManager m_srcMgr;

  /**
   * Maps each view id to its SourceFrame.
   */
  protected HashMap m_src;
  protected SourceFrame m_activeSrc;
  /**
   * Set only during closeAll, to suppress the per-frame window menu refresh.
   */
  protected boolean m_ignoreRefresh;


  /**
   * An empty id together with line -1 means no context. A context is only acted on when its line
   * is greater than 0.
   */
  protected String m_contextViewId = "";
  protected int m_contextLineNum = -1;
  protected String m_asmContextViewId = "";
  protected int m_asmContextLineNum = -1;

  /**
   * A point of interest waiting for the next load of that view. An empty id means none is pending.
   */
  protected String m_scrollViewId = "";
  protected int m_scrollLineNum = -1;
  protected boolean m_scrollSelect = true;
  protected String m_scrollText;

  /**
   * Position for the next new frame, advanced by 20 in each direction per frame.
   */
  protected int m_windowX = 10;
  protected int m_windowY = 10;

  protected ImageIcon m_srcIcon;


/** **************************************************************** */
/**
* Constructor.
** */
  public Desktop(DebugContext ctxt)
    {
    m_ctxt = ctxt;
    m_pgmMgr = (PgmManager)m_ctxt.getManager("pgmmgr");
    m_srcMgr = (SourceViewManager)m_ctxt.getManager("srcmgr");

    m_src = new HashMap();
    m_srcIcon = MRI.getIcon(0, GIF);

    // This must follow the creation of m_src, because it calls getAllSource.
    lookAndFeelModifications();

    m_ctxt.getManager("srcmgr").addListener(this);
    m_ctxt.getManager("ctxtmgr").addListener(this);
    m_ctxt.getManager("settmgr").addListener(this);
    m_ctxt.getManager("lafmgr").addListener(this);

    } /* constructor */



/** **************************************************************** */
/**
* Returns the component associated with the object.
** */
  public JComponent getComponent()
    {
    return this;
    } /* getComponent */



/** **************************************************************** */
/**
* Closes all the source windows and resets the context.
** */
  public void clear()
    {
    // The pending point of interest is kept; only the context is reset.
    closeAll();
    m_contextViewId = "";
    m_contextLineNum = -1;
    m_asmContextViewId = "";
    m_asmContextLineNum = -1;

    } /* clear */



/** **************************************************************** */
/**
* Removes any references for cleanup.
** */
  public void cleanUp()
    {
    // Listeners are removed first so that no events reach this desktop after its fields are set to
    // null below.
    m_ctxt.getManager("srcmgr").removeListener(this);
    m_ctxt.getManager("ctxtmgr").removeListener(this);
    m_ctxt.getManager("settmgr").removeListener(this);
    m_ctxt.getManager("lafmgr").removeListener(this);

    /* Cleanup the sources. */
    DebugSource src[] = getAllSource();
    // The sources are cleaned up without closing their frames.
    for (int i=0; i<src.length; i++) src[i].cleanUp();

    m_src.clear();

    m_ctxt = null;
    m_srcMgr = null;
    m_src = null;
    m_activeSrc = null;
    m_srcIcon = null;
    m_contextViewId = null;
    m_asmContextViewId = null;
    m_scrollViewId = null;
    m_scrollText = null;

    } /* cleanUp */




/** **************************************************************** */
/**
* Changes the source viewers/disassembly look and feel.
** */
  protected void lookAndFeelModifications()
    {
    /* Update the disassembly and the sources so the look and feel */
    /* updates properly. */
    DebugSource src[] = getAllSource();
    for (int i=0; i<src.length; i++) src[i].lookAndFeelModifications();
    // The disassembly is only updated while it is shown.
    if (m_ctxt.isDisassemblyShown())
      {
      m_ctxt.getDisassembly().lookAndFeelModifications();
      }

    this.setBackground(UIManager.getColor("Panel.background"));

    } /* lookAndFeelModifications */





/** **************************************************************** */
/*                  Source Frame Control                             */
/** **************************************************************** */


/** **************************************************************** */
/**
* Returns true if the specified source exists.
** */
  public boolean sourceExists(String viewId)
    {
    return m_src.get(viewId) != null;
    } /* sourceExists */



/** **************************************************************** */
/**
* Returns the number of source views loaded.
** */
  public int getSourceCount()
    {
    return m_src.size();
    } /* getSourceCount */



/** **************************************************************** */
/**
* Returns the source for the specified view id or null if not loaded.
** */
  public DebugSource getSource(String viewId)
    {
    return (DebugSource)m_src.get(viewId);
    } /* getSource */



/** **************************************************************** */
/**
* Returns all of the loaded source files.
** */
  public DebugSource[] getAllSource()
    {
    // Returns a snapshot array, so callers may close frames while iterating. The order follows the
    // HashMap and is unspecified.
    int i = 0;
    DebugSource[] src = new DebugSource[m_src.size()];
    Iterator it = m_src.values().iterator();
    while (it.hasNext()) src[i++] = (DebugSource)it.next();

    return src;
    } /* getAllSource */



/** **************************************************************** */
/**
* Returns all of the SourceFrame objects.
** */
  protected SourceFrame[] getAllSourceFrames()
    {
    int i = 0;
    SourceFrame[] frm = new SourceFrame[m_src.size()];
    Iterator it = m_src.values().iterator();
    while (it.hasNext()) frm[i++] = (SourceFrame)it.next();

    return frm;
    } /* getAllSourceFrames */



/** **************************************************************** */
/**
* Returns the active source view or null if not loaded.
** */
  public DebugSource getActiveSource()
    {
    return m_activeSrc;
    } /* getActiveSource */



/** **************************************************************** */
/**
* Returns the active view id or an empty string if none is active.
** */
  public String getActiveViewId()
    {
    if (m_activeSrc == null) return "";
    return m_activeSrc.getViewId();
    } /* getActiveViewId */



/** **************************************************************** */
/**
* Activates the requested source.
** */
  public void activateSource(String viewId, int lineNum)
    {
    DebugSource src = (DebugSource)m_src.get(viewId);
    if (src != null) activateSource(src, lineNum);
    } /* activateSource */



/** **************************************************************** */
/**
* Activates the requested source and scrolls the appropriate
* line number into view.
** */
  public void activateSource(DebugSource src, int lineNum)
    {
    // src must be null or a SourceFrame. The cast runs before the try, so any other DebugSource
    // throws ClassCastException here.
    SourceFrame srcFrame = (SourceFrame)src;
    if (srcFrame != null)
      {
      try
        {
        // An already active frame is not selected or raised again.
        if (srcFrame != m_activeSrc)
          {
          srcFrame.setSelected(true);
          if (srcFrame.isIcon()) srcFrame.setIcon(false);
          srcFrame.toFront();
          }
        // A negative line number, such as -1, leaves the scroll position unchanged.
        if (lineNum >= 0) srcFrame.scrollToLineNum(lineNum);

        // Keyboard focus is not taken away from the disassembly window while it is active.
        if (m_ctxt.isDisassemblyActive() == false)
          {
          srcFrame.viewRequestFocus();
          }
        }
      catch(Throwable ex)
        {
        ex.printStackTrace();
        }

      } /* if */
    } /* activateSource */



/** **************************************************************** */
/**
* Closes the requested source.
** */
  public void closeSource(String viewId)
    {
    SourceFrame srcFrame = (SourceFrame)m_src.get(viewId);
    if (srcFrame != null)
      {
      try
        {
        srcFrame.setClosed(true);
        }
      catch(Throwable ex)
        {
        ex.printStackTrace();
        }
      } /* if */
    } /* closeSource */



/** **************************************************************** */
/**
* Closes all of the open source windows.
** */
  public void closeAll()
    {
    // The frames are copied into an array first because each setClosed(true) fires
    // internalFrameClosed, which removes that frame from m_src while this loop is still running.
    SourceFrame srcFrame[] = getAllSourceFrames();
    // While this flag is set, internalFrameClosed skips its own window menu refresh, so closing N
    // frames refreshes the menu once at the end instead of N times.
    m_ignoreRefresh = true;
    for (int i=0; i<srcFrame.length; i++)
      {
      try
        {
        srcFrame[i].setClosed(true);
        }
      catch(Throwable ex)
        {
        ex.printStackTrace();
        }
      }
    m_ignoreRefresh = false;
    m_ctxt.getMenubar().refreshWindowMenu();

    m_windowX = 10;
    m_windowY = 10;

    // No frame is active after all frames close.
    m_activeSrc = null;
    } /* closeAll */



/** **************************************************************** */
/**
* Minimizes all of the open source windows.
** */
  public void minimizeAll()
    {
    SourceFrame srcFrame[] = getAllSourceFrames();
    for (int i=0; i<srcFrame.length; i++)
      {
      try
        {
        srcFrame[i].setIcon(true);
        }
      catch(Throwable ex)
        {
        ex.printStackTrace();
        }
      }
    } /* minimizeAll */



/** **************************************************************** */
/**
* Sets the user point of interest.  This will be used for the next
* source view load.
** */
  public void setUserPointOfInterest(String viewId, int lineNum,
                                     boolean select, String find)
    {
    // The values are not checked here. loadSource uses them and resets them once the matching view
    // loads.
    m_scrollViewId = viewId;
    m_scrollLineNum = lineNum;
    m_scrollSelect = select;
    m_scrollText = find;
    } /* setUserPointOfInterest */








/** **************************************************************** */
/*                 Source View Management                            */
/** **************************************************************** */

/** **************************************************************** */
/**
* Notify of a new source view.
** */
  public void sourceViewAvailable(SourceViewEvent event)
    {
    String viewId = event.getViewId();
    SourceFrame srcFrame = (SourceFrame)m_src.get(viewId);
    boolean asm = event.isAssemblerSource();
    DebugSource dasm = m_ctxt.getDisassembly();

    // Check if it is in the disassembly window.
    if (asm && m_ctxt.isDisassemblyShown() &&
        dasm.getViewId().equals(viewId))
      {
      loadSource(dasm, event);

      /* Close any frame with the same view id so the assembly view */
      /* is only shown in the disassembly window.                   */
      if (srcFrame != null)
        {
        // The frame is closed so the assembler view appears only in the disassembly window.
        closeSource(viewId);
        }
      } /* if */


    // Frame not found.  Create a new one.
    else if (srcFrame == null)
      {
      String filePath = m_pgmMgr.getCompletePath(viewId);
      int height = 300;
      int width = 350;
      srcFrame = new SourceFrame(m_ctxt, event, filePath);
      srcFrame.addInternalFrameListener(this);
      // The frame is added to the desktop before its source is loaded and before it is placed.
      add(srcFrame, DEFAULT_LAYER);
      loadSource(srcFrame, event);
      try
        {
        /* Keep the size of the last maximize state. */
        boolean maximum = m_activeSrc == null ? true : m_activeSrc.isMaximum();

        Rectangle bds = getBounds();
        // Cascade wrap. If the next 350x300 frame would extend past the desktop, placement
        // restarts at 10,10. For example, on an 800x600 desktop the y limit is 300, so the 16th
        // frame (y = 10 + 15*20 = 310) goes back to 10,10.
        if (m_windowX > (bds.width - width) ||
            m_windowY > (bds.height - height))
          {
          m_windowY = 10;
          m_windowX = 10;
          }

        srcFrame.setFrameIcon(m_srcIcon);
        srcFrame.setBounds(m_windowX, m_windowY, width, height);
        srcFrame.setSelected(true);
        srcFrame.setVisible(true);
        srcFrame.setMaximum(maximum);

        m_src.put(viewId, srcFrame);
        m_ctxt.getMenubar().refreshWindowMenu();

        if (m_ctxt.isDisassemblyActive() == false)
          {
          m_ctxt.setActiveSource(srcFrame);
          srcFrame.viewRequestFocus();
          }

        // Each new frame is offset 20 pixels right and down from the previous one.
        m_windowX += 20;
        m_windowY += 20;
        }
      catch(Throwable ex)
        {
        ex.printStackTrace();
        }
      } /* else if */


    // If source fits inside current frame.
    else if (srcFrame.containsLineNum(event.getStartLineNum()) &&
             srcFrame.containsLineNum(event.getEndLineNum()))
       {
       boolean activate = true;

       // Don't activate the assembler view of the current context
       // while its source view is loaded.
       if (asm && srcFrame.getViewId().equals(m_asmContextViewId) &&
           sourceExists(m_contextViewId))
         {
         activate = false;
         }

       if (activate) activateSource(srcFrame, -1);
       }


    // Otherwise reload source and activate.
    else
       {
       loadSource(srcFrame, event);

       boolean activate = true;
       if (asm && srcFrame.getViewId().equals(m_asmContextViewId) &&
           sourceExists(m_contextViewId))
         {
         activate = false;
         }

       if (activate) activateSource(srcFrame, -1);
       }


    } /* sourceViewAvailable */



/** **************************************************************** */
/**
* Loads the source information into the specified view.  If a user
* point of interest was set, that information will be used to setup
* the appropriate scrolled line in view.
** */
  protected void loadSource(DebugSource src, SourceViewEvent event)
    {
    src.setSourceCode(event);

    // Assembler events use the assembler context, and all other events use the source context.
    String contextViewId = event.isAssemblerSource() ? m_asmContextViewId : m_contextViewId;
    int contextLineNum = event.isAssemblerSource() ? m_asmContextLineNum : m_contextLineNum;

    String viewId = event.getViewId();

    // A pending user point of interest takes precedence over scrolling to the context line in its
    // own view. It is consumed only when the matching view loads, and stays pending across loads of
    // other views, which scroll to the context line.
    if (m_scrollViewId.length() > 0 && viewId.equals(m_scrollViewId))
      {
      if (viewId.equals(m_scrollViewId))
        {
        // Set the active line first.
        if (viewId.equals(contextViewId))
          {
          src.setActiveLineNum(contextLineNum);
          }

        // If a line number was specified, scroll
        // into view at the specified line number.
        if (m_scrollLineNum >= 0)
          {
          // Searching for text takes precedence over the select flag. The message is built from
          // the search text and the line number.
          if (m_scrollText != null)
            {
            src.findTextInLine(m_scrollText, m_scrollLineNum, false, false);

            Object[] args = new Object[] { m_scrollText, new Integer(m_scrollLineNum)};
            String msg = MessageFormat.format(MRI.get("DBG_FIND_SUCCESSFUL_FMT"), args);
            m_ctxt.setMessage(msg);
            }
          else if (m_scrollSelect)
            {
            src.scrollToLineNum(m_scrollLineNum);
            }
          else
            {
            src.scrollToLineNum(m_scrollLineNum, false);
            }
          }

        // Reset scroll values.
        m_scrollViewId = "";
        m_scrollLineNum = -1;
        m_scrollText = null;
        }
      }
    else if (viewId.equals(contextViewId) &&
             src.containsLineNum(contextLineNum))
      {
      src.scrollToLineNum(contextLineNum, true);
      }

    } /* loadSource */








/** **************************************************************** */
/*                      Context Management                           */
/** **************************************************************** */

/** **************************************************************** */
/**
* Notification of a program context change.
** */
  public void contextChanged(ContextEvent event)
    {
    // Types 0 and 2 record a new context, and type 4 clears it. Any other type is ignored.
    switch (event.getType())
      {
      case 0:
      case 2:
        m_contextViewId = event.getViewId();
        m_contextLineNum = event.getLineNum();
        m_asmContextViewId = event.getAsmViewId();
        m_asmContextLineNum = event.getAsmLineNum();

        // A positive source line number wins over the assembler position. A view that is not
        // loaded is requested from the source manager, and it later arrives through
        // sourceViewAvailable.
        if (m_contextLineNum > 0)
          {
          SourceFrame frm = (SourceFrame)m_src.get(m_contextViewId);
          if (frm == null)
            {
            m_srcMgr.requestSourceViewContext(m_contextViewId, m_contextLineNum);
            }
          else activateSource(frm, -1);
          } /* if */

        else if (m_asmContextLineNum > 0)
          {
          SourceFrame frm = (SourceFrame)m_src.get(m_asmContextViewId);
          if (frm == null)
            {
            // While the disassembly window is shown, it displays the assembler context, so no
            // assembler frame is requested.
            if (m_ctxt.isDisassemblyShown() == false)
              {
              m_srcMgr.requestSourceViewContext(m_asmContextViewId, m_asmContextLineNum);
              }
            }
          else activateSource(frm, -1);
          }

        break;

      case 4:
        // Each context is cleared only if it held a positive line, and its frame's active line
        // marker is removed first.
        if (m_contextLineNum > 0)
          {
          SourceFrame frm = (SourceFrame)m_src.get(m_contextViewId);
          if (frm != null) frm.resetActiveLineNum();
          m_contextViewId = "";
          m_contextLineNum = -1;
          }

        if (m_asmContextLineNum > 0)
          {
          SourceFrame frm = (SourceFrame)m_src.get(m_asmContextViewId);
          if (frm != null) frm.resetActiveLineNum();
          m_asmContextViewId = "";
          m_asmContextLineNum = -1;
          }

        break;

      } /* switch */

    } /* contextChanged */








/** **************************************************************** */
/*                 Look And Feel Management                          */
/** **************************************************************** */

/** **************************************************************** */
/**
* Notification of a look and feel change.
** */
  public void lookAndFeelChanged(LAFEvent event)
    {
    lookAndFeelModifications();
    } /* lookAndFeelChanged */






/** **************************************************************** */
/*                 Settings Management                               */
/** **************************************************************** */

/** **************************************************************** */
/**
* Notification of a settings change.
** */
  public void settingsChanged(SettingsEvent ev)
    {
    /* Check to see if color, font or general information changed */
    if (ev.generalChanged() || ev.colorsChanged() || ev.fontsChanged())
      {
      DebugSource src[] = getAllSource();
      int type = ev.getType();
      for (int i=0; i<src.length; i++)
        {
        src[i].settingsChanged(type);
        }
      }
    } /* settingsChanged */








/** **************************************************************** */
/*                  Internal Frame Management                        */
/** **************************************************************** */

/** **************************************************************** */
/**
* Notification that the internal frame was activated.
** */
  public void internalFrameActivated(InternalFrameEvent e)
    {
    // Only frames created in sourceViewAvailable register this listener, so the source is always a
    // SourceFrame.
    m_activeSrc = (SourceFrame)e.getSource();
    } /* internalFrameActivated */

/** **************************************************************** */
/**
* Notification that the internal frame is closed.
** */
  public void internalFrameClosed(InternalFrameEvent e)
    {
    SourceFrame frm = (SourceFrame)e.getSource();
    // Entries are keyed by view id, so a closed frame drops out of m_src here.
    m_src.remove(frm.getViewId());

    frm.cleanUp();
    // Once the last frame closes, the cascade starts again at the top left.
    if (m_src.size() == 0)
      {
      m_windowX = 10;
      m_windowY = 10;
      }

    if (m_ignoreRefresh == false) m_ctxt.getMenubar().refreshWindowMenu();
    } /* internalFrameClosed */

/** **************************************************************** */
/**
* Notification that the internal frame is closing.
** */
  public void internalFrameClosing(InternalFrameEvent e)
    {
    } /* internalFrameClosing */

/** **************************************************************** */
/**
* Notification that the internal frame is deactivated.
** */
  public void internalFrameDeactivated(InternalFrameEvent e)
    {
    SourceFrame frm = (SourceFrame)e.getSource();
    // The active frame is cleared only if it is the frame being deactivated, so a newer activation
    // is not overwritten.
    if (m_activeSrc == frm) m_activeSrc = null;
    } /* internalFrameDeactivated */

/** **************************************************************** */
/**
* Notification that the internal frame is deiconified.
** */
  public void internalFrameDeiconified(InternalFrameEvent e)
    {
    /* When a deiconify occurs, bring the view to the front. */
    SourceFrame frm = (SourceFrame)e.getSource();
    frm.moveToFront();
    } /* internalFrameDeiconified */

/** **************************************************************** */
/**
* Notification that the internal frame is iconified.
** */
  public void internalFrameIconified(InternalFrameEvent e)
    {
    } /* internalFrameIconified */

/** **************************************************************** */
/**
* Notification that the internal frame is opened.
** */
  public void internalFrameOpened(InternalFrameEvent e)
    {
    } /* internalFrameOpened */

}
