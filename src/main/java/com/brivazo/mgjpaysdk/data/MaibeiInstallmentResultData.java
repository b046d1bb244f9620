package com.brivazo.mgjpaysdk.data;

import java.util.List;

/**
 * The installment plans Maibei offers for an order.
 */
public class MaibeiInstallmentResultData {
    public String installmentAmount;
    public String maibeiBalance;
    /** the Maibei pay data (SMS verification and the user shown in it) */
    public CheckoutDataV4.Data maibeiSmsData;
    public List<InstallmentItem> installmentList;

    public boolean isInstallmentListValid() {
        return installmentList != null && !installmentList.isEmpty();
    }

    public static class InstallmentItem {
        public String installmentId;
        public String number;
        public String eachPrice;
        public String fee;
        public String totalPrice;
        public String totalFee;
        public boolean enable;
        public boolean checked;
    }
}
