package com.belvitix.users.analysis.bean;

/**
 * One row of the exception table: its id and the logged text.
 */
public class LogDataBean extends BaseBean {
    private int id;
    private String logData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogData() {
        return logData;
    }

    public void setLogData(String logData) {
        this.logData = logData;
    }
}
