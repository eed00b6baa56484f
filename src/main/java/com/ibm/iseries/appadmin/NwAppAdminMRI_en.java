/*
 * Supplies the English display texts for the application administration screens, dialogs, menus,
 * errors and per-function name and description pairs, each reached by a string key. The public
 * constants hold key strings for callers, and the contents table pairs keys, either those
 * constants or literal strings, with their texts. ResourceBundle lookup calls getContents to build
 * its table, so a text exists in this class only if contents has a row for it. Texts with {0} or
 * {1} are java.text.MessageFormat patterns, in which a doubled apostrophe prints as one: ''{0}''
 * with argument x prints 'x', and Can''t prints Can't. MessageFormat leaves %s, %1 and %2 markers
 * unchanged, so any text using those needs the caller to replace them itself.
 */
package com.ibm.iseries.appadmin;

import java.util.ListResourceBundle;

/**
 * English ("en") resource bundle for the application administration texts.
 * ResourceBundle.getBundle finds this class by its base name plus the "_en" locale suffix, so the
 * class name must keep that form. A key not found here is looked up in the parent base bundle, if
 * one exists, and otherwise ends in MissingResourceException.
 */
public class NwAppAdminMRI_en extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this when it builds its lookup table. That happens once, on the
     * first lookup, and the table is then cached for the life of the instance.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy. Rows written into it after
        // this instance has built its table are not seen by this instance.
        return contents;
    }

    // Common resource keys.

    public static final String CONNECTION = "Connection";
    /**
     * Each constant's value is the lookup key, not the displayed text. For example, ISERIES_ACCESS
     * is the key "iSeriesAccess", whose English text is "System i Access". Changing a key string
     * means changing the matching row in contents and in every other locale bundle.
     */
    public static final String ENVIRONMENT = "Environment";
    /**
     * The key string and the English text are both "Groups". The literal key IDS_ALL_GROUPS also
     * maps to "Groups" in a separate row, so editing one of the two rows leaves the other
     * unchanged.
     */
    public static final String GROUPS = "Groups";
    /**
     * Maps to "Users". The literal key IDS_ALL_USERS maps to a different text, "All Users", so the
     * two keys cannot be swapped without changing what is shown.
     */
    public static final String USERS = "Users";
    /**
     * The key has no space but its text, "Default User", does. Code that shows the key string
     * itself instead of looking it up would show "DefaultUser".
     */
    public static final String DEFAULT_USER = "DefaultUser";
    /**
     * ResourceBundle keys are matched exactly and are case-sensitive, so the lowercase first
     * letter of "iSeriesAccess" is part of the key. Writing "ISeriesAccess" in a row or a lookup
     * would give a different key that does not match.
     */
    public static final String ISERIES_ACCESS = "iSeriesAccess";
    /**
     * Its English text is the same as that of the rows keyed IDS_INAV_NAME,
     * IDS_QIBM_XD1_OPNAV_NAME and IDS_QIBM_XE1_CTL_INAV_NAME. Each is a separate row, so changing
     * the wording here does not change theirs.
     */
    public static final String ISERIES_NAVIGATOR = "iSeriesNavigator";
    /**
     * The name of a new server, "New Server"; NEW_SERVER_LABEL is the label, "New Server:".
     */
    public static final String NEW_SERVER = "NewServerName";
    /**
     * The name of a new environment, "New Environment"; NEW_ENVIRONMENT_LABEL is the label, "New
     * Environment:".
     */
    public static final String NEW_ENVIRONMENT = "NewEnvName";
    /**
     * Key and text are both "Default". The usage row IDS_ADMIN_USAGE_DERIVED_DEFAULT has a
     * separate text, "Default access", and does not share this entry.
     */
    public static final String DEFAULT = "Default";
    /**
     * "IBM.XE1" is only the key string; the text shown for it is the product name in contents. The
     * dot is an ordinary character in a ResourceBundle key.
     */
    public static final String PRODUCT_NAME = "IBM.XE1";
    /**
     * The registry keys use camelCase key strings and map to title-case texts such as "Default
     * User Registry".
     */
    public static final String DEFAULT_USER_REGISTRY = "defaultUserRegistry";
    /**
     * Maps to "Specified User Registry". It differs from SPECIFIED_GROUP_REGISTRY only in the word
     * User or Group, in both the key and the text.
     */
    public static final String SPECIFIED_USER_REGISTRY = "specifiedUserRegistry";
    /**
     * Maps to "Specified Group Registry", the group form of SPECIFIED_USER_REGISTRY.
     */
    public static final String SPECIFIED_GROUP_REGISTRY = "specifiedGroupRegistry";
    /**
     * Maps to "System Registry". Like the other registry keys, its row is among the rows keyed by
     * constants in contents rather than among the literal IDS_ keys.
     */
    public static final String SYSTEM_REGISTRY = "systemRegistry";
    /**
     * Maps to "Work Registry". It is the last of the common keys, and its row closes the block of
     * common-key rows in contents.
     */
    public static final String WORK_REGISTRY = "workRegistry";

    // Method resource bundle keys
    
    public static final String RESOURCE_KEY_NOT_FOUND      = "resourceKeyNotFound";
    /**
     * The text lists the characters a name may not contain: / \ : ? " < > |. In the Java literal,
     * "\\" is one backslash and "\"" is one double quote. ''{0}'' shows the rejected name between
     * single quotes.
     */
    public static final String INVALID_NAME                = "invalidName";
    /**
     * Same pattern as INVALID_NAME, but the character list leaves out '/', so a path may contain
     * it.
     */
    public static final String INVALID_PATH                = "invalidPath";
    /**
     * This text has no placeholder and ends with ": ". Any detail has to be appended after it
     * rather than passed as {0}.
     */
    public static final String NODE_DESTROYED              = "nodeDestroyed";
    /**
     * ''{0}'' prints the node name between single quotes. For the argument child1 the formatted
     * text is Node 'child1' does not exist.
     */
    public static final String NODE_DOES_NOT_EXIST         = "nodeDoesNotExist";
    /**
     * The text "Root node cannot be removed" has no placeholder. If it is passed to MessageFormat
     * with arguments, they are ignored and the text is shown as it stands.
     */
    public static final String CANT_REMOVE_ROOT            = "cantRemoveRoot";
    public static final String INVALID_ENTRY               = "invalidEntry";
    public static final String INVALID_ATTRIBUTE           = "invalidAttribute";
    public static final String INVALID_ATTRIBUTE_NAME      = "invalidAttributeName";
    public static final String INVALID_ATTRIBUTE_VALUE     = "invalidAttributeValue";
    public static final String INVALID_STRING_ATTRIBUTE    = "invalidStringAttribute";
    public static final String INVALID_DWORD_ATTRIBUTE     = "invalidDWORDAttribute";
    public static final String INVALID_HEX_ATTRIBUTE       = "invalidHexAttribute";
    public static final String INVALID_INT_ATTRIBUTE       = "invalidIntAttribute";
    public static final String INVALID_BOOLEAN_ATTRIBUTE   = "invalidBooleanAttribute";
    /**
     * ''{0}'' formats to the file name between single quotes, for example 'a.reg' for the argument
     * a.reg.
     */
    public static final String FILE_NOT_VALID              = "fileNotValid";
    /**
     * The text "Invalid profile type" takes no argument, so it cannot say which type was rejected.
     */
    public static final String INVALID_PROFILE_TYPE        = "invalidProfileType";
    /**
     * ''{0}'' prints the object name between single quotes. For the argument cfg the result is
     * Object 'cfg' has already been loaded. OBJECT_NOT_LOADED covers the opposite case.
     */
    public static final String OBJECT_ALREADY_LOADED       = "objectAlreadyLoaded";
    /**
     * Formats to Object 'x' does not exist for argument x. OBJECT_NOT_FOUND has a separate,
     * shorter text, Object 'x' not found, so the two keys give different messages for the same
     * name.
     */
    public static final String OBJECT_DOES_NOT_EXIST       = "objectDoesNotExist";
    /**
     * Formats to Object 'x' has been deleted for argument x. The doubled apostrophes are needed
     * because a single one would start a MessageFormat quoted section and the quotes would be
     * dropped.
     */
    public static final String OBJECT_IS_DELETED           = "objectIsDeleted";
    /**
     * Formats to Object 'x' has not been loaded for argument x, the opposite of
     * OBJECT_ALREADY_LOADED.
     */
    public static final String OBJECT_NOT_LOADED           = "objectNotLoaded";
    /**
     * Formats to Object 'x' already exists for argument x, with the name quoted in the same way as
     * the other object messages.
     */
    public static final String OBJECT_ALREADY_EXISTS       = "objectAlreadyExists";
    /**
     * Formats to Object 'x' not found for argument x. Its wording differs from
     * OBJECT_DOES_NOT_EXIST even though both take one name.
     */
    public static final String OBJECT_NOT_FOUND            = "objectNotFound";
    
    /**
     * The {0} argument sits in different places in these titles. Most end in " - {0}",
     * UG_ADVANCED_SETTINGS_DIALOG_TITLE starts with it, ADD_SERVER_DIALOG_TITLE wraps it in single
     * quotes, and ADD_ENVIRONMENT_DIALOG_TITLE takes no argument.
     */
    public static final String CUSTOM_ADMIN_DIALOG_TITLE = "CustomAdminDlgTitle";
    /**
     * Its English text is the same as the row keyed "IDS_SETINSTALLSYSTEMDIALOG", but the two are
     * separate rows. For the argument SYS1 it formats to Set Installation Image Administration
     * System - SYS1.
     */
    public static final String SET_INSTALL_SYSTEM_DIALOG_TITLE = "SetInstallSysDlgTitle";
    /**
     * Its English text is the same as that of IDS_ADVANCED_CENTRAL_PANEL, but the two are separate
     * entries and can be translated differently.
     */
    public static final String ADVANCED_SETTINGS_DIALOG_TITLE = "AdvSettingsDlgTitle";
    /**
     * This title has no dash before the argument: for the argument Home it formats to Environments
     * - Customize Home.
     */
    public static final String CUSTOMIZE_SETTINGS_DIALOG_TITLE = "CustSettingsDlgTitle";
    /**
     * For the argument SYS1 it formats to SYS1 - Applications Central Settings - Advanced.
     */
    public static final String UG_ADVANCED_SETTINGS_DIALOG_TITLE = "UGAdvSettingsDlgTitle";
    /**
     * The text "Add Environment" has no placeholder, so it is the same whichever environment is
     * being added to.
     */
    public static final String ADD_ENVIRONMENT_DIALOG_TITLE = "AddEnvDlgTitle";
    /**
     * For the argument Test it formats to Add Server to Environment 'Test', with the quotes coming
     * from the doubled apostrophes.
     */
    public static final String ADD_SERVER_DIALOG_TITLE = "AddServerDlgTitle";
    /**
     * The key "NewEnv" differs from the NEW_ENVIRONMENT key "NewEnvName", and the two map to
     * different texts. Only this one has the trailing colon.
     */
    public static final String NEW_ENVIRONMENT_LABEL = "NewEnv";
    /**
     * The key "NewServer" differs from the NEW_SERVER key "NewServerName". This one maps to "New
     * Server:" with the colon, and the other to "New Server".
     */
    public static final String NEW_SERVER_LABEL = "NewServer";

    // Menu item resource keys

    public static final String REMOVE = "Remove";
    /**
     * For REMOVE, COPY and PASTE the key string and the English text are the same word. A
     * translated bundle keeps these keys and changes only the text.
     */
    public static final String COPY = "Copy";
    /**
     * Maps to "Paste". The literal key IDS_POPMENU_PASTE also maps to "Paste" in its own row, so
     * the two menu texts can be changed independently.
     */
    public static final String PASTE = "Paste";
    /**
     * The text ends in "...", unlike the other menu items.
     */
    public static final String ADVANCED_SETTINGS = "AdvancedSettings";

    // Error resource keys

    public static final String ERROR_CANT_GET_SERVER_OBJECT = "CantGetServerObject";
    /**
     * {0} is the location that was searched. It appears without quotes, so the argument shows
     * exactly as passed.
     */
    public static final String ERROR_NEED_V5R2_INSTALL_IMAGE = "NeedV5R2InstallImage";
    /**
     * The text takes no argument, so it does not say which image location was found to be read
     * only. ERROR_NEED_V5R2_INSTALL_IMAGE is the one that names the location.
     */
    public static final String ERROR_READ_ONLY_INSTALL_IMAGE = "ReadOnlyInstallImage";
    /**
     * Takes two arguments in a fixed order: {0} is the profile and {1} is the system it was looked
     * for on.
     */
    public static final String ERROR_PROFILE_DOES_NOT_EXIST = "ProfileDoesNotExist";
    /**
     * Same argument order as ERROR_PROFILE_DOES_NOT_EXIST: {0} is the profile and {1} is the
     * system.
     */
    public static final String ERROR_PROFILE_HAS_SETTINGS = "ProfileHasSettings";

    // Input validation resource keys

    public static final String ERROR_INVALID_INSTALL_IMAGE = "ErrorInvalidInstallName";
    /**
     * None of the input validation texts take arguments, so they are shown as they stand, without
     * formatting.
     */
    public static final String ERROR_INVALID_SYSTEM_NAME = "ErrorInvalidSystemName";
    /**
     * The key spells "Userid" with a lowercase id, while the text says "UserID". The key must be
     * written exactly as "ErrorInvalidUserid" in every bundle.
     */
    public static final String ERROR_INVALID_USERID = "ErrorInvalidUserid";
    /**
     * The text states the accepted range, 0-65535. That is the span of an unsigned 16-bit number,
     * since 2^16 - 1 = 65535, so the text and any range check have to agree on these bounds.
     */
    public static final String ERROR_INVALID_CODE_PAGE = "ErrorInvalidCodePage";
    /**
     * Maps to "Environment name is not valid", with no placeholder for the rejected name.
     */
    public static final String ERROR_INVALID_ENV_NAME = "ErrorInvalidEnvName";
    /**
     * The text "Environment already exists" has no placeholder, so it does not say which
     * environment it means.
     */
    public static final String ERROR_ENV_ALREADY_EXISTS = "ErrorEnvAlreadyExists";
    /**
     * Maps to "Server name is not valid", the server counterpart of ERROR_INVALID_ENV_NAME, also
     * without an argument.
     */
    public static final String ERROR_INVALID_SERVER_NAME = "ErrorInvalidServerName";
    /**
     * Unlike ERROR_ENV_ALREADY_EXISTS, this text limits the duplicate check to the current
     * environment.
     */
    public static final String ERROR_SERVER_ALREADY_EXISTS = "ErrorServerAlreadyExists";

    // Messages

    public static final String SAVE_SETTINGS_MSG = "SaveSettingsMsg";
    /**
     * This text is a separate entry from the literal key IDS_RESTORE_SETTINGS, and their wording
     * is not identical, so editing one leaves the other unchanged.
     */
    public static final String RESTORE_SETTINGS_MSG = "RestoreSettingsMsg";
    /**
     * {0} is the user name. The same wording also exists under the literal key
     * IDS_USER_ADMINISTERED, so the two entries are separate and can diverge.
     */
    public static final String REMOVE_USER_MSG = "RemoveUserMsg";
    /**
     * {0} is the user name. The same wording also exists under the literal key
     * IDS_USER_NOT_ADMINISTERED.
     */
    public static final String ADMIN_USER_MSG = "AdminUserMsg";
    /**
     * ''Add'' formats to 'Add' with single quotes, and {0} is the system name.
     */
    public static final String NO_PROFILES_MSG = "NoProfileMsg";
    /**
     * {0} is the system name, and the text has two spaces after the first sentence. The literal
     * keys IDS_PL_NOLONGER_ADMINSYS and WARNING_APPADMIN_NOADMINSYS have similar wording, but the
     * first uses %1 rather than {0}, so they are not filled in the same way.
     */
    public static final String NO_LONGER_ADMIN_SYS_MSG = "NoLongerAdminSysMsg";
    /**
     * Takes two arguments: {0} is the application, shown between single quotes because of the
     * doubled apostrophes, and {1} is the system.
     */
    public static final String APP_NO_LONGER_ADMIND_MSG = "AppNoLongerAdmindMsg";

    /**
     * The UPPERCASE_ keys map to all-capital texts, "RESTORE", "DELETE", "YES" and "NO". The
     * MIXEDCASE_ keys map to "Yes" and "No".
     */
    public static final String UPPERCASE_RESTORE = "UppercaseRestore";
    /**
     * Maps to "DELETE" in capitals. The literal key IDS_DELETE_BUTTON_TEXT maps separately to
     * "Delete".
     */
    public static final String UPPERCASE_DELETE = "UppercaseDelete";
    /**
     * The key string "Yes" happens to equal its English text. Other locale bundles must still use
     * "Yes" as the key and give their own word as the value.
     */
    public static final String MIXEDCASE_YES = "Yes";
    /**
     * The key string "No" also equals its English text. The separate row IDS_NO_BUTTON_TEXT maps
     * to "No" as well.
     */
    public static final String MIXEDCASE_NO = "No";
    /**
     * Maps to "YES", the all-capital form of MIXEDCASE_YES.
     */
    public static final String UPPERCASE_YES = "UppercaseYes";
    /**
     * Maps to "NO", the all-capital form of MIXEDCASE_NO.
     */
    public static final String UPPERCASE_NO = "UppercaseNo";


    /**
     * Each row is {key, text}. When ListResourceBundle builds its table it reads element 0 as a
     * String key and element 1 as the value, and a null in either throws NullPointerException. Row
     * order does not affect lookup, except that if a key appears in more than one row, the later
     * row is the one kept, so editing only the earlier row changes nothing that is shown. A \n
     * inside a text is a real line break in the string. Rows for the public keys must use the
     * constants, so that the key stays the same if a constant's string changes.
     */
    static final Object[][] contents = { { "IDS_APPADMIN_LOCAL_PANEL",
            "Application Administration (Local Settings) - {0}" },
            { "IDS_APPADMIN_CENTRAL_PANEL",
                    "Application Administration (Central Settings) - {0}" },
            { "IDS_ADVSTGS_ISERIES_ACCESS",
                    "Advanced Settings for System i Access for Windows" },
            { "IDS_APPLICATIONS_LOCAL_PANEL",
                    "Applications (Local Settings) - {0}" },
            { "IDS_APPLICATIONS_CENTRAL_PANEL",
                    "Applications (Central Settings) - {0}" },
            { "IDS_CSTACCESS_LOCAL_PANEL",
                    "Customize Access (Local Settings) - {0}" },
            { "IDS_CSTACCESS_CENTRAL_PANEL",
                    "Customize Access (Central Settings) - {0}" },
            { "IDS_ADVANCED_CENTRAL_PANEL",
                    "Application Administration (Central Settings) - Advanced - {0}" },
            { "IDS_ADM_ALLUSAGE", "All Object Access" },
            { "IDS_ADM_CUSTUSAGE", "Customized Access" },
            { "IDS_ADM_DEFUSAGE", "Default Access" },
            { "IDS_APP_ADMIN", "Application Administration" },
            { "IDS_APP_ADMIN_CENTRAL", "Central Settings" },
            { "IDS_APP_ADMIN_LOCAL", "Local Settings" },
            { "IDS_APPADMINPROP", "System Properties" },
            { "IDS_USER_GROUPS", "User And Groups Settings" },
            { "IDS_HELPCMD_APPADMINPROP", "System Properties" },
            {
                    "IDS_HELPCMD_APP_ADMIN",
                    "Displays the functions or applications available to users on this server." },
            {
                    "IDS_HELPCMD_APP_ADMIN_CENTRAL",
                    "Displays the centrally managed functions or applications available to users on this system." },
            {
                    "IDS_HELPCMD_APP_ADMIN_LOCAL",
                    "Displays the locally managed functions or applications available to users on this system." },
            { "IDS_HELPCMD_USER_GROUPS", "User And Groups Settings" },
            { "IDS_HELPCMD_APPADMINPROP", "System Properties" },
            { "IDS_INAV_NAME", "System i Navigator" },
            { "IDS_CLIENT_NAME", "Client Applications" },
            { "IDS_HOST_NAME", "Host Applications" },
            { "IDS_ADVSETTINGS_NAME",
                    "Advanced Settings for System i Access for Windows" },
            { "IDS_INAV_ROOTNAME", " in My Connections" },
            { "IDS_QIBM_XD1_OPNAV_NAME", "System i Navigator" },
            { "IDS_QIBM_XD1_OPNAV_DESC",
                    "Provides support to manage your server." },
            { "IDS_QIBM_XD1_OPNAV_BASICOPS_NAME", "Basic Operations" },
            { "IDS_QIBM_XD1_OPNAV_BASICOPS_DESC",
                    "Provides support for messages, printer output, printers,\nand jobs." },
            { "IDS_QIBM_XD1_OPNAV_MESSAGES_NAME", "Messages" },
            { "IDS_QIBM_XD1_OPNAV_MESSAGES_DESC",
                    "Provides support to work with messages." },
            { "IDS_QIBM_XD1_OPNAV_PRINTOUT_NAME", "Printer Output" },
            { "IDS_QIBM_XD1_OPNAV_PRINTOUT_DESC",
                    "Provides support to work with printer output." },
            { "IDS_QIBM_XD1_OPNAV_PRINTERS_NAME", "Printers" },
            { "IDS_QIBM_XD1_OPNAV_PRINTERS_DESC",
                    "Provides support to manage printers." },
            { "IDS_QIBM_XD1_OPNAV_JOBMGMT_NAME", "Jobs" },
            { "IDS_QIBM_XD1_OPNAV_JOBMGMT_DESC",
                    "Provides support to work with jobs." },
            { "IDS_QIBM_XE1_OPNAV_JOBSFLR_NAME", "Work Management" },
            { "IDS_QIBM_XE1_OPNAV_JOBSFLR_DESC",
                    "Provides support for active jobs, server jobs, job\nqueues, subsystems, and memory pools." },
            { "IDS_QIBM_XE1_OPNAV_ACTJOB_NAME", "Active Jobs" },
            { "IDS_QIBM_XE1_OPNAV_ACTJOB_DESC",
                    "Provides support to work with active jobs." },
            { "IDS_QIBM_XE1_OPNAV_SRVJOB_NAME", "Server Jobs" },
            { "IDS_QIBM_XE1_OPNAV_SRVJOB_DESC",
                    "Provides support to work with server jobs." },
            { "IDS_QIBM_XE1_OPNAV_JOBQUE_NAME", "Job Queues" },
            { "IDS_QIBM_XE1_OPNAV_JOBQUE_DESC",
                    "Provides support to work with job queues." },
            { "IDS_QIBM_XE1_OPNAV_OUTQUES_NAME", "Output Queues" },
            { "IDS_QIBM_XE1_OPNAV_OUTQUES_DESC",
                    "Provides support to work with output queues." },
            { "IDS_QIBM_XE1_OPNAV_SUBSYS_NAME", "Subsystems" },
            { "IDS_QIBM_XE1_OPNAV_SUBSYS_DESC",
                    "Provides support to work with subsystems." },
            { "IDS_QIBM_XE1_OPNAV_MEMPOOL_NAME", "Memory Pools" },
            { "IDS_QIBM_XE1_OPNAV_MEMPOOL_DESC",
                    "Provides support to work with memory pools." },
            { "IDS_QIBM_XD1_OPNAV_SYSCONFG_NAME", "Configuration and Service" },
            { "IDS_QIBM_XD1_OPNAV_SYSCONFG_DESC",
                    "Provides support to work with the system configuration\nand service tools." },
            { "IDS_QIBM_XE1_OPNAV_SYSVAL_NAME",
                    "System Values and Time Management" },
            { "IDS_QIBM_XE1_OPNAV_SYSVAL_DESC",
                    "Provides support to work with system values." },
            { "IDS_QIBM_XE1_OPNAV_HISTLOG_NAME", "History Log" },
            { "IDS_QIBM_XE1_OPNAV_HISTLOG_DESC",
                    "Provides support to display the history log." },
            { "IDS_QIBM_XD1_OPNAV_HARDINV_NAME", "Hardware" },
            { "IDS_QIBM_XD1_OPNAV_HARDINV_DESC",
                    "Displays the hardware on the server." },
            { "IDS_QIBM_XD1_OPNAV_SOFTINV_NAME", "Software" },
            { "IDS_QIBM_XD1_OPNAV_SOFTINV_DESC",
                    "Displays the software for the server." },
            { "IDS_QIBM_XE1_OPNAV_MCHSFIX_NAME", "Fixes Inventory" },
            { "IDS_QIBM_XE1_OPNAV_MCHSFIX_DESC",
                    "Provides support to work with fixes." },
            { "IDS_QIBM_XE1_OPNAV_MCCOLL_NAME", "Collection Services" },
            { "IDS_QIBM_XE1_OPNAV_MCCOLL_DESC",
                    "Provides support to collect performance data on multiple servers." },
            { "IDS_QIBM_XD1_OPNAV_NETWORK_NAME", "Network" },
            { "IDS_QIBM_XD1_OPNAV_NETWORK_DESC",
                    "Provides support for managing and configuring\ncommunications, servers, and Internet support." },
            { "IDS_QIBM_XD1_OPNAV_PROTOCOL_NAME", "TCP/IP Configuration" },
            { "IDS_QIBM_XD1_OPNAV_PROTOCOL_DESC",
                    "Provides support to set up and manage TCP/IP communications." },
            { "IDS_QIBM_XD1_OPNAV_PTTOPT_NAME", "Remote Access Services" },
            { "IDS_QIBM_XD1_OPNAV_PTTOPT_DESC",
                    "Provides support to manage point-to-point communication\nfor the server." },
            { "IDS_QIBM_XD1_OPNAV_SERVERS_NAME", "Servers" },
            { "IDS_QIBM_XD1_OPNAV_SERVERS_DESC",
                    "Provides support to set up and monitor network servers." },
            { "IDS_QIBM_XD1_OPNAV_IPSECURITY_NAME", "IP Policies" },
            { "IDS_QIBM_XD1_OPNAV_IPSECURITY_DESC",
                    "Provides support to configure TCP/IP Security." },
            { "IDS_QIBM_XE1_OPNAV_EIM_NAME", "Enterprise Identity Mapping" },
            { "IDS_QIBM_XE1_OPNAV_EIM_DESC",
                    "Provides support to set up Enterprise Identity Mapping\nand participate in an EIM domain." },
            { "IDS_QIBM_XD1_OPNAV_INTERNET_NAME", "Internet" },
            { "IDS_QIBM_XD1_OPNAV_INTERNET_DESC",
                    "Provides access to Internet applications." },
            { "IDS_QIBM_XD1_OPNAV_NETSTAT_NAME",
                    "IBM Network Stations (Pre-V5R3M0 clients only)" },
            { "IDS_QIBM_XD1_OPNAV_NETSTAT_DESC",
                    "Provides access to IBM Network Station applications." },
            { "IDS_QIBM_XE1_OPNAV_WINADM_NAME",
                    "Integrated Server Administration" },
            { "IDS_QIBM_XE1_OPNAV_WINADM_DESC",
                    "Provides support to manage integrated servers." },
            { "IDS_QIBM_XD1_OPNAV_SECURITY_NAME", "Security" },
            { "IDS_QIBM_XD1_OPNAV_SECURITY_DESC",
                    "Provides support for managing access to server objects\nthrough authorization lists and policies." },
            { "IDS_QIBM_XD1_OPNAV_AUTHLIST_NAME", "Authorization Lists" },
            { "IDS_QIBM_XD1_OPNAV_AUTHLIST_DESC",
                    "Provides support to create and maintain authorization\nlists." },
            { "IDS_QIBM_XD1_OPNAV_SECPOLICY_NAME", "Policies" },
            { "IDS_QIBM_XD1_OPNAV_SECPOLICY_DESC",
                    "Provides support to maintain security policies." },
            { "IDS_QIBM_XE1_OPNAV_NETAS_NAME",
                    "Network Authentication Service" },
            { "IDS_QIBM_XE1_OPNAV_NETAS_DESC",
                    "Provides support to set up Kerberos." },
            { "IDS_QIBM_XD1_OPNAV_CRYPTO_NAME",
                    "Cryptographic Services Key Management" },
            { "IDS_QIBM_XD1_OPNAV_CRYPTO_DESC",
                    "Manage cryptographic master keys and key stores." },
            { "IDS_QIBM_XE1_OPNAV_IDS_NAME", "Intrusion Detection" },
            { "IDS_QIBM_XE1_OPNAV_IDS_DESC",
                    "Provides support to configure, manage, and monitor\nintrusion detection on the system." },
            { "IDS_QIBM_XD1_OPNAV_USRGRP_NAME", "Users and Groups" },
            { "IDS_QIBM_XD1_OPNAV_USRGRP_DESC",
                    "Provides support to manage i5/OS users and user\ngroups." },
            { "IDS_QIBM_XD1_OPNAV_DATABASE_NAME", "Databases" },
            { "IDS_QIBM_XD1_OPNAV_DATABASE_DESC",
                    "Provides support for DB2/400." },
            { "IDS_QIBM_XD1_OPNAV_DBLIBS_NAME", "Schemas" },
            { "IDS_QIBM_XD1_OPNAV_DBLIBS_DESC",
                    "Provides support to work with DB2 UDB objects." },
            { "IDS_QIBM_XE1_OPNAV_DBNAV_NAME", "Database Navigator Maps" },
            { "IDS_QIBM_XE1_OPNAV_DBNAV_DESC",
                    "Provides support for viewing a map of a database." },
            { "IDS_QIBM_XE1_OPNAV_DBSQLPM_NAME", "SQL Performance Monitors" },
            { "IDS_QIBM_XE1_OPNAV_DBSQLPM_DESC",
                    "Provides support to monitor server SQL performance." },
            { "IDS_QIBM_XE1_OPNAV_DBSQLPCS_NAME", "SQL Plan Cache Snapshots" },
            { "IDS_QIBM_XE1_OPNAV_DBSQLPCS_DESC",
                    "Provides support to access the system plan cache and\ncreate snapshots of the plan cache." },
            { "IDS_QIBM_XD1_OPNAV_DBODBC_NAME",
                    "ODBC Data Sources (Pre-V5R1M0 clients only)" },
            { "IDS_QIBM_XD1_OPNAV_DBODBC_DESC",
                    "Provides support to set up ODBC data sources on the\nserver." },
            { "IDS_QIBM_XE1_OPNAV_DBXACT_NAME", "Transactions" },
            { "IDS_QIBM_XE1_OPNAV_DBXACT_DESC",
                    "Provides support to work with transactions on the\nserver." },
            { "IDS_QIBM_XD1_OPNAV_FILESYS_NAME", "File Systems" },
            { "IDS_QIBM_XD1_OPNAV_FILESYS_DESC",
                    "Provides support to access server files." },
            { "IDS_QIBM_XE1_OPNAV_FSIFS_NAME", "Integrated File System" },
            { "IDS_QIBM_XE1_OPNAV_FSIFS_DESC",
                    "Provides support to work with files in the integrated\nfile system." },
            { "IDS_QIBM_XD1_OPNAV_FSROOT_NAME", "Root" },
            { "IDS_QIBM_XD1_OPNAV_FSROOT_DESC",
                    "Provides support to work with files in the Root\nintegrated file system." },
            { "IDS_QIBM_XD1_OPNAV_FSQOPENSYS_NAME", "QOpenSys" },
            { "IDS_QIBM_XD1_OPNAV_FSQOPENSYS_DESC",
                    "Provides support to work with files in the QOpenSys\nintegrated file system." },
            { "IDS_QIBM_XD1_OPNAV_FSQDLS_NAME", "QDLS" },
            { "IDS_QIBM_XD1_OPNAV_FSQDLS_DESC",
                    "Provides support to work with files in the QDLS\nintegrated file system." },
            { "IDS_QIBM_XD1_OPNAV_FSQSYSLIB_NAME", "QSYS.LIB" },
            { "IDS_QIBM_XD1_OPNAV_FSQSYSLIB_DESC",
                    "Provides support to work with files in the QSYS.LIB\nintegrated file system." },
            { "IDS_QIBM_XD1_OPNAV_FSQFILESVR_NAME", "QFileSvr.400" },
            { "IDS_QIBM_XD1_OPNAV_FSQFILESVR_DESC",
                    "Provides support to work with files in the QFileSvr.400\nintegrated file system." },
            { "IDS_QIBM_XD1_OPNAV_FSQLANSRV_NAME", "QLANSrv" },
            { "IDS_QIBM_XD1_OPNAV_FSQLANSRV_DESC",
                    "Provides support to work with files in the QLANSrv\nintegrated file system." },
            { "IDS_QIBM_XD1_OPNAV_FSQNETWARE_NAME", "QNetWare" },
            { "IDS_QIBM_XD1_OPNAV_FSQNETWARE_DESC",
                    "Provides support to work with files in the QNetWare\nintegrated file system." },
            { "IDS_QIBM_XD1_OPNAV_FSQOPT_NAME", "QOPT" },
            { "IDS_QIBM_XD1_OPNAV_FSQOPT_DESC",
                    "Provides support to work with files in the QOPT\nintegrated file system." },
            { "IDS_QIBM_XD1_OPNAV_FSQNTC_NAME", "QNTC" },
            { "IDS_QIBM_XD1_OPNAV_FSQNTC_DESC",
                    "Provides support to work with files in the QNTC\nintegrated file system." },
            { "IDS_QIBM_XE1_OPNAV_FSNETSRV_NAME", "File Shares" },
            { "IDS_QIBM_XE1_OPNAV_FSNETSRV_DESC",
                    "Provides support to work with shared files set up with\ni5/OS NetServer." },
            { "IDS_QIBM_XD1_OPNAV_MULTIMEDIA_NAME",
                    "Multimedia (Pre-V5R1M0 clients only)" },
            { "IDS_QIBM_XD1_OPNAV_MULTIMEDIA_DESC",
                    "Provides support to store and share multimedia data on\nthe server." },
            { "IDS_QIBM_XD1_OPNAV_BACKUP_NAME", "Backup" },
            { "IDS_QIBM_XD1_OPNAV_BACKUP_DESC",
                    "Provides support to schedule backups of server data." },
            { "IDS_QIBM_XD1_OPNAV_APPDEV_NAME", "Application Development" },
            { "IDS_QIBM_XD1_OPNAV_APPDEV_DESC",
                    "Provides support to work with server application\ndevelopment tools." },
            { "IDS_QIBM_XE1_OPNAV_AFPMGR_NAME", "AFP Manager" },
            { "IDS_QIBM_XE1_OPNAV_AFPMGR_DESC",
                    "Provides support to manage AFP resources, PSF\nconfigurations, and font tables." },
            { "IDS_QIBM_XE1_OPNAV_APPADMIN_NAME", "Application Administration" },
            { "IDS_QIBM_XE1_OPNAV_APPADMIN_DESC",
                    "Provides support to display the functions or \napplications available to users on this server." },
            { "IDS_QIBM_XE1_CTL_CAE_NAME", "System i Access for Windows" },
            { "IDS_QIBM_XE1_CTL_CAE_DESC",
                    "Provides support for PC clients to connect and work\nwith the server." },
            { "IDS_QIBM_XE1_CTL_5250_NAME",
                    "5250 Display and Printer Emulator" },
            { "IDS_QIBM_XE1_CTL_5250_DESC",
                    "Provides support for PC clients to work with the server\nusing a 5250 emulator." },
            { "IDS_QIBM_XE1_CTL_5250_DSPCFG_NAME",
                    "Display Session Configuration" },
            { "IDS_QIBM_XE1_CTL_5250_DSPCFG_DESC",
                    "Provides support to configure display sessions for 5250\nemulation." },
            { "IDS_QIBM_XE1_CTL_5250_PRTCFG_NAME",
                    "Printer Session Configuration" },
            { "IDS_QIBM_XE1_CTL_5250_PRTCFG_DESC",
                    "Provides support to configure printer sessions for 5250\nemulation." },
            { "IDS_QIBM_XE1_CTL_5250_EMUL_NAME", "PC5250 Emulator" },
            { "IDS_QIBM_XE1_CTL_5250_EMUL_DESC",
                    "Provides support for 5250 emulation." },
            { "IDS_QIBM_XE1_CTL_DXFR_NAME", "Data Transfer" },
            { "IDS_QIBM_XE1_CTL_DXFR_DESC",
                    "Provides support to transfer data between the server\nand the PC." },
            { "IDS_QIBM_XE1_CTL_DDWNLD_NAME", "Download from server" },
            { "IDS_QIBM_XE1_CTL_DDWNLD_DESC",
                    "Provides support to transfer data from the server to\nthe PC." },
            { "IDS_QIBM_XE1_CTL_DDWNLD_GUI_NAME", "GUI Downloads" },
            { "IDS_QIBM_XE1_CTL_DDWNLD_GUI_DESC",
                    "Provides support to download server data using the Data\nTransfer user interface." },
            { "IDS_QIBM_XE1_CTL_DDWNLD_RTOPCB_NAME", "Use of RTOPCB" },
            { "IDS_QIBM_XE1_CTL_DDWNLD_RTOPCB_DESC",
                    "Provides support to download server data using the Data\nTransfer command line interface." },
            { "IDS_QIBM_XE1_CTL_DDWNLD_AUTO_NAME", "Autostart Downloads" },
            { "IDS_QIBM_XE1_CTL_DDWNLD_AUTO_DESC",
                    "Provides support to download server data using\nauto-start and auto-close." },
            { "IDS_QIBM_XE1_CTL_DDWNLD_EXCEL_NAME",
                    "Excel Add-in Downloads" },
            { "IDS_QIBM_XE1_CTL_DDWNLD_EXCEL_DESC",
                    "Provides support to download server data using the Data\nTransfer Excel Add-in." },
            { "IDS_QIBM_XE1_CTL_DDWNLD_AO_NAME",
                    "ActiveX Automation Downloads" },
            { "IDS_QIBM_XE1_CTL_DDWNLD_AO_DESC",
                    "Provides support to download server data using ActiveX\nAutomation Objects." },
            { "IDS_QIBM_XE1_CTL_DUPLD_NAME", "Upload to server" },
            { "IDS_QIBM_XE1_CTL_DUPLD_DESC",
                    "Provides support to transfer data from the PC to the\nserver." },
            { "IDS_QIBM_XE1_CTL_DUPLD_CRTF_NAME", "Host File Creation" },
            { "IDS_QIBM_XE1_CTL_DUPLD_CRTF_DESC",
                    "Provides support to create new files on the server." },
            { "IDS_QIBM_XE1_CTL_DUPLD_CRTF_BASED_NAME",
                    "File Creation Based on Existing Server Files" },
            { "IDS_QIBM_XE1_CTL_DUPLD_CRTF_BASED_DESC",
                    "Provides support to create server Database files based\non existing server files." },
            { "IDS_QIBM_XE1_CTL_DUPLD_WIZ_CRTF_NAME",
                    "File Creation Based on PC File or Excel Spreadsheet" },
            { "IDS_QIBM_XE1_CTL_DUPLD_WIZ_CRTF_DESC",
                    "Provides support to create server Database files based\non a PC file or Excel spreadsheet." },
            { "IDS_QIBM_XE1_CTL_DUPLD_APPREP_NAME",
                    "Appending or Replacing Host Files" },
            { "IDS_QIBM_XE1_CTL_DUPLD_APPREP_DESC",
                    "Provides support to append to server files or replace\nserver file members." },
            { "IDS_QIBM_XE1_CTL_DUPLD_GUI_NAME", "GUI Uploads" },
            { "IDS_QIBM_XE1_CTL_DUPLD_GUI_DESC",
                    "Provides support to upload data using the Data Transfer\nuser interface." },
            { "IDS_QIBM_XE1_CTL_DUPLD_RFROMPCB_NAME", "Use of RFROMPCB" },
            { "IDS_QIBM_XE1_CTL_DUPLD_RFROMPCB_DESC",
                    "Provides support to upload data using the Data\nTransfer command line interface." },
            { "IDS_QIBM_XE1_CTL_DUPLD_AUTO_NAME", "Autostart Uploads" },
            { "IDS_QIBM_XE1_CTL_DUPLD_AUTO_DESC",
                    "Provides support to upload data using auto-start and\nauto-close." },
            { "IDS_QIBM_XE1_CTL_DUPLD_EXCEL_NAME", "Excel Add-in Uploads" },
            { "IDS_QIBM_XE1_CTL_DUPLD_EXCEL_DESC",
                    "Provides support to upload server data using the Data\nTransfer Excel Add-in." },
            { "IDS_QIBM_XE1_CTL_DUPLD_AO_NAME", "ActiveX Automation Uploads" },
            { "IDS_QIBM_XE1_CTL_DUPLD_AO_DESC",
                    "Provides support to upload data using ActiveX\nAutomation Objects." },
            { "IDS_QIBM_XE1_CTL_ODBC_NAME", "ODBC Support" },
            { "IDS_QIBM_XE1_CTL_ODBC_DESC",
                    "Provides access to server data using the ODBC driver." },
            { "IDS_QIBM_XE1_CTL_OLEDB_NAME", "OLE DB Provider" },
            { "IDS_QIBM_XE1_CTL_OLEDB_DESC",
                    "Provides access to server tables, data queues, programs,\nand commands." },
            { "IDS_QIBM_XE1_CTL_RMTCMD_NAME",
                    "Remote Command - Command Line" },
            { "IDS_QIBM_XE1_CTL_RMTCMD_DESC",
                    "Provides support to run commands on a server from the\nWindows command line." },
            { "IDS_QIBM_XE1_CTL_DIRUPDT_NAME", "Directory Update" },
            { "IDS_QIBM_XE1_CTL_DIRUPDT_DESC",
                    "Provides support to specify directories on the PC that\nshould be updated from a configured network server." },
            { "IDS_QIBM_XE1_CTL_PWDCHG_NAME", "System i Password Changes" },
            { "IDS_QIBM_XE1_CTL_PWDCHG_DESC",
                    "Provides support to allow/deny user ability to change\nSystem i passwords from System i Access for Windows." },
            { "IDS_QIBM_XE1_CTL_INAV_NAME", "System i Navigator" },
            { "IDS_QIBM_XE1_CTL_INAV_DESC",
                    "Provides support to manage your server." },
            { "IDS_QIBM_XE1_CTL_DESKICONS_NAME",
                    "Creation of Desktop Icons" },
            { "IDS_QIBM_XE1_CTL_DESKICONS_DESC",
                    "Provides support to create a desktop icon that will\nlaunch an application and connect to the server you specify." },
            { "IDS_QIBM_XE1_CTL_PCCMDS_NAME", "PC Commands" },
            { "IDS_QIBM_XE1_CTL_PCCMDS_DESC",
                    "Provides support to run PC commands." },
            { "IDS_QIBM_XE1_CTL_PCC_LOGON_NAME", "Cwblogon" },
            { "IDS_QIBM_XE1_CTL_PCC_LOGON_DESC",
                    "Caches user ID and password information on the PC for\na specified System i server." },
            { "IDS_QIBM_XE1_CTL_PCC_CFG_NAME", "Cwbcfg" },
            { "IDS_QIBM_XE1_CTL_PCC_CFG_DESC",
                    "Configures a connection in the current environment for\nall users of a PC." },
            { "IDS_QIBM_XE1_CTL_PCC_BACK_NAME", "Cwbback" },
            { "IDS_QIBM_XE1_CTL_PCC_BACK_DESC",
                    "Backs up much of System i Access configuration data\ninto a file so it can be restored later if needed." },
            { "IDS_QIBM_XE1_CTL_PCCREST_NAME", "Cwbrest" },
            { "IDS_QIBM_XE1_CTL_PCCREST_DESC",
                    "Restores System i Access configuration data that was\nsaved using the cwbback command." },
            { "IDS_QIBM_XE1_CTL_PCCENV_NAME", "Cwbenv" },
            { "IDS_QIBM_XE1_CTL_PCCENV_DESC",
                    "Saves to a file, or restores from a file, connection\nconfiguration settings for an environment." },
            { "IDS_QIBM_XE1_CTL_PCC_SPLF_NAME", "Wrksplf" },
            { "IDS_QIBM_XE1_CTL_PCC_SPLF_DESC",
                    "Provides support to run the wrksplf command." },
            { "IDS_QIBM_XE1_CTL_PCC_MSG_NAME", "Wrkmsg" },
            { "IDS_QIBM_XE1_CTL_PCC_MSG_DESC",
                    "Provides support to run the wrkmsg command." },
            { "IDS_QIBM_XE1_CTL_PCC_PRT_NAME", "Wrkprt" },
            { "IDS_QIBM_XE1_CTL_PCC_PRT_DESC",
                    "Provides support to run the wrkprt command." },
            { "IDS_QIBM_XE1_CTL_PCC_USRJ_NAME", "Wrkusrj" },
            { "IDS_QIBM_XE1_CTL_PCC_USRJ_DESC",
                    "Provides support to run the wrkusrj command." },
            { "IDS_QIBM_XE1_CTL_PCC_DBS_NAME", "Cwbundbs" },
            { "IDS_QIBM_XE1_CTL_PCC_DBS_DESC",
                    "Provides support to launch the Run SQL Scripts\nfunction." },
            { "IDS_QIBM_XE1_CTL_PCC_RXD_NAME", "Cwbrxd" },
            { "IDS_QIBM_XE1_CTL_PCC_RXD_DESC",
                    "Allows PC commands sent from a System i server to be\nrun on the PC." },
            { "IDS_QIBM_XE1_CTL_AX_AUTOOBJS_NAME",
                    "ActiveX Automation Objects" },
            { "IDS_QIBM_XE1_CTL_AX_AUTOOBJS_DESC",
                    "Provides support to access System i resources using\nMicrosoft's ActiveX programming technology." },
            { "IDS_QIBM_XE1_CTL_AX_RMTCMD_NAME", "Remote Command" },
            { "IDS_QIBM_XE1_CTL_AX_RMTCMD_DESC",
                    "Provides support to run System i CL commands using\nMicrosoft's ActiveX programming technology." },
            { "IDS_QIBM_XE1_CTL_AX_RMTPGM_NAME", "Remote Program" },
            { "IDS_QIBM_XE1_CTL_AX_RMTPGM_DESC",
                    "Provides support to call System i programs or System i\nAPIs using Microsofts ActiveX programming technology." },
            { "IDS_QIBM_XE1_CTL_AX_DATAQUE_NAME", "Data Queue" },
            { "IDS_QIBM_XE1_CTL_AX_DATAQUE_DESC",
                    "Provides support to access System i data queues using\nMicrosoft's ActiveX programming technology." },
            { "IDS_QIBM_XE1_CTL_DOT_NET_NAME", ".NET Data Provider" },
            { "IDS_QIBM_XE1_CTL_DOT_NET_DESC",
                    "Provides access to DB2 UDB for System i databases for\n.NET development." },
            { "IDS_QIBM_BASE_OPERATING_SYSTEM_NAME", "i5/OS" },
            { "IDS_QIBM_BASE_OPERATING_SYSTEM_DESC", "i5/OS." },
            { "IDS_QIBM_SERVICE_NAME", "Service" },
            { "IDS_QIBM_SERVICE_DESC", "Service tools." },
            { "IDS_QIBM_QYAS_SERVICE_DISKMGMT_NAME", "Disk units" },
            { "IDS_QIBM_QYAS_SERVICE_DISKMGMT_DESC",
                    "Provides support to work with disk units." },
            { "IDS_QIBM_SERVICE_TRACE_NAME", "Service trace" },
            { "IDS_QIBM_SERVICE_TRACE_DESC", "Service trace functions." },
            { "IDS_QIBM_QSY_DIGITAL_CERT_MGR_NAME",
                    "Digital Certificate Manager (DCM)" },
            { "IDS_QIBM_QSY_DIGITAL_CERT_MGR_DESC",
                    "Digital Certificate Manager (DCM)." },
            { "IDS_QIBM_QSY_SYSTEM_CERT_STORE_NAME", "*SYSTEM certificate store" },
            { "IDS_QIBM_QSY_SYSTEM_CERT_STORE_DESC",
                    "Provide access to the *SYSTEM certificate store." },
            { "IDS_QIBM_QSY_OBJECT_SIGNING_APPS_NAME",
                    "Object Signing Applications" },
            { "IDS_QIBM_QSY_OBJECT_SIGNING_APPS_DESC",
                    "Manage access to applications used for signing objects." },

            
            { "IDS_QIBM_QCST_SERVICE_CLUSTMGMT_NAME", "Cluster Management" },
            { "IDS_QIBM_QCST_SERVICE_CLUSTMGMT_DESC",
                    "Provides support to manage a cluster." },
            { "IDS_QIBM_QCST_SERVICE_CLUSTOPER_NAME", "Cluster Operation" },
            { "IDS_QIBM_QCST_SERVICE_CLUSTOPER_DESC",
                    "Provides support to operate a cluster." },
            { "IDS_QIBM_QCST_SERVICE_CLUSTADMIN_NAME",
                    "Cluster Administration" },
            { "IDS_QIBM_QCST_SERVICE_CLUSTADMIN_DESC",
                    "Provides support to administer a cluster." },
            { "IDS_QIBM_SERVICE_DUMP_NAME", "Service dump" },
            { "IDS_QIBM_SERVICE_DUMP_DESC", "Service dump functions." },
            { "IDS_QIBM_DIRSRV_ADMIN_NAME",
                    "IBM Directory Server Administrator" },
            { "IDS_QIBM_DIRSRV_ADMIN_DESC",
                    "Bind user profiles as a LDAP administrator." },
            { "IDS_QIBM_QYPS_MGTCTRL_NAME", "Management Central" },
            { "IDS_QIBM_QYPS_MGTCTRL_DESC", "Management Central." },
            { "IDS_QIBM_QYPS_MGTCTRL_SUPER_USER_NAME",
                    "Management Central Administration Access" },
            { "IDS_QIBM_QYPS_MGTCTRL_SUPER_USER_DESC",
                    "Gives administrators access to all Management Central\ntasks, definitions, monitors and system groups." },
            { "IDS_QIBM_SERVICE_THREAD_NAME", "Thread control" },
            { "IDS_QIBM_SERVICE_THREAD_DESC", "Thread control functions." },
            { "IDS_QIBM_ALLOBJ_NAME", "All object" },
            { "IDS_QIBM_ALLOBJ_DESC",
                    "Group for user functions that deal with *ALLOBJ\nauthority." },
            { "IDS_QIBM_ACCESS_ALLOBJ_JOBLOG_NAME",
                    "Access job log of *ALLOBJ job" },
            { "IDS_QIBM_ACCESS_ALLOBJ_JOBLOG_DESC",
                    "If a user has *JOBCTL special authority, provide access\nto the job log of a job with *ALLOBJ special authority." },
            { "IDS_QIBM_ALLOBJ_TRACE_ANY_USER_NAME", "Trace any user" },
            { "IDS_QIBM_ALLOBJ_TRACE_ANY_USER_DESC", "Trace any user function." },
            { "IDS_QIBM_QYCM_CIMOM_NAME", "CIMOM Server" },
            { "IDS_QIBM_QYCM_CIMOM_DESC",
                    "Common Information Model Object Manager (CIMOM) server\naccess administration." },
            { "IDS_QIBM_QYCM_CIMOM_CLASS_FUNC_NAME", "CIM Class Operations" },
            { "IDS_QIBM_QYCM_CIMOM_CLASS_FUNC_DESC", "CIM Class Operations." },
            { "IDS_QIBM_QYCM_CIMOM_QUAL_FUNC_NAME", "CIM Qualifier Operations" },
            { "IDS_QIBM_QYCM_CIMOM_QUAL_FUNC_DESC",
                    "CIM Qualifier Operations." },
            { "IDS_QIBM_QYCM_CIMOM_CREATE_CLASS_NAME", "Create Class" },
            { "IDS_QIBM_QYCM_CIMOM_CREATE_CLASS_DESC",
                    "Permission to create a class." },
            { "IDS_QIBM_QYCM_CIMOM_DELETE_CLASS_NAME", "Delete Class" },
            { "IDS_QIBM_QYCM_CIMOM_DELETE_CLASS_DESC",
                    "Permission to delete a class." },
            { "IDS_QIBM_QYCM_CIMOM_GET_CLASS_NAME", "Get Class" },
            { "IDS_QIBM_QYCM_CIMOM_GET_CLASS_DESC",
                    "Permission to retrieve a class." },
            { "IDS_QIBM_QYCM_CIMOM_ENUM_CLASS_NAM_NAME",
                    "Enumerate Class Names" },
            { "IDS_QIBM_QYCM_CIMOM_ENUM_CLASS_NAM_DESC",
                    "Permission to retrieve a list of class names." },
            { "IDS_QIBM_QYCM_CIMOM_ENUM_CLASS_NAME", "Enumerate Classes" },
            { "IDS_QIBM_QYCM_CIMOM_ENUM_CLASS_DESC",
                    "Permission to retrieve a list of classes." },
            { "IDS_QIBM_QYCM_CIMOM_MODIFY_CLASS_NAME", "Modify Class" },
            { "IDS_QIBM_QYCM_CIMOM_MODIFY_CLASS_DESC",
                    "Permission to modify a class." },
            { "IDS_QIBM_QYCM_CIMOM_DELETE_QUAL_NAME", "Delete Qualifier" },
            { "IDS_QIBM_QYCM_CIMOM_DELETE_QUAL_DESC",
                    "Permission to delete a qualifier." },
            { "IDS_QIBM_QYCM_CIMOM_GET_QUAL_NAME", "Get Qualifier" },
            { "IDS_QIBM_QYCM_CIMOM_GET_QUAL_DESC",
                    "Permission to retrieve a qualifier." },
            { "IDS_QIBM_QYCM_CIMOM_ENUM_QUAL_NAME", "Enumerate Qualifiers" },
            { "IDS_QIBM_QYCM_CIMOM_ENUM_QUAL_DESC",
                    "Permission to retrieve a list of qualifiers." },
            { "IDS_QIBM_QYCM_CIMOM_SET_QUAL_NAME", "Set Qualifier" },
            { "IDS_QIBM_QYCM_CIMOM_SET_QUAL_DESC",
                    "Permission to set a qualifier." },
            { "IDS_QIBM_QINAV_NAVIGATOR_WEB_NAME",
                    "System i Navigator Tasks on the Web" },
            { "IDS_QIBM_QINAV_NAVIGATOR_WEB_DESC",
                    "System i Navigator Tasks on the Web." },
            { "IDS_QIBM_QINAV_WEB_FUNCTIONS_NAME",
                    "Manage Server Through Web Interface" },
            { "IDS_QIBM_QINAV_WEB_FUNCTIONS_DESC",
                    "This server may be managed by any System i Navigator\nTasks on the Web application." },
            { "IDS_QIBM_QINAV_WEB_INTERFACE_NAME",
                    "Use of System i Navigator Web Interface" },
            { "IDS_QIBM_QINAV_WEB_INTERFACE_DESC",
                    "Use the System i Navigator Tasks on the Web application\nfrom this server." },
            { "IDS_QIBM_SERVICE_WATCH_NAME", "Service watch" },
            { "IDS_QIBM_SERVICE_WATCH_DESC", "Service watch functions." },
            { "IDS_QIBM_WATCH_ANY_JOB_NAME", "Watch any job" },
            { "IDS_QIBM_WATCH_ANY_JOB_DESC", "Watch any job functions." },
            { "IDS_QIBM_QINAV_WEB_CONFIGURE_NAME",
                    "Configure System i Navigator Web Interface" },
            { "IDS_QIBM_QINAV_WEB_CONFIGURE_DESC",
                    "Configure the System i Navigator Tasks on the Web\napplication from this server." },
            { "IDS_QIBM_QTM_TCPIP_NAME", "TCP/IP Utilities for System i" },
            { "IDS_QIBM_QTM_TCPIP_DESC",
                    "Provide access to TCP/IP Utilities for System i." },
            { "IDS_QIBM_QTMF_FTP_NAME", "File Transfer Protocol (FTP)" },
            { "IDS_QIBM_QTMF_FTP_DESC",
                    "Provide access to File Transfer Protocol (FTP)." },
            { "IDS_QIBM_QTMF_FTP_CLIENT_NAME", "FTP Client" },
            { "IDS_QIBM_QTMF_FTP_CLIENT_DESC",
                    "Provide access to the FTP Client." },
            { "IDS_QIBM_QTMF_FTP_SERVER_NAME", "FTP Server" },
            { "IDS_QIBM_QTMF_FTP_SERVER_DESC",
                    "Provide access to the OS/400 FTP Server." },
            { "IDS_QIBM_QTMF_FTP_CLIENT_REQ_NAME", "Specific Operations" },
            { "IDS_QIBM_QTMF_FTP_CLIENT_REQ_DESC",
                    "A group of specific FTP Client operations that can be\nadministered." },
            { "IDS_QIBM_QTMF_FTP_SERVER_REQ_NAME", "Specific Operations" },
            { "IDS_QIBM_QTMF_FTP_SERVER_REQ_DESC",
                    "A group of specific FTP Server operations that can be\nadministered." },
            { "IDS_QIBM_QTMF_CLIENT_REQ_0_NAME", "Initiate Session" },
            { "IDS_QIBM_QTMF_CLIENT_REQ_0_DESC",
                    "Start a FTP Client session.  Must be allowed to do\nother client operations." },
            { "IDS_QIBM_QTMF_CLIENT_REQ_3_NAME", "Change Directory" },
            { "IDS_QIBM_QTMF_CLIENT_REQ_3_DESC",
                    "Use of client subcommand LCD to change the current\ndirectory." },
            { "IDS_QIBM_QTMF_CLIENT_REQ_6_NAME", "Send Files" },
            { "IDS_QIBM_QTMF_CLIENT_REQ_6_DESC",
                    "Use of client subcommands PUT, MPUT, and APPEND to send\nfiles." },
            { "IDS_QIBM_QTMF_CLIENT_REQ_7_NAME", "Receive Files" },
            { "IDS_QIBM_QTMF_CLIENT_REQ_7_DESC",
                    "Use of client subcommands GET and MGET to receive files." },
            { "IDS_QIBM_QTMF_CLIENT_REQ_9_NAME", "CL Commands" },
            { "IDS_QIBM_QTMF_CLIENT_REQ_9_DESC",
                    "Use of client subcommand SYSCMD to execute CL commands." },
            { "IDS_QIBM_QTMF_SERVER_REQ_0_NAME", "Logon Server" },
            { "IDS_QIBM_QTMF_SERVER_REQ_0_DESC",
                    "Permission to logon to the FTP Server. Must be allowed\nto use other server operations." },
            { "IDS_QIBM_QTMF_SERVER_REQ_1_NAME", "Create Directory/Library" },
            { "IDS_QIBM_QTMF_SERVER_REQ_1_DESC",
                    "Use of server subcommand MKD to create directories." },
            { "IDS_QIBM_QTMF_SERVER_REQ_2_NAME", "Delete Directory/Library" },
            { "IDS_QIBM_QTMF_SERVER_REQ_2_DESC",
                    "Use of server subcommand RMD to delete directories." },
            { "IDS_QIBM_QTMF_SERVER_REQ_3_NAME", "Change Directory" },
            { "IDS_QIBM_QTMF_SERVER_REQ_3_DESC",
                    "Use of server subcommand CWD to change current\ndirectory." },
            { "IDS_QIBM_QTMF_SERVER_REQ_4_NAME", "List Files" },
            { "IDS_QIBM_QTMF_SERVER_REQ_4_DESC",
                    "Use of server subcommands LIST and NLST." },
            { "IDS_QIBM_QTMF_SERVER_REQ_5_NAME", "Delete Files" },
            { "IDS_QIBM_QTMF_SERVER_REQ_5_DESC",
                    "Use of server subcommand DELE to delete files." },
            { "IDS_QIBM_QTMF_SERVER_REQ_6_NAME", "Send Files" },
            { "IDS_QIBM_QTMF_SERVER_REQ_6_DESC",
                    "Use of server subcommand RETR to send files to client." },
            { "IDS_QIBM_QTMF_SERVER_REQ_7_NAME", "Receive Files" },
            { "IDS_QIBM_QTMF_SERVER_REQ_7_DESC",
                    "Use of server subcommands STOR, STOU, and APPE to\nreceive files from client." },
            { "IDS_QIBM_QTMF_SERVER_REQ_8_NAME", "Rename Files" },
            { "IDS_QIBM_QTMF_SERVER_REQ_8_DESC",
                    "Use of server subcommands RNFR, RNTO to rename files." },
            { "IDS_QIBM_QTMF_SERVER_REQ_9_NAME", "CL Commands" },
            { "IDS_QIBM_QTMF_SERVER_REQ_9_DESC",
                    "Use of server subcommand RCMD to execute CL commands." },
            { "IDS_QIBM_QDIR_DIRECTOR_NAME", "IBM Director for System i" },
            { "IDS_QIBM_QDIR_DIRECTOR_DESC", "IBM Director for System i." },
            { "IDS_QIBM_QDIR_AGENT_ACCESS_NAME", "IBM Director Agent access" },
            { "IDS_QIBM_QDIR_AGENT_ACCESS_DESC",
                    "Allow Administrator user to connect to the Agent." },
            { "IDS_QIBM_QDIR_AGENT_DEFAULT_USER_NAME",
                    "IBM Director Agent default user" },
            { "IDS_QIBM_QDIR_AGENT_DEFAULT_USER_DESC",
                    "Default user for Agent tasks.  If more than one user is\nlisted, the first user in the list will be used." },
            { "IDS_QIBM_QDIR_AGENT_RUN_AS_USER_NAME",
                    "IBM Director Agent run as user" },
            { "IDS_QIBM_QDIR_AGENT_RUN_AS_USER_DESC",
                    "Server job will run as this user.  If more than one user\nis listed, the first user in the list will be used." },

            { CONNECTION, "Connection" }, { ENVIRONMENT, "Environment" },
            { GROUPS, "Groups" }, { USERS, "Users" },
            { DEFAULT_USER, "Default User" }, { ISERIES_ACCESS, "System i Access" },
            { ISERIES_NAVIGATOR, "System i Navigator" },
            { NEW_SERVER, "New Server" }, { NEW_ENVIRONMENT, "New Environment" },
            { DEFAULT, "Default" }, { PRODUCT_NAME, "i5 Access for Windows" },
            { DEFAULT_USER_REGISTRY, "Default User Registry" },
            { SPECIFIED_USER_REGISTRY, "Specified User Registry" },
            { SPECIFIED_GROUP_REGISTRY, "Specified Group Registry" },
            { SYSTEM_REGISTRY, "System Registry" },
            { WORK_REGISTRY, "Work Registry" },

            
            { FILE_NOT_VALID, "File ''{0}'' is not a valid Admin Registry file" },
            { INVALID_PROFILE_TYPE, "Invalid profile type"},
            { OBJECT_ALREADY_LOADED,
                    "Object ''{0}'' has already been loaded"}, { OBJECT_DOES_NOT_EXIST,
                "Object ''{0}'' does not exist"},
            { OBJECT_IS_DELETED,
                "Object ''{0}'' has been deleted" }, { OBJECT_NOT_LOADED,
                "Object ''{0}'' has not been loaded"},
            { OBJECT_ALREADY_EXISTS,
                "Object ''{0}'' already exists" }, { OBJECT_NOT_FOUND,
                "Object ''{0}'' not found" },
            { RESOURCE_KEY_NOT_FOUND,
                "ResourceLoader: Can''t find resource ''{0}''" },
            { INVALID_NAME,
                    "''{0}'' cannot contain characters / \\ : ? \" < > |" },
            { INVALID_PATH,
                    "''{0}'' cannot contain characters \\ : ? \" < > |" },
            { NODE_DESTROYED, "Node has been destroyed: " },
            { NODE_DOES_NOT_EXIST, "Node ''{0}'' does not exist" },
            { CANT_REMOVE_ROOT, "Root node cannot be removed" },
            
            { CUSTOM_ADMIN_DIALOG_TITLE, "Customize Administration of Users - {0}" }, 
            { SET_INSTALL_SYSTEM_DIALOG_TITLE, "Set Installation Image Administration System - {0}" }, 
            { ADVANCED_SETTINGS_DIALOG_TITLE, "Application Administration (Central Settings) - Advanced - {0}" }, 
            { CUSTOMIZE_SETTINGS_DIALOG_TITLE, "Environments - Customize {0}" }, 
            { UG_ADVANCED_SETTINGS_DIALOG_TITLE, "{0} - Applications Central Settings - Advanced" }, 
            { ADD_ENVIRONMENT_DIALOG_TITLE, "Add Environment" }, 
            { ADD_SERVER_DIALOG_TITLE, "Add Server to Environment ''{0}''" }, 
            { NEW_ENVIRONMENT_LABEL, "New Environment:" }, 
            { NEW_SERVER_LABEL, "New Server:" }, 
            { REMOVE, "Remove" }, 
            { COPY, "Copy" }, 
            { PASTE, "Paste" }, 
            { ADVANCED_SETTINGS, "Advanced Settings..." },
            
            { ERROR_CANT_GET_SERVER_OBJECT, "Unable to get server object"},
            { ERROR_NEED_V5R2_INSTALL_IMAGE,
                    "The location {0} does not contain a V5R2 or higher install image for IBM System i Access for Windows." },
            { ERROR_READ_ONLY_INSTALL_IMAGE, 
                    "The install image is read only and can not be modified." },
            { ERROR_PROFILE_DOES_NOT_EXIST,
                    "The profile {0} does not exist on {1}. Please specify a different profile." },
            { ERROR_PROFILE_HAS_SETTINGS,
                    "The profile {0} already has advanced settings on {1}." },
            { ERROR_INVALID_INSTALL_IMAGE, "Install image location is not valid"},
            { ERROR_INVALID_SYSTEM_NAME, "System name is not valid"}, 
            { ERROR_INVALID_USERID, "UserID is not valid" }, 
            { ERROR_INVALID_CODE_PAGE, "Code page is not valid (must be a value between 0-65535)" },
            { ERROR_INVALID_ENV_NAME, "Environment name is not valid"}, 
            { ERROR_ENV_ALREADY_EXISTS, "Environment already exists" },
            { ERROR_INVALID_SERVER_NAME, "Server name is not valid" }, 
            { ERROR_SERVER_ALREADY_EXISTS, "Server already exists in this environment"},

            { SAVE_SETTINGS_MSG,
                    "Do you want to save the Administration System settings and properties for future use?" }, 
            { RESTORE_SETTINGS_MSG,
                    "Administration system settings and properties have been detected on this system. Do you want to restore them and use the default settings and properties?" }, 
            { REMOVE_USER_MSG,
                    "{0} is currently being administered, are you sure you want to remove this user from the list of users being administered?" },
            { ADMIN_USER_MSG,
                    "{0} is currently on the list of users not being administered, are you sure you want to administer this user?" },
            { NO_PROFILES_MSG,
                    "No profiles have advanced application administration information on {0}. Use the ''Add'' button to add a profile."},
            { NO_LONGER_ADMIN_SYS_MSG,
                    "{0} is no longer an administration system.  Your changes have been ignored." },
            { APP_NO_LONGER_ADMIND_MSG,
                    "''{0}'' is no longer administered on {1}.  Your changes have been ignored." },

            { UPPERCASE_RESTORE, "RESTORE" }, 
            { UPPERCASE_DELETE, "DELETE" }, 
            { MIXEDCASE_YES, "Yes" }, 
            { MIXEDCASE_NO, "No" }, 
            { UPPERCASE_YES, "YES" }, 
            { UPPERCASE_NO, "NO" },
            
            {"IDS_PC5250_AUTO_MIGRATE", "Automatic migration"},
            {"IDS_PC5250_NO_MIGRATE", "Do not perform migration"},
            {"IDS_PC5250_PROMPT_MIGRATE", "Prompt for migration"},
            {"IDS_ADMIN_SYSTEM","Administration System"},

            {"IDS_CUSTOMIZEUSERADMINDIALOG","Customize Administration of Users - {0}"},
            {"IDS_SETINSTALLSYSTEMDIALOG","Set Installation Image Administration System - {0}"},
            {"IDS_SAVE_SETTINGS",
        "Do you want to save the Administration System settings and properties for future use?"},

            {"IDS_YES_BUTTON_TEXT","Yes"},
            {"IDS_NO_BUTTON_TEXT","No"},
            { "IDS_RESTORE_BUTTON_TEXT", "Restore" },
            {"IDS_RESTORE_SETTINGS",
                 "Administration system settings and properties have been detected on this system.  Do you want to restore them or use the default settings and properties?"},

            {"IDS_DELETE_BUTTON_TEXT","Delete"},
            {"IDS_NONE","None"},

            {"IDS_UPDATE_IMAGE_ERROR",
            "Unable to update installation image.  Check to see if you have proper authorization" },

            {"IDS_OK_BUTTON_TEXT","OK"},
            {"IDS_USER_EXISTS_TITLE", "Customize Administration of Users"},

            {"IDS_USER_ADMINISTERED",
            "{0} is currently being administered, are you sure you want to remove this user from the list of users being administered?"},

            {"IDS_USER_NOT_ADMINISTERED",
            "{0} is currently on the list of users not being administered, are you sure you want to administer this user?"},
            {"IDS_BROWSE_DIALOG_TITLE", "Browse Installation Image"},

            {"IDS_CANCELLED_ADMIN_SYSTEM_CHECK",
            "{0} has not been verified as an administration system.  Do you want to continue?"},
            {"IDS_INVALID_ADMIN_SYSTEM",
            "{0} is not configured as an administration system.  Do you want to continue?"},

            {"IDS_ERROR_DATA_ENTRY","Data Entry Error"},

            {"IDS_ALL_GROUPS","Groups"},
            {"IDS_ALL_USERS","All Users"},
            {"IDS_NONGROUP_USERS","Users Not in a Group"}, 

            {"IDS_INVALID_USER", "The user or group you entered, %s,  does not exist.  Please correct the value to continue." }, 
            {"IDS_MSG_IS_ALLOWED_VERIFY",
            "{0} is currently allowed to use this function.  Are you sure you want to deny {0} use of this function?"},
            {"IDS_MSG_IS_DENIED_VERIFY",
            "{0} is currently denied use of this function.  Are you sure you want to allow {0} to use this function?" },

            { "IDS_ADM_FUNC", "Function" },
            { "IDS_ADMIN_REMOVE_SETTING", "&Remove User Setting" },
            { "IDS_ADMIN_USAGE_DERIVED_ALLOBJ", "All object system privilege" },
            { "IDS_ADMIN_USAGE_DERIVED_DEFAULT", "Default access" }, 
            { "IDS_ADMIN_USAGE_DERIVED_GROUP", "Group access" }, 
            { "IDS_ADMIN_USAGE_NOTDETERMINATED", "Not determinated" },
            { "IDS_ADMIN_USAGE_DERIVED_HEADING", "Access Derived From" }, 
            { "IDS_ADMIN_USER_USAGE_HEADING", "{0} Access" }, 
            { "IDS_ADMIN_USRADM_DEFAULTNO", "Default:  No" }, 
            { "IDS_ERROR_INVALID_IPADDRESS", "\"{0}\" is not a valid internet address" }, 
            { "IDS_ERROR_NOADD_ALREADY_INLIST", "Profile %s was not added. It already exists" },
            { "IDS_ERROR_VALUE_MUST_BE_HOST_IP4", "The value must be a valid host name or IPv4 address." },
            { "IDS_ERROR_VALUE_MUST_BE_HOST_IP4_IP6", "The value must be a valid host name, IPv4 address, or IPv6 address." }, 
            { "IDS_MSG_ACTIVATION_RTV", "Error occurred while retrieving access information for %1 on %2. " }, 
            { "IDS_MSG_ALREADY_ALLOWED", "%1 is already allowed to use this function." }, 
            { "IDS_MSG_ALREADY_DENIED", "%1 is already denied use of this function." }, 
            { "IDS_MSG_ERROR_NOPROFILE_INFO", "Unable to obtain access information for function %1 for %2 on system %3." }, 
            { "IDS_MSG_IS_ALLOWED_VERIFY",
                    "{0} is currently allowed to use this function.  Are you sure you want to deny {0} use of this function?" },
            { "IDS_MSG_IS_DENIED_VERIFY",
                    "{0} is currently denied use of this function.  Are you sure you want to allow {0} to use this function?" },
            { "IDS_MSG_PASTE_CONFIRM", "%1 access information was copied to %2." }, 
            { "IDS_PL_ADMIN_USR_DEF_CHGED", "'Administer users by default' has been changed on %1.  Your changes have been ignored." }, 
            { "IDS_PL_APPADM_CENTRAL_TASKDESC", "Displays the centrally managed functions or applications available to users on this system." }, 
            { "IDS_PL_APPADM_LOCAL_TASKDESC", "Displays the locally managed functions or applications available to users on this system." },
            { "IDS_PL_APPADM_TASK_CENTRAL_STGS", "Configure central settings" },
            { "IDS_PL_APPADM_TASK_LOCAL_STGS", "Configure local settings" }, 
            { "IDS_PL_APPADM_TASKDESC", "Displays the functions or applications available to users on this server." },
            { "IDS_PL_AS400APPADM_TASK", "Configure Application Administration" }, 
            { "IDS_PL_CONT", "Continue" },  
            { "IDS_PL_GENSTATUS_COPY", "Copying access settings:" }, 
            { "IDS_PL_GENSTATUS_RMV", "Removing customization:" }, 
            { "IDS_PL_INTERNAL_ERROR", "An internal error has occurred.  Error Code %1." },
            { "IDS_PL_MCAPPADM_TASK", "Configure Application Administration for Management Central" }, 
            { "IDS_PL_NOLONGER_ADMINSYS", "%1 is no longer an Administration System." }, 
            { "IDS_PL_PRESENT_REGDLG", "Application Administration has detected applications on your PC that are more recent than those being administered on %1.  Use the 'Applications' dialog to modify the applications administered on %1." }, 
            { "IDS_PL_REG_ADDPLUGIN", "%1 is required to administer an iSeries Navigator plug-in application.  %1 will be added to the list of 'Applications to be administered'." }, 
            { "IDS_PL_REG_OKDEREGAPP", "You have selected the applications listed above to be removed from Application Adminstration on this server.  These applications are not currently installed on your PC.  If you remove them from Application Administration, you will not be able to administer them from Application Administration without first installing them on your PC.\nAre you sure you want to remove these applications from Application Administration?" }, 
            { "IDS_PL_REG_RMVPLUGIN", "%1 cannot be removed from Application Administration while iSeries Navigator plug-in applications are being administered." }, 
            { "IDS_PL_REG_UPGRADE", "Applications that are not fully supported by Application Administration on this server appear in both the \n'Applications available to administer' list and the 'Applications to be administered' list.\n" },
            { "IDS_PL_REGSTATUS_AS400", "Updating applications on %1..." },
            { "IDS_PL_USER_NOLONGER_ADMINISTERED", "User %1 is no longer administered by %2." }, 
            { "IDS_USER_GROUPS_CENTRAL" , "Central User and Groups" },
            { "IDS_USER_GROUPS_LOCAL", "Local User and Groups" },

            { "IDS_POPMENU_MENU", "%Menu" }, 
            { "IDS_POPMENU_COPY", "Copy Access Settings" }, 
            { "IDS_POPMENU_PASTE", "Paste" }, 
            { "IDS_POPMENU_CUSTOMIZE", "Customize" }, 
            { "IDS_POPMENU_REMOVE", "Remove Customization" },
            { "IDS_POPMENU_USR_REMOVE", "Remove User Settings" },
            { "IDS_POPMENU_ADV_REMOVE", "Remove" }, 
            { "IDS_POPMENU_ADV_COPY", "Copy" }, 
            
            { "ERROR_TITLE", "Signon System Error" },
            { "LOG_INVALID_PASSWORD", "Invalid Password for user" }, 
            { "LOG_TIMEOUT", "Remote address could not be resolved" },
            { "LOG_PASSWORD_EXPIRED", "Password has expired" }, 
            { "LOG_USER_WILL_BE_DISABLED_ON_NEXT_INVALID_PWD", "Password is not Correct and the user ID will be disabled on next incorrect sigon" },
            { "LOG_USER_DISABLED", "User is disabled"}, 
            { "LOG_PASSWORD_EXPIRED", "Password has expired" },
            { "LOG_USER_NOT_EXIST", "User does not exist" },
            
            { "WARNING_DISABLE_APPADMIN", "Your system administrator has restricted you from using this function on {0}" },
            { "WARNING_APPADMIN_NOADMINSYS", "{0} is no longer an Administration System" },
            { "WARNING_APPADMIN_NOCENTRAL", "Application Administration Central Settings are not available on this system because it is not defined as an Administration system. Do you want to display Local Settings?" },

            { "UPDATING_APPLICATIONS.LABEL", "Updating applications on {0} ..." },
            
            { "IDS_AS4_IPADDRESS_NOT_VALID", "IP address specified is not valid. If an IPv4 address is specified, it must be in the form nnn.nnn.nnn.nnn, where nnn is a decimal number between 0 and 255; for example, 203.0.113.76.  An IPv4 address is not valid if it has a value of all binary ones or all binary zeros for the network identifier (ID) portion or the host ID portion of the address. An IPv6 address might be added in the long form xxxx:xxxx:xxxx:xxxx:xxxx:xxxx:xxxx:xxxx, where each x is a hexadecimal digit representing 4 bits. Leading 0's may be omitted. The special notation '::' may be used once to designate any number of 0 bits. " },
            { "UNCMN_IPADDRESS_ERROR_BAD_BYTE2", "{0} is not a valid entry. Please specify a value between 0 and 255 for this field." },
            { "UNCMN_IPADDRESS6_ERROR_BAD_BYTE2", "{0} is not a valid entry. Please specify a value between 0000 and FFFF for this field." },
            { "UNCMN_IPADDRESS_ERROR_MISSING_BYTE", "Missing value in IP address." },
            { "IDS_AS4_MISSING_IP_ADDRESS", "You must specify and IP address" },
            { "WARNING_APPADMIN_UGHOST", "Some of the access information is not available for {0} on {1}. Only those functions that have access information available will be displayed." },
    };
}
