package com.brivazo.commanager;

import java.util.List;

/**
 * Told which components have a newer package ready once an upgrade check ends.
 */
public interface MGJComDldMgr$OnUpgradeFinish {
    void onFinish(List<MGJComCoreData.MGJComInfo> list);
}
