/*
 * A response whose rst payload carries the country list under the key country_list, returned as
 * is, or null when absent.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.api.model.CountryModel;

import java.util.List;

public class CountryListResp extends BaseResp {
    public Rst rst;

    public Rst getRst() {
        return rst;
    }

    public static class Rst {
        public List<CountryModel> country_list;

        public List<CountryModel> getCountry_list() {
            return country_list;
        }
    }
}
