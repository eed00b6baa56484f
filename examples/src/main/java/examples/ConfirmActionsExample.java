/*
 * Runs the confirm-delete dialog once in one of two ways chosen by the first argument, then prints
 * each confirmed object's name and the count. The PDML path builds one list of three objects and
 * calls confirm() with no arguments. The UI neutral path builds two parallel columns with
 * headings, adds a check box option, calls confirm(null) and also prints whether the box was
 * checked. Each path ends in System.exit, so only one of them runs.
 */
package examples;

import com.ibm.ccp.LocaleContext;
import com.ibm.iSeries.shared.ConfirmActions;
import com.ibm.ui.framework.ColumnDescriptor;
import com.ibm.ui.framework.ItemDescriptor;

import java.util.Locale;

/**
 * Plays a task that asks the user to confirm deleting three objects, and prints what was
 * confirmed. With no argument the UI neutral panel is shown in English; "it" shows it with the
 * Italian texts of an Italian user; "pdml" shows the PDML panel.
 */
public class ConfirmActionsExample
{
	public static void main(String[] args)
	{
		// With no argument the mode is empty, which matches neither "pdml" nor "it", so the
		// English UI neutral panel is shown.
		String mode = (args.length > 0) ? args[0] : "";
		String message = "The selected objects will be deleted. Deleted objects cannot be recovered; save them first if they may be needed again.";
		if (mode.equals("pdml"))
		{
			com.ibm.as400.ui.framework.java.ItemDescriptor[] objects = {
				new com.ibm.as400.ui.framework.java.ItemDescriptor("PAYROLL", "PAYROLL"),
				new com.ibm.as400.ui.framework.java.ItemDescriptor("ORDERS", "ORDERS"),
				new com.ibm.as400.ui.framework.java.ItemDescriptor("INVOICES", "INVOICES") };
			// The PDML path passes com.ibm.as400.ui.framework.java.ItemDescriptor objects to this
			// constructor, the kind that the bundle's ERROR_AuimlOperationNotSupported text
			// requires.
			ConfirmActions confirm = new ConfirmActions("Delete Files", "Files to delete:", objects, message, "Deleting files", (java.awt.Frame)null);
			com.ibm.as400.ui.framework.java.ItemDescriptor[] confirmed = confirm.confirm();
			for (int i = 0; i < confirmed.length; i++)
				System.out.println("Confirmed: " + confirmed[i].getName());
			System.out.println(confirmed.length + " confirmed");
			System.exit(0);
		}
		// Each inner array is one column, and both have three rows; the bundle's column mismatch
		// text covers columns of unequal length.
		ItemDescriptor[][] columns = {
			{ new ItemDescriptor("PAYROLL", "PAYROLL", null), new ItemDescriptor("ORDERS", "ORDERS", null), new ItemDescriptor("INVOICES", "INVOICES", null) },
			{ new ItemDescriptor("PAYROLL.T", "Payroll data", null), new ItemDescriptor("ORDERS.T", "Open orders", null), new ItemDescriptor("INVOICES.T", "Invoices sent", null) } };
		// There are two headings for the two columns; the bundle's heading mismatch text covers
		// counts that differ.
		ColumnDescriptor[] headings = { new ColumnDescriptor("Name", "Name", false, 0), new ColumnDescriptor("Text", "Description", false, 1) };
		// Any mode other than "it" gets English texts.
		LocaleContext context = new LocaleContext(mode.equals("it") ? Locale.ITALIAN : Locale.ENGLISH);
		ConfirmActions confirm = new ConfirmActions(context, "Delete Files", null, headings, columns, message, "Deleting files");
		confirm.setCheckboxOption(false, "Delete the journals too", "Journals of the deleted files are deleted with them.");
		ItemDescriptor[] confirmed = confirm.confirm(null);
		for (int i = 0; i < confirmed.length; i++)
			System.out.println("Confirmed: " + confirmed[i].getName());
		System.out.println(confirmed.length + " confirmed; journals too: " + confirm.isCheckboxOptionChecked());
		System.exit(0);
	}
}
