/*
 * Holds one component's settings as plain fields with getters and setters. The fields are
 * package-private, so code in this package can also read them directly. String fields start as ""
 * and the services list starts as null. A new config counts as valid and as lying in the assets
 * until told otherwise.
 */
package com.brivazo.commanager;

import java.util.List;

/**
 * The configuration of one component, keyed by its category: which package and entry class hold
 * it, its version, its package file and where that lies, its type ("com", "plugin",
 * "sdk_plugin") and the services it provides. Saved as JSON by MGJComCorePre.
 */
public class MGJComConfig {
    String packageName = "";
    String version = "";
    String fileName = "";
    String filePath = "";
    String catagory = "";
    String protocalVersion = "";
    String entryName = "";
    String type = "";
    /**
     * Null until set, so callers reading getServices must allow for no list.
     */
    List<String> services;
    /**
     * With these defaults a freshly built config is usable and read from the assets. A downloaded
     * package needs setLocation with the file-system value.
     */
    MGJComConfig$InstallStatus installStatus = MGJComConfig$InstallStatus.STATUS_VALID;
    MGJComConfig$InstallLocation location = MGJComConfig$InstallLocation.LOCATION_ASSET;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getCatagory() {
        return catagory;
    }

    public void setCatagory(String catagory) {
        this.catagory = catagory;
    }

    public String getProtocalVersion() {
        return protocalVersion;
    }

    public void setProtocalVersion(String protocalVersion) {
        this.protocalVersion = protocalVersion;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this config. The
     * setter likewise keeps the caller's list.
     */
    public List<String> getServices() {
        return services;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    public MGJComConfig$InstallStatus getInstallStatus() {
        return installStatus;
    }

    public void setInstallStatus(MGJComConfig$InstallStatus installStatus) {
        this.installStatus = installStatus;
    }

    public MGJComConfig$InstallLocation getLocation() {
        return location;
    }

    public void setLocation(MGJComConfig$InstallLocation location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // Text for log lines; it includes every field except protocalVersion.
        return "MGJComConfig{catagory='" + catagory + "', packageName='" + packageName + "', entryName='" + entryName
                + "', version='" + version + "', type='" + type + "', fileName='" + fileName + "', filePath='" + filePath
                + "', location=" + location + ", installStatus=" + installStatus + ", services=" + services + '}';
    }
}
