package com.ibm.iSeries.shared;

import com.ibm.ccp.ICciContext;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Loads the texts of one resource bundle in the locale of the context's user, or the default
 * locale when there is no context.
 */
public class UjshMriLoader
{
    private ResourceBundle m_bundle;

    public UjshMriLoader(ICciContext oContext, String bundleName)
    {
        Locale locale = Locale.getDefault();
        if (oContext != null && oContext.getUserContext() != null)
            locale = oContext.getUserContext().getLocale();
        m_bundle = ResourceBundle.getBundle(bundleName, locale);
    }

    /**
     * The text of the key, or null when the bundle has none.
     */
    public String getMriString(String key)
    {
        try
        {
            return m_bundle.getString(key);
        }
        catch (MissingResourceException e)
        {
            return null;
        }
    }
}
