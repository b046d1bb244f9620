/*
 * A district belonging to the city given by cityId, whose toString returns its name for display.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.model;

import java.io.Serializable;

public class DistrictModel implements Serializable {
    public int id;
    public int cityId;
    public String name;
    public String postCode;

    @Override
    public String toString() {
        return name;
    }
}
