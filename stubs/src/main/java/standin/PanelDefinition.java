package standin;

import java.awt.Window;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Part of the panel framework stand-ins: reads a panel definition file (<bundle path>.<extension>,
 * an XML list of <panel name="..."> elements whose children are the panel's controls).
 */
public class PanelDefinition
{
	/**
	 * The panel's element; null when the file or the panel is not there.
	 */
	public static Element find(String bundle, String extension, String panel)
	{
		String path = bundle.replace('.', '/') + "." + extension;
		try
		{
			InputStream in = PanelDefinition.class.getClassLoader().getResourceAsStream(path);
			if (in == null)
				return null;
			try
			{
				NodeList panels = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("panel");
				for (int i = 0; i < panels.getLength(); i++)
				{
					Element element = (Element)panels.item(i);
					if (element.getAttribute("name").equals(panel))
						return element;
				}
			}
			finally
			{
				in.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The panel's controls in order.
	 */
	public static Element[] controls(Element panel)
	{
		NodeList children = panel.getChildNodes();
		Vector controls = new Vector();
		for (int i = 0; i < children.getLength(); i++)
		{
			if (children.item(i) instanceof Element)
				controls.addElement(children.item(i));
		}
		return (Element[])controls.toArray(new Element[controls.size()]);
	}

	/**
	 * Calls the bean getter ("get" or "is" + attribute) of the first bean that has it; the result,
	 * or null when no bean has it.
	 */
	public static Object get(Object[] beans, String attribute)
	{
		for (int i = 0; i < beans.length; i++)
		{
			Method method = method(beans[i], "get" + attribute, 0);
			if (method == null)
				method = method(beans[i], "is" + attribute, 0);
			if (method != null)
				return invoke(method, beans[i], new Object[0]);
		}
		return null;
	}

	/**
	 * Calls the bean setter of the first bean that has it. An exception the setter throws is thrown
	 * on, so a refused value reaches the dialog.
	 */
	public static void set(Object[] beans, String attribute, Object value)
	{
		for (int i = 0; i < beans.length; i++)
		{
			Method method = method(beans[i], "set" + attribute, 1);
			if (method != null)
			{
				invoke(method, beans[i], new Object[] { value });
				return;
			}
		}
	}

	public static Method method(Object bean, String name, int parameters)
	{
		Method[] methods = bean.getClass().getMethods();
		for (int i = 0; i < methods.length; i++)
		{
			if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == parameters)
				return methods[i];
		}
		return null;
	}

	public static Object invoke(Method method, Object bean, Object[] args)
	{
		try
		{
			method.setAccessible(true);
			return method.invoke(bean, args);
		}
		catch (InvocationTargetException e)
		{
			if (e.getCause() instanceof RuntimeException)
				throw (RuntimeException)e.getCause();
			throw new RuntimeException(e.getCause());
		}
		catch (IllegalAccessException e)
		{
			throw new RuntimeException(e);
		}
	}

	/**
	 * The help system stand-in: a small window naming the help asked for.
	 */
	public static void showHelp(Window parent, String text)
	{
		JOptionPane pane = new JOptionPane("Help: " + text, JOptionPane.INFORMATION_MESSAGE);
		JDialog dialog = pane.createDialog(parent, "Help");
		dialog.setModal(false);
		dialog.setVisible(true);
	}
}
