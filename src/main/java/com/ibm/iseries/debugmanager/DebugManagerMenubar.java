/*
 * Fills four menus from the shared action group by id and adds a look-and-feel submenu under View.
 * Choosing a look and feel passes its class name to LAFManager; opening the submenu reads the
 * current one back from LAFManager to set the check mark.
 */
package com.ibm.iseries.debugmanager;

import com.ibm.iseries.debug.manager.LAFManager;
import com.ibm.iseries.debug.util.MRI;
import com.ibm.iseries.debug.util.Menubar;
import com.ibm.iseries.debugmanager.action.DebugManagerActionGroup;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.UIManager;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Menu bar of the Debug Manager: File, System, Debug and View.
 */
public class DebugManagerMenubar extends Menubar {
	public DebugManagerMenubar(DebugManagerActionGroup group) {
		JMenu file = addMenu("DBGMGR_MENU_FILE");
		file.add(group.getAction("exit"));
		JMenu system = addMenu("DBGMGR_MENU_SYSTEM");
		system.add(group.getAction("addsys"));
		system.add(group.getAction("rmvsys"));
		system.addSeparator();
		system.add(group.getAction("addusr"));
		system.add(group.getAction("rmvusr"));
		JMenu debug = addMenu("DBGMGR_MENU_DEBUG");
		debug.add(group.getAction("strdbg2"));
		debug.add(group.getAction("strpasedbg"));
		JMenu view = addMenu("DBGMGR_MENU_VIEW");
		view.add(group.getAction("clrmsg"));
		view.addSeparator();
		view.add(createLookAndFeelMenu());
	}

	/**
	 * One choice per installed look and feel; the current one is checked each time the menu opens.
	 */
	private JMenu createLookAndFeelMenu() {
		final JMenu menu = new JMenu(MRI.get("DBGMGR_LOOK_AND_FEEL"));
		ButtonGroup buttons = new ButtonGroup();
		UIManager.LookAndFeelInfo[] infos = UIManager.getInstalledLookAndFeels();
		for (int i = 0; i < infos.length; i++) {
			// Final so the listener below can use the class name of this entry.
			final String className = infos[i].getClassName();
			JRadioButtonMenuItem item = new JRadioButtonMenuItem(infos[i].getName());
			// The class name is stored as the action command so menuSelected can match an item
			// against LAFManager's current look and feel.
			item.setActionCommand(className);
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					LAFManager.instance().setLookAndFeel(className, true);
				}
			});
			// Being in one ButtonGroup, at most one entry is checked at a time.
			buttons.add(item);
			menu.add(item);
		}
		menu.addMenuListener(new MenuListener() {
			public void menuSelected(MenuEvent e) {
				// Read on every opening, so the check follows the look and feel LAFManager reports
				// rather than the last click.
				String current = LAFManager.instance().getLookAndFeel();
				for (int i = 0; i < menu.getItemCount(); i++) {
					// The cast holds because only radio items are added to this menu.
					JRadioButtonMenuItem item = (JRadioButtonMenuItem)menu.getItem(i);
					item.setSelected(item.getActionCommand().equals(current));
				}
			}
			public void menuDeselected(MenuEvent e) {
			}
			public void menuCanceled(MenuEvent e) {
			}
		});
		return menu;
	}
}
