package com.brivazo.commanager;

/**
 * Why a component call failed.
 */
public enum MGJComException$ErrorCode {
    /** no config for the category */
    PACKAGE_NOT_EXIST,
    /** the category's package is marked invalid */
    PACKAGE_UNINSTALLED,
    /** the package could not be installed */
    INSTALL_PLUGIN_EXCEPTION,
    /** the entry class is not there */
    ENTRY_CLASS_NOT_EXIST,
    /** the entry could not be created */
    INSTANTIATION_ENTRYCLASS_ERROR,
    /** the entry has no method of that name and parameters */
    NO_SUCH_METHOD,
    /** the entry's method threw or could not be called */
    CAN_NOT_CALL_METHOD,
    /** an @ComImpl field could not be filled */
    COMIMPL_SCAN_ERROR,
    /** the component providing a service could not give it */
    COM_SERVICE_INIT_ERROR,
    /** the manager has not been initialised */
    COM_MANAGER_NOT_INIT
}
