package com.brivazo.mgjpaysdk.data;

/**
 * The user shown on the Maibei pre-credit page.
 */
public class MaibeiPreCreditData {
    public String headUrl;
    public String name;
    public String idNum;
}
