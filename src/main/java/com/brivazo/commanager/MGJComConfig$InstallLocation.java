package com.brivazo.commanager;

/**
 * Where a component's package lies: bundled in the assets, or downloaded to the file system.
 */
public enum MGJComConfig$InstallLocation {
    LOCATION_ASSET,
    LOCATION_FILE_SYSTEM
}
