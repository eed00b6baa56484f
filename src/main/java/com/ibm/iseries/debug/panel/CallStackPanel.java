package com.ibm.iseries.debug.panel;

import com.ibm.iseries.debug.CallStackDescriptor;
import com.ibm.iseries.debug.event.ContextEvent;
import com.ibm.iseries.debug.event.LAFEvent;
import com.ibm.iseries.debug.listener.ContextListener;
import com.ibm.iseries.debug.listener.LAFListener;
import com.ibm.iseries.debug.request.CallStackRequest;
import com.ibm.iseries.debug.util.Action;
import com.ibm.iseries.debug.util.ContextMenu;
import com.ibm.iseries.debug.util.DebugContext;
import com.ibm.iseries.debug.util.DebugSource;
import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.TabPanel;
import com.ibm.iseries.debug.util.TabbedPane;
import com.ibm.iseries.debug.util.Util;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

/**
 * Stack panel.
 */
public class CallStackPanel extends TabPanel
                            implements ContextListener, LAFListener, MouseListener,
                                       ListSelectionListener, ClipboardOwner
{
  /** Subpanel key. */
  public final static String KEY = "callStack";
  /** GIF in JAR. */
  protected final static String GIF = "/com/ibm/iseries/debug/dbg021.gif";

  /** Number of columns */
  protected final static int COL_COUNT    = 6;
  /** Method column index */
  protected final static int METHOD_COL   = 0;
  /** Module column index */
  protected final static int MODULE_COL   = 1;
  /** Line number column index */
  protected final static int LINE_NUM_COL = 2;
  /** Statement column index */
  protected final static int STMT_NUM_COL = 3;
  /** Program column index */
  protected final static int PGM_NAME_COL = 4;
  /** Library column index */
  protected final static int PGM_LIB_COL  = 5;

  /** Scroll pane. */
  protected TabScrollPane    m_scrollPane;
  /** Table. */
  protected Tbl              m_table;
  /** Table model. */
  protected TblModel         m_tableModel;
  /** Context menu. */
  protected ContextMenu      m_contextMenu;
  /** Not current flag. */
  protected boolean          m_notCurrent;

  /** View ID for last update. */
  protected String                    m_viewId = "";
  /** Stack information. */
  protected CallStackDescriptor[]     m_stack;

  /** Number of columns. */
  protected int              m_currentColumnCount;
  /** Column IDs. */
  protected int[]            m_currentColumns;
  /** Column name to column ID mapping. */
  protected HashMap          m_columnNameToId;

  /**
   * Constructor.
   */
  public CallStackPanel()
  {
    super(MRI.get("DBG_CALL_STACK"),
        MRI.getIcon(0, GIF));

    m_tableModel  = new TblModel();
    m_table       = new Tbl(m_tableModel);
    m_scrollPane  = new TabScrollPane(m_table);

    m_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_table.getSelectionModel().addListSelectionListener(this);

    // Do not allow column reordering.
    m_table.getTableHeader().setReorderingAllowed(false);

    // Rows are never shorter than 18 pixels.
    if (m_table.getRowHeight() < 18)
    {
      m_table.setRowHeight(18);
    }

    m_table.addFocusListener(this);
    m_table.addMouseListener(this);
    m_scrollPane.getViewport().addFocusListener(this);
    m_scrollPane.getViewport().addMouseListener(this);

    m_columnNameToId = new HashMap();
    for (int col=0; col<COL_COUNT; col++)
    {
      // Keys are the display names, so setCurrentColumns and getCurrentColumns depend on every
      // name being distinct.
      m_columnNameToId.put(getColumnNameFromId(col), new Integer(col));
    }

    Util.setAccessible(m_table,
        m_name);
    Util.setOrientation(m_scrollPane);
  }

  /**
   * Bring down values from the look-and-feel.
   */
  protected void lookAndFeelModifications()
  {
    m_scrollPane.getViewport().setBackground(m_table.getBackground());
    // The menu class is named by the "callStackContextMenu" setting and is rebuilt on every
    // look-and-feel change.
    m_contextMenu = (ContextMenu)Util.loadObject(
        m_ctxt.getConfig().getString("callStackContextMenu", null));
    m_contextMenu.init(m_ctxt.getActionGroup());
  }

  /**
   * Clear the panel.
   */
  public void clear(boolean clearAll)
  {
    // Clear stack.
    m_stack      = null;
    m_notCurrent = false;
    m_tableModel.fireTableDataChanged();

    clearActionContext();
  }

  /**
   * Clear the action context.
   */
  protected void clearActionContext()
  {
    m_ctxt.getActionGroup().clearGotoSrcContext();
    m_ctxt.getActionGroup().clearAddPgmContext();
    m_ctxt.enableAction("gosrc", false);
    m_ctxt.enableAction("addpgm", false);
    m_ctxt.enableAction("copy", false);
  }

  /**
   * Prepare the action context.
   */
  protected void prepareActionContext()
  {
    // Without focus the current action state is left unchanged.
    if (!m_table.hasFocus()) return;

    boolean gotoSrc  = false;
    boolean addPgm   = false;
    int selectedRow = -1;

    m_ctxt.getActionGroup().clearGotoSrcContext();
    m_ctxt.getActionGroup().clearAddPgmContext();

    if (m_stack != null && m_table.getSelectedRowCount() > 0)
    {
      selectedRow = m_table.getSelectedRow();
      if (selectedRow >= 0)
      {
        CallStackDescriptor s = m_stack[selectedRow];
        // Source is available: a view ID and a line number.
        if (s.getViewId().length()>0 && s.getLineNum()>0)
        {
          m_ctxt.getActionGroup().setGotoSrcContext(
              s.getViewId(), s.getLineNum(), s.getStatement());
          gotoSrc = true;
        }
        else
        {
          m_ctxt.getActionGroup().setAddPgmContext(
              s.getPgmLibrary(), s.getPgmName(),
              s.getPgmType());
          addPgm = true;
        }
      }
    }

    m_ctxt.enableAction("gosrc", gotoSrc);
    m_ctxt.enableAction("addpgm", addPgm);
    // The copy action is only enabled when there is a valid selected row
    m_ctxt.enableAction("copy",selectedRow>=0);
  }

  /**
   * Request the call stack.
   */
  protected void requestCallStack()
  {
    CallStackRequest r = new CallStackRequest();
    m_ctxt.sendRequest(r);
  }

  /**
   * Check for a particular View ID on the stack.
   */
  protected int indexOfViewIdOnStack(String viewId)
  {
    // Returns the first matching index, or -1 when the stack is null, empty or has no match.
    int index = -1;

    if (m_stack != null && m_stack.length > 0)
    {
      for (int i=0; i<m_stack.length; i++)
      {
        if (m_stack[i].getViewId().equals(viewId))
        {
          index = i;
          break;
        }
      }
    }
    return index;
  }

  /**
   * Set the call stack.
   */
  public void setCallStack(CallStackDescriptor[] stack)
  {
    m_stack = stack;
    m_tableModel.fireTableDataChanged();

    // stack must not be null, since its length is read directly.
    if (m_stack.length > 0)
    {
      for (int row=0; row<m_stack.length; row++)
      {
        // Selects only the first row whose view ID matches the one from the last context change.
        if (m_stack[row].getViewId().equals(m_viewId))
        {
          m_table.setRowSelectionInterval(row, row);
          break;
        }
      }
    }
    DebugSource[] sources = m_ctxt.getDesktop().getAllSource();

    if (m_stack.length>0 && sources!=null && sources.length>0)
    {
      int  row;
      for (int src=0; src<sources.length; src++)
      {
        row = indexOfViewIdOnStack(sources[src].getViewId());
        if (row != -1)
        {
          // Each open source showing a frame on the stack scrolls to that frame's line; the rest
          // lose their active line.
          sources[src].scrollToLineNum(m_stack[row].getLineNum(), true);
        }
        else
        {
          sources[src].resetActiveLineNum();
        }
      }
    }

    m_notCurrent = false;
  }

  /**
   * Return the maximum number of columns.
   */
  protected int maxColCount()
  {
    return COL_COUNT;
  }
  
  /**
   * @param colId Column ID to check.
   * @return Whether the given column ID can be used.
   */
  protected boolean isValidColId(int colId)
  {
    return true;
  }

  /**
   * @param logicalIndex Column index based upon current position.
   * @return Actual column index to use in internal array.
   */
  protected int mapColIndex(int logicalIndex)
  {
    int rc = logicalIndex;
    // In right-to-left layout the position is mirrored so m_currentColumns stays in model order:
    // with 6 columns, position 0 maps to index 5 and position 5 to index 0.
    if(!m_isLtoR) rc = m_currentColumnCount - logicalIndex - 1;
    return rc;
  }

  /**
   * @see TabPanel#init(DebugContext, TabbedPane)
   */
  public void init(DebugContext ctxt,
                   TabbedPane ctr)
  {
    super.init(ctxt, ctr);

    // Needs m_ctxt, which super.init sets; columns are restored before the listeners are added.
    lookAndFeelModifications();

    // Load saved settings
    restoreSettings();

    m_ctxt.getManager("ctxtmgr").addListener(this);
    m_ctxt.getManager("lafmgr").addListener(this);
  }

  /**
   * @see TabPanel#cleanUp()
   */
  public void cleanUp()
  {
    // Listeners are removed before the fields are nulled, since the callbacks use them.
    m_ctxt.getManager("ctxtmgr").removeListener(this);
    m_ctxt.getManager("lafmgr").removeListener(this);

    m_table.removeFocusListener(this);
    m_table.removeMouseListener(this);
    m_scrollPane.getViewport().removeFocusListener(this);
    m_scrollPane.getViewport().removeMouseListener(this);

    m_scrollPane      = null;
    m_table           = null;
    m_tableModel      = null;
    m_contextMenu     = null;
    m_viewId          = null;
    m_stack           = null;
    m_columnNameToId  = null;

    super.cleanUp();
  }


  /**
   * Return the help ID.
   */
  public String getHelpId()
  {
    return "dbgcallstk_p";
  }

  /**
   * Return the subpanel key.
   */
  public String getKey()
  {
    return KEY;
  }

  /**
   * Return the displayed component.
   */
  public JComponent getComponent()
  {
    return m_scrollPane;
  }

  /**
   * Copy is possible when a row is selected.
   */
  public boolean canDoCopy()
  {
    return (m_table.getSelectedRowCount() > 0);
  }

  /**
   * Copy the selected cell to the clipboard.
   */
  public void copy()
  {
    // Copy info for selected row.
    int row = m_table.getSelectedRow();
    int col = m_table.getSelectedColumn();

    // No column selected; fall back to the first column.
    if (col<0)
    {
      // With the fallback, only a selected row decides whether anything is copied.
      col = 0;
    }

    if (row>=0 && col>=0)
    {
      // getValueAt returns a String for every column ID, so the cast holds.
      String text = (String)m_tableModel.getValueAt(row, col);
      Toolkit.getDefaultToolkit().getSystemClipboard()
          .setContents(new StringSelection(text), this);
    }
  }

  /**
   * Copying the whole panel is always possible.
   */
  public boolean canDoCopyPanel()
  {
    // The copyPanel function writes the column headings to the clipboard
    // even when there are no rows in the table.
    return true;
  }

  /**
   * Copy the whole table as aligned text to the clipboard.
   */
  public void copyPanel()
  {
    StringBuffer text = new StringBuffer(500);

    if (m_stack != null)
    {
      // Collect headings and values, and the width of each column
      String[][] values = new String[m_stack.length+1][m_currentColumnCount];
      int widths[] = new int[m_currentColumnCount];
      // Fetch Headings
      for(int col=0;col<m_currentColumnCount;col++)
      {
        values[0][col] = m_tableModel.getColumnName(col);
        widths[col] = values[0][col].length();
      } 
      // Fetch Rows
      for(int row=0;row<m_stack.length;row++)
      {
        for(int col=0;col<m_currentColumnCount;col++)
        {
          String value = (String)m_tableModel.getValueAt(row,col);
          values[row+1][col] = value;
         if(value.length() > widths[col]) widths[col] = value.length();
        }
      }
      String spaces = "                                                         ";
      for(int row=0;row<m_stack.length+1;row++)
      {
        for(int col=0;col<m_currentColumnCount;col++)
        {
          // Every cell gets at least 3 trailing spaces: a column 10 wide holding a 4-character
          // value gets 10 - 4 + 3 = 9.
          int count = widths[col]-values[row][col].length() + 3;
          while(count > spaces.length()) spaces += spaces;
          text.append(values[row][col]).append(spaces.substring(0,count));
        }
        text.append('\n');
      }
    }
    Toolkit.getDefaultToolkit().getSystemClipboard()
        .setContents(new StringSelection(text.toString()), this);
  }

  /**
   * Set whether this panel is the active one.
   */
  public void setActivePanel(boolean active)
  {
    super.setActivePanel(active);

    if (active)
    {
      prepareActionContext();
    }
    else
    {
      clearActionContext();
    }
  }

  /**
   * Set whether this panel is exposed.
   */
  public void setExposed(boolean exposed)
  {
    super.setExposed(exposed);

    // A refresh deferred while hidden or suspended is requested once the panel is shown again.
    if (exposed && m_notCurrent && !isSuspended())
    {
      requestCallStack();
    }
    if (!exposed)
    {
      // Enable Add Program Action
      m_ctxt.enableAction("addpgm",true);
    }
  }

  /**
   * Suspending is supported.
   */
  public boolean canDoSuspend()
  {
    return true;
  }

  /**
   * Suspend or resume updates of the panel.
   */
  public void setSuspended(boolean suspended)
  {
    super.setSuspended(suspended);

    if (suspended)
    {
      // Suspending empties the table; resuming fetches a fresh stack instead of showing stale
      // data.
      clear(true);
    }
    else
    {
      requestCallStack();
    }
    m_scrollPane.setText((suspended)
        ? MRI.get("DBG_SUSPENDED")
        : null);
  }

  /**
   * Column selection is supported.
   */
  public boolean canDoColumns()
  {
    return true;
  }

  /**
   * Return the names of the columns not currently shown.
   */
  public ArrayList getAvailableColumns()
  {
    ArrayList columns = new ArrayList();

    // When every column is shown there is nothing to offer, so the scan is skipped.
    if (m_currentColumnCount < maxColCount())
    {
      // Check what columns are not currently on the table.
      for(int col=0;col<COL_COUNT;col++)
      {
        if(!isValidColId(col)) continue;
        // Check if this column is currently displayed
        boolean displayed = false;
        for(int currentCol=0;currentCol<m_currentColumnCount;currentCol++)
        {
          // Compare IDs, currentCol is not a column index itself
          if(m_currentColumns[currentCol] == col)
          {
            displayed = true;
            break;
          }
        }
        if(!displayed)
        {
          columns.add(getColumnNameFromId(col));
        }
      }
    }
    return columns;
  }

  /**
   * Return the names of the columns currently shown, in display order.
   */
  public ArrayList getCurrentColumns()
  {
    ArrayList columns = new ArrayList();

    for(int position=0;position<m_currentColumnCount;position++)
    {
      int col = mapColIndex(position);
      columns.add(getColumnNameFromId(m_currentColumns[col]));
    }
    return columns;
  }

  /**
   * Set the columns to show, given by name in display order.
   */
  public void setCurrentColumns(ArrayList columns)
  {
    m_currentColumnCount = columns.size();
    m_currentColumns = new int[m_currentColumnCount];
    for(int position=0;position<m_currentColumnCount;position++)
    {
      String name = (String)columns.get(position);
      // Each name must be one returned by getColumnNameFromId; any other name leaves id null.
      Integer id  = (Integer)m_columnNameToId.get(name);
      int col = mapColIndex(position);
      m_currentColumns[col] = id.intValue();
    }
    // Notify change to the columns
    m_tableModel.fireTableStructureChanged();
  }

  /**
   * Save the column settings.
   */
  public void saveSettings()
  {
    String pfx = getKey();
    // Save number of columns
    // Adjust whether there are more or less columns.
    if(m_currentColumnCount != maxColCount())
    {
      // Remove previously set column information.
      for(int col=m_currentColumnCount;col<COL_COUNT;col++)
      {
        m_userCfg.remove(pfx+"Col"+col);
        m_userCfg.remove(pfx+"Col"+col+"Width");
      }
    }
    m_userCfg.setInt(pfx+"Cols", m_currentColumnCount);
    // Save column widths and column IDs
    for(int position=0;position<m_currentColumnCount;position++)
    {
      int col = mapColIndex(position);
      // Keys are numbered by display position, while the ID and width are read at the mapped model
      // index.
      m_userCfg.setInt(pfx+"Col"+position, m_currentColumns[col]);
      m_userCfg.setInt(pfx+"Col"+position+"Width",
          m_table.getColumnModel().getColumn(col).getWidth());
    }
  }

  /**
   * Restore the column settings.
   */
  public void restoreSettings()
  {
    String pfx = getKey();

    // Restore number of columns; if none are saved use the defaults.
    m_currentColumnCount = m_userCfg.getInt(pfx+"Cols", 0);
    // A count of zero or less means nothing usable was saved.
    if(m_currentColumnCount <= 0)
    {
      initDefaultColumns();
      return;
    }
    m_currentColumns = new int[m_currentColumnCount];

    // Restore column IDs
    for(int position=0;position<m_currentColumnCount;position++)
    {
      int col = mapColIndex(position);
      // A missing ID reads as -1 and abandons the whole restore for the defaults, discarding any
      // partly filled array.
      m_currentColumns[col] = m_userCfg.getInt(pfx+"Col"+position, -1);
      // If there are any problems restoring from the configuration then
      // reset to defaults
      if(m_currentColumns[col] < 0)
      {
        initDefaultColumns();
        return;
      }
    }

    // Notify change to the columns
    m_tableModel.fireTableStructureChanged();

    // Restore column widths
    for(int position = 0;position<m_currentColumnCount;position++)
    {
      int col = mapColIndex(position);
      int width = m_userCfg.getInt(pfx+"Col"+position+"Width", -1);
      if(width >= 0)
      {
        // Only the preferred width is set; widths never saved, read as -1, keep the default.
        m_table.getColumnModel().getColumn(col).setPreferredWidth(width);
      }
    }
  }

  /**
   * If all else fails initialize default columns.
   */
  protected void initDefaultColumns()
  {
    m_currentColumnCount = maxColCount();
    m_currentColumns = new int[m_currentColumnCount];
    // position advances only for valid IDs, so maxColCount() must equal the number of IDs accepted
    // by isValidColId.
    for(int position=0,col=0;col<COL_COUNT;col++)
    {
      if(!isValidColId(col)) continue;
      int index = mapColIndex(position++);
      m_currentColumns[index] = col;
    }
    // Notify change to the columns
    m_tableModel.fireTableStructureChanged();
  }

  /**
   * Mapping.
   */
  protected String getColumnNameFromId(int id)
  {
    switch(id)
    {
      case METHOD_COL:
        return MRI.get("DBG_METHOD");
      case MODULE_COL:
        return MRI.get("DBG_MODULE");
      case LINE_NUM_COL:
        return MRI.get("DBG_LINE");
      case STMT_NUM_COL:
        return MRI.get("DBG_STATEMENT");
      case PGM_NAME_COL:
        return MRI.get("DBG_PROGRAM");
      case PGM_LIB_COL:
        return MRI.get("DBG_LIBRARY");
      default:
        return "";
    } 
  }

  /**
   * @see ContextListener#contextChanged(ContextEvent)
   */
  public void contextChanged(ContextEvent evt)
  {
    switch (evt.getType())
    {
      case 0:
      case 1:
      {
        // Without a view ID fall back to the assembler view ID.
        m_viewId = evt.getViewId();
        if(m_viewId.length() == 0)
          m_viewId = evt.getAsmViewId();
        
        if (!isSuspended() && isExposed())
        {
          requestCallStack();
        }
        else
        {
          // The update is deferred; setExposed requests it when the panel becomes visible.
          m_notCurrent = true;
        }
        break;
      }
      case 4:
      {
        clear(true);
        break;
      }
      default:
        break;
    }
  }

  /**
   * @see LAFListener#lookAndFeelChanged(LAFEvent)
   */
  public void lookAndFeelChanged(LAFEvent evt)
  {
    lookAndFeelModifications();
  }

  /**
   * Handle the popup menu.
   */
  protected boolean handlePopupMenu(MouseEvent evt)
  {
    boolean consumed = false;
  
    if (evt.isPopupTrigger())
    {
      int row = m_table.rowAtPoint(evt.getPoint());
      if (row >= 0)
      {
        // An already selected row produces no selection event, so the action context is prepared
        // here; selecting a new row reaches prepareActionContext through valueChanged.
        if (m_table.isRowSelected(row))
        {
          prepareActionContext();
        }
        else
        {
          m_table.setRowSelectionInterval(row, row);
        }
      }
      else
      {
        // A popup outside any row leaves every row action disabled.
        clearActionContext();
      }
      m_contextMenu.show((JComponent)evt.getSource(), evt.getX(), evt.getY());
      consumed = true;
    }

    return consumed;
  }

  /**
   * @see MouseListener#mousePressed(MouseEvent)
   */
  public void mousePressed(MouseEvent evt)
  {
    m_ctxt.setActivePanel(this);
    ((JComponent)evt.getSource()).requestFocus();

    if (!handlePopupMenu(evt) && evt.getClickCount()==2)
    {
      prepareActionContext();
      Action action = m_ctxt.getAction("gosrc");
      if (action != null && action.isEnabled())
      {
        m_ctxt.clearMessage();

        // Warn if the same procedure of the same module and program
        // appears in an earlier row of the stack.
        int selectedRow = m_table.getSelectedRow();
        boolean recursive = false;
        CallStackDescriptor selectedDescriptor = m_stack[selectedRow];
        String pgmLibrary = selectedDescriptor.getPgmLibrary();
        String pgmName = selectedDescriptor.getPgmName();
        String moduleName = selectedDescriptor.getModuleName();
        String procedureName = selectedDescriptor.getProcedure();

        // Only rows above the selection are checked; a match on procedure, module, program and
        // library triggers the warning, and the action still runs afterwards.
        for (int i=selectedRow-1; i>=0; i--)
        {
          CallStackDescriptor checkedDescriptor = m_stack[i];

          if (procedureName.equals(checkedDescriptor.getProcedure()) &&
              moduleName.equals(checkedDescriptor.getModuleName()) &&
              pgmName.equals(checkedDescriptor.getPgmName()) &&
              pgmLibrary.equals(checkedDescriptor.getPgmLibrary()))
          {
            recursive = true;
            break;
          }
        }

        if (recursive)
        {
          Util.warnMessage(m_ctxt.getJFrame(),
                           MRI.get("DBG2_STACK_RECURSE_TITLE"),
                           MRI.get("DBG2_STACK_RECURSE_WARN"));
        }
        action.run();
      }
      else
      {
        // Reached when no source is available for the row, or no gosrc action exists.
        m_ctxt.setMessage(MRI.get("DBG_CALL_STACK_NOT_UNDER_DEBUG"));
      }
    }
  }

  /**
   * @see MouseListener#mouseReleased(MouseEvent)
   */
  public void mouseReleased(MouseEvent evt)
  {
    handlePopupMenu(evt);
  }

  /**
   * @see MouseListener#mouseClicked(MouseEvent)
   */
  public void mouseClicked(MouseEvent evt)
  {
  }

  /**
   * @see MouseListener#mouseEntered(MouseEvent)
   */
  public void mouseEntered(MouseEvent evt)
  {
  }

  /**
   * @see MouseListener#mouseExited(MouseEvent)
   */
  public void mouseExited(MouseEvent evt)
  {
  }

  /**
   * @see ListSelectionListener#valueChanged(ListSelectionEvent)
   */
  public void valueChanged(ListSelectionEvent evt)
  {
    prepareActionContext();
  }

  /**
   * @see ClipboardOwner#lostOwnership(Clipboard, Transferable)
   */
  public void lostOwnership(Clipboard clipboard,
                            Transferable contents)
  {
  }

  /**
   * Table.
   */
  protected class Tbl extends JTable
  {
    /**
     * Constructor.
     */
    public Tbl(TblModel model)
    {
      super(model);
    }

    /**
     * Is the table traversable? Yes - so long as it's not empty!
     */
    public boolean isFocusTraversable()
    {
      // An empty table is skipped during focus traversal.
      return (getRowCount() > 0);
    }
  }


  /**
   * Table model.
   */
  protected class TblModel extends AbstractTableModel
  {
    /**
     * @see javax.swing.table.TableModel#getColumnCount()
     */
    public int getColumnCount()
    {
      return m_currentColumnCount;
    }

    /**
     * @see javax.swing.table.TableModel#getRowCount()
     */
    public int getRowCount()
    {
      return (m_stack != null)
             ? m_stack.length
             : 0;
    }

    /**
     * @see javax.swing.table.TableModel#getColumnName(int)
     */
    public String getColumnName(int col)
    {
      return getColumnNameFromId(m_currentColumns[col]);
    }

    /**
     * @see javax.swing.table.TableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int col)
    {
      // col is a model index; the stored ID picks the field.
      switch(m_currentColumns[col])
      {
        case MODULE_COL:
          return m_stack[row].getModuleName();
        case METHOD_COL:
          return m_stack[row].getProcedure();
        case LINE_NUM_COL:
          // An address, when present, is shown in place of the line number; a line of zero or less
          // shows blank.
          String s = m_stack[row].getAddress();
          if (s != null)
          {
            return s;
          }
          return (m_stack[row].getLineNum()>0)
              ? String.valueOf(m_stack[row].getLineNum())
              : "";
        case STMT_NUM_COL:            
          // The statement is always shown as a number, including zero.
          return String.valueOf(m_stack[row].getStatement());
        case PGM_NAME_COL:
          return m_stack[row].getPgmName();
        case PGM_LIB_COL:
          return m_stack[row].getPgmLibrary();
        default:
          return "";
      }
    }

    /**
     * @see javax.swing.table.TableModel#getColumnClass(int)
     */
    public Class getColumnClass(int col)
    {
      return String.class;
    }

    /**
     * @see javax.swing.table.TableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable(int row, int col)
    {
      return false;
    }
  }
}
