/*
 * Lazily creates one shared set of readers and builds each MobileInfo from them; because the CPU
 * reader keeps its previous counts, each sample's CPU figure covers the time since the previous
 * sample taken through this helper.
 */
package com.brivazo.base.utils.mobileinfo;

public class MobileInfoHelper {

    private CpuUsageInfo cpuUsageInfo;
    private MemoryUsageInfo memoryUsageInfo;
    private BatteryUsageInfo batteryUsageInfo;


    private static MobileInfoHelper instanceHelper = null;

    private MobileInfoHelper() {
        cpuUsageInfo = new CpuUsageInfo();
        memoryUsageInfo = new MemoryUsageInfo();
        batteryUsageInfo = new BatteryUsageInfo();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized MobileInfoHelper getInstance() {
        if (instanceHelper == null) {
            instanceHelper = new MobileInfoHelper();
        }

        return instanceHelper;
    }

    public MobileInfo getMobileInfo() {
        MobileInfo mobInfo = new MobileInfo();
        mobInfo.setCpuUsageRatio(cpuUsageInfo.getCpuUsageRatio());
        mobInfo.setMemUsageRatio(memoryUsageInfo.getMemUsageRatio());
		mobInfo.setMemUsage(memoryUsageInfo.getMemUsage());
        mobInfo.setBatteryUsageRatio(batteryUsageInfo.getBatteryUsageRatio());
        return mobInfo;
    }
}
