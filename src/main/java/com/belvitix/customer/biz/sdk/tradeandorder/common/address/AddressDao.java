/*
 * Reads the bundled address database into province, city and district models, either as three flat
 * lists or as one nested province tree. One shared instance holds one AddressOpenHelper built from
 * the Context of the first getInstance call, and later contexts are ignored. The flat reads open
 * the database through the helper's getReadableDatabase, while getProvinceTree goes through
 * openDatabase, which first copies the file out of assets when it cannot be opened. Each query
 * closes its cursor and database in finally, logs and reports a query failure, and returns
 * whatever rows it had read, so callers get an empty or partial list instead of an exception from
 * the read loop.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.address;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CityModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.DistrictModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.ProvinceModel;
import com.brivazo.utils.MGVegetaGlass;
import com.taltedex.amutil.debug.ErrorLogUtil;

import java.util.ArrayList;

/**
 * 地区省市区信息表的操作类
 */
public class AddressDao {
    private static final String TAG = "AddressDao.class";

    /**
     * Static so every caller shares one DAO and one helper; both are assigned together only inside
     * getInstance.
     */
    private static AddressDao instance;
    private static AddressOpenHelper openHelper;

    public AddressDao() {}

    /**
     * Lazily creates the shared instance; the helper is built only on the first call, so it keeps
     * that first Context for all later queries.
     */
    public static AddressDao getInstance(Context context) {
        if (instance == null) {
            instance = new AddressDao();
            openHelper = new AddressOpenHelper(context);
        }

        return instance;
    }

