/*
 * Holds one sample of CPU, memory and battery readings as preformatted strings, each empty until
 * set; toString joins them with units, e.g. "CPU=40.00% MEM=25.00% MEMUSE=1000000000Byte
 * BAT=60.00%".
 */
package com.brivazo.base.utils.mobileinfo;

public class MobileInfo {

    /**
     * Package-private, so classes in this package can read these fields directly as well as
     * through the accessors.
     */
    String cpuUsageRatio = "";
    String memUsageRatio = "";
    String memUsage = "";
    String batteryUsageRatio = "";

    public String getCpuUsageRatio() {
        return this.cpuUsageRatio;
    }

    public void setCpuUsageRatio(String cpuUsageRatio) {
        this.cpuUsageRatio = cpuUsageRatio;
    }

    public String getMemUsageRatio() {
        return this.memUsageRatio;
    }

    public void setMemUsageRatio(String memUsage) {
        this.memUsageRatio = memUsage;
    }

    public String getBatteryUsageRatio() {
        return this.batteryUsageRatio;
    }

    public void setBatteryUsageRatio(String batteryUsageRatio) {
        this.batteryUsageRatio = batteryUsageRatio;
    }

	public String getMemUsage() {
		return this.memUsage;
	}

	public void setMemUsage(String memUage) {
		this.memUsage = memUage;
	}

    @Override
    public String toString() {
        // The capacity 16 only sizes the initial buffer, which grows as needed.
        return new StringBuilder(16).append("CPU=").append(cpuUsageRatio)
                .append("%").append(" MEM=").append(memUsageRatio).append("%")
				.append(" MEMUSE=").append(memUsage).append("Byte")
				.append(" BAT=").append(batteryUsageRatio).append("%")
				.toString();
    }
}
