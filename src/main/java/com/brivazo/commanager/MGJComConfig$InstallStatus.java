package com.brivazo.commanager;

/**
 * Whether a component's package may be installed and used.
 */
public enum MGJComConfig$InstallStatus {
    STATUS_VALID,
    STATUS_INVALID
}