    public ArrayList<ProvinceModel> getProvinces() {
        ArrayList<ProvinceModel> ls = new ArrayList<ProvinceModel>();

        // Flat reads do not trigger the asset copy; since onCreate does nothing, a missing
        // Province table makes rawQuery throw, the catch reports it, and an empty list is
        // returned.
        SQLiteDatabase database = openHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String sql = "select * from Province ";
            cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                ProvinceModel provinceModel = new ProvinceModel();
                // Columns are looked up by name on every row, so their order in the table does not
                // matter.
                provinceModel.id = cursor.getInt(cursor.getColumnIndex("Id"));
                provinceModel.name = cursor.getString(cursor.getColumnIndex("Name"));
                provinceModel.orderId = cursor.getInt(cursor.getColumnIndex("OrderId"));

                ls.add(provinceModel);
            }
        } catch (Exception ex) {
            Log.w(TAG, "query Provice error " + ex.getLocalizedMessage());
            // Besides the local log, the failure is sent as an event with the formatted error log,
            // and the method still returns the rows read before the exception.
            MGVegetaGlass.instance().event("90000013", "e", ErrorLogUtil.getErrorLog(ex));
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                // The database is closed after every call, so the next query opens it again
                // through the helper.
                if (database != null && database.isOpen()) {
                    database.close();
                }
            } catch (Exception ex) {
                Log.w(TAG, "query Provice close error " + ex.getLocalizedMessage());
            }
        }

        return ls;
    }

    public ArrayList<CityModel> getCities() {
        ArrayList<CityModel> ls = new ArrayList<CityModel>();

        SQLiteDatabase database = openHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String sql = "select * from City ";
            cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                CityModel cityModel = new CityModel();
                cityModel.id = cursor.getInt(cursor.getColumnIndex("Id"));
                cityModel.name = cursor.getString(cursor.getColumnIndex("Name"));
                // Links each city back to its province by id; the flat lists carry these ids
                // instead of nesting.
                cityModel.proviceId = cursor.getInt(cursor.getColumnIndex("ProvinceId"));
                cityModel.areaCode = cursor.getString(cursor.getColumnIndex("AreaCode"));

                ls.add(cityModel);
            }
        } catch (Exception ex) {
            MGVegetaGlass.instance().event("90000013", "e", ErrorLogUtil.getErrorLog(ex));
            Log.w(TAG, "query City error " + ex.getLocalizedMessage());
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null && database.isOpen()) {
                    database.close();
                }
            } catch (Exception ex) {
                Log.w(TAG, "query City close error " + ex.getLocalizedMessage());
            }
        }

        return ls;
    }

    public ArrayList<DistrictModel> getDistricts() {
        ArrayList<DistrictModel> ls = new ArrayList<DistrictModel>();

        SQLiteDatabase database = openHelper.getReadableDatabase();
        Cursor cursor = null;
        try {
            String sql = "select * from District";
            cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                DistrictModel districtModel = new DistrictModel();
                districtModel.id = cursor.getInt(cursor.getColumnIndex("Id"));
                districtModel.name = cursor.getString(cursor.getColumnIndex("Name"));
                // Links each district to its city, the same way cities point to provinces.
                districtModel.cityId = cursor.getInt(cursor.getColumnIndex("CityId"));
                districtModel.postCode = cursor.getString(cursor.getColumnIndex("PostCode"));

                ls.add(districtModel);
            }
        } catch (Exception ex) {
            Log.w(TAG, "query District error " + ex.getLocalizedMessage());
            MGVegetaGlass.instance().event("90000013", "e", ErrorLogUtil.getErrorLog(ex));
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null && database.isOpen()) {
                    database.close();
                }
            } catch (Exception ex) {
                Log.w(TAG, "query District close error " + ex.getLocalizedMessage());
            }
        }

        return ls;
    }

    /**
     * Builds the nested tree from one three-table join instead of combining the flat lists; only
     * the joined columns are filled, so the province orderId, the city proviceId and the district
     * cityId are left unset here.
     */
    public ArrayList<ProvinceModel> getProvinceTree() {
        ArrayList<ProvinceModel> provinces = new ArrayList<ProvinceModel>();
        SQLiteDatabase db = openHelper.openDatabase();

        // A null database means the asset copy failed or no path could be built, and the caller
        // gets an empty list.
        if (null == db) {
            return provinces;
        }

        Cursor cursor = null;
        try {
            // The ordering by province id and then city id keeps rows of one province and one city
            // next to each other, which the grouping loop below depends on.
            String sql = "select " +
                    "Province.Id AS province_id ," +
                    "Province.Name AS provice_name, " +
                    "City.Id AS city_id ," +
                    "City.Name AS city_name, " +
                    "City.AreaCode AS city_areacode," +
                    "District.Id AS district_id," +
                    "District.Name as district_name, " +
                    "District.PostCode AS district_postcode " +
                    "  from " +
                    "Province, City, District where Province.id = City.ProvinceId and City.id = District.CityId order by Province.Id, City.Id;";
            cursor = db.rawQuery(sql, null);
            // The -1 sentinels make the first row start a new province and a new city.
            int currentProviceId = -1;
            int currentCityId = -1;
            ProvinceModel currentProvinceModel = null;
            CityModel currentCityModel = null;
            while (cursor.moveToNext()) {
                int tmpCurrentProviceId = cursor.getInt(cursor.getColumnIndex("province_id"));
                // Example: rows (1,10,100), (1,10,101), (1,11,110), (2,20,200) give province 1
                // with city 10 holding districts 100 and 101 and city 11 holding 110, then
                // province 2 with city 20 holding 200.
                if (tmpCurrentProviceId != currentProviceId) {
                    currentProvinceModel = new ProvinceModel();
                    currentProvinceModel.id = tmpCurrentProviceId;
                    currentProviceId = tmpCurrentProviceId;// mark currentId
                    currentProvinceModel.name = cursor.getString(cursor.getColumnIndex("provice_name"));
                    provinces.add(currentProvinceModel);
                }

                int tmcurrentCityId = cursor.getInt(cursor.getColumnIndex("city_id"));
                // 首次或者有变化
                if (tmcurrentCityId != currentCityId) {
                    currentCityModel = new CityModel();
                    currentCityModel.id = tmcurrentCityId;
                    currentCityId = tmcurrentCityId; // mark tmcurrentCityId
                    currentCityModel.areaCode = cursor.getString(cursor.getColumnIndex("city_areacode"));
                    currentCityModel.name = cursor.getString(cursor.getColumnIndex("city_name"));
                    // currentProvinceModel was set by the province block above, because the first
                    // row always differs from the -1 sentinel.
                    currentProvinceModel.cityList.add(currentCityModel);
                }

                // 某个省可能没有区
                int tmpDistrictId = cursor.getInt(cursor.getColumnIndex("district_id"));
                // A district is added only when its id is not -1, so a city can be kept with an
                // empty districtList.
                if (-1 != tmpDistrictId) {
                    DistrictModel district = new DistrictModel();
                    district.id = tmpDistrictId;
                    district.name = cursor.getString(cursor.getColumnIndex("district_name"));
                    district.postCode = cursor.getString(cursor.getColumnIndex("district_postcode"));
                    currentCityModel.districtList.add(district);
                }
            }


        } catch (Exception ex) {
            Log.w("AddressDao.class", "query Provice error " + ex.getLocalizedMessage());
            // An exception part-way through the loop leaves the provinces added so far in the
            // returned list.
            MGVegetaGlass.instance().event("90000013", "e", ErrorLogUtil.getErrorLog(ex));
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
                if (db != null && db.isOpen()) {
                    db.close();
                }
            } catch (Exception ex) {
                Log.w(TAG, "query Provice close error " + ex.getLocalizedMessage());
            }

        }

        return provinces;
    }

}
