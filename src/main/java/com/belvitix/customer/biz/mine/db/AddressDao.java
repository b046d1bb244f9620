/*
 * Loads the province, city and district address tables from a local SQLite database into model
 * objects, either as three flat lists or as one nested province, city and district tree. One
 * shared instance holds one AddressOpenHelper built from the first Context given. Each query opens
 * a database handle and closes it, with its cursor, before returning. The flat readers use
 * getReadableDatabase, which does not copy the bundled asset; only openDatabase, called by
 * getProvinceTree, does that.
 */
package com.belvitix.customer.biz.mine.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.belvitix.customer.api.model.CityModel;
import com.belvitix.customer.api.model.DistrictModel;
import com.belvitix.customer.api.model.ProvinceModel;

import java.util.ArrayList;

public class AddressDao {

	private static final String LOG_TAG = "AddressDao.class";

	private static AddressDao instance;
	private static AddressOpenHelper dbHelper;

	/**
	 * Creates the shared instance and its helper on the first call only; later calls return that
	 * instance and ignore their context.
	 */
	public static AddressDao getInstance(Context context){
		if( instance == null ){
			instance = new AddressDao();
			dbHelper  = new AddressOpenHelper(context);
		}

		return instance;
	}

	/**
	 * Reads every Province row into a ProvinceModel. Any query or column error is logged and the
	 * rows read so far are returned, so the list may be empty or partial but is never null.
	 */
	public ArrayList<ProvinceModel> getProvinces(){
		ArrayList<ProvinceModel> provices = new ArrayList<ProvinceModel>();

		SQLiteDatabase database = dbHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = database.rawQuery(
					"select * from Province ", null);
			while(cursor.moveToNext()){
				ProvinceModel model = new ProvinceModel();
				model.id = cursor.getInt(cursor.getColumnIndex("Id"));
				model.name = cursor.getString( cursor.getColumnIndex("Name"));
				model.orderId = cursor.getInt(cursor.getColumnIndex("OrderId"));
				provices.add(model);
			}

		}catch(Exception ex){
			Log.w(LOG_TAG, "query Provice error " + ex.getLocalizedMessage());
		}finally {
			try {
				if (cursor != null) cursor.close();
				// Closing releases the helper's cached handle, and the next getReadableDatabase
				// call reopens it.
				if (database != null && database.isOpen()) database.close();
			}catch (Exception ex){
				Log.w(LOG_TAG, "query Provice close error " + ex.getLocalizedMessage());
			}
		}

		return provices;
	}

	/**
	 * Follows the getProvinces pattern for City rows, keeping ProvinceId so each city can be
	 * linked to its province.
	 */
	public ArrayList<CityModel> getCities(){
		ArrayList<CityModel> cities = new ArrayList<CityModel>();

		Cursor cursor = null;
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		try {
			cursor = database.rawQuery(
					"select * from City ", null);
			while(cursor.moveToNext()){
				CityModel model = new CityModel();
				model.id = cursor.getInt( cursor.getColumnIndex("Id"));
				model.name = cursor.getString( cursor.getColumnIndex("Name"));
				model.proviceId = cursor.getInt(cursor.getColumnIndex("ProvinceId"));
				model.areaCode = cursor.getString(cursor.getColumnIndex("AreaCode"));
				cities.add(model);
			}

		}catch(Exception ex){
			Log.w(LOG_TAG, "query City error " + ex.getLocalizedMessage());
		}finally {
			try {
				if (cursor != null) cursor.close();
				if (database != null && database.isOpen()) database.close();
			}catch (Exception ex){
				Log.w(LOG_TAG, "query City close error " + ex.getLocalizedMessage());
			}
		}

		return cities;
	}

	/**
	 * Follows the same pattern for District rows, keeping CityId to link each district to its
	 * city.
	 */
	public ArrayList<DistrictModel> getDistricts(){
		ArrayList<DistrictModel> districts = new ArrayList<DistrictModel>();

		Cursor cursor = null;
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		try {
			cursor = database.rawQuery("select * from District",  null);
			while(cursor.moveToNext()){
				DistrictModel model = new DistrictModel();
				model.id = cursor.getInt(cursor.getColumnIndex("Id"));
				model.name = cursor.getString( cursor.getColumnIndex("Name"));
				model.cityId = cursor.getInt(cursor.getColumnIndex("CityId"));
				model.postCode = cursor.getString( cursor.getColumnIndex("PostCode"));
				districts.add(model);
			}

		}catch(Exception ex){
			Log.w(LOG_TAG, "query District error "+ ex.getLocalizedMessage());
		}finally {
			try {
				if (cursor != null) cursor.close();
				if (database != null && database.isOpen()) database.close();
			}catch (Exception ex){
				Log.w(LOG_TAG, "query District close error " + ex.getLocalizedMessage());
			}
		}
		return districts;
	}

	/**
	 * Builds the nested tree from one joined query and returns an empty list when the helper
	 * cannot supply the database.
	 */
	public ArrayList<ProvinceModel> getProvinceTree(){
		ArrayList<ProvinceModel> provices = new ArrayList<ProvinceModel>();
		SQLiteDatabase database = dbHelper.openDatabase();
		if (database==null ) return provices;
		Cursor cursor = null;
		try {

			ProvinceModel model = null;
			CityModel cityModel = null;
			// -1 means no group has started yet, so the first row always opens a new province and
			// a new city.
			int provinceId =-1;
			int cityId=-1;
			// The inner join keeps only cities that have districts, and the ORDER BY puts each
			// province's rows, then each city's rows, next to each other, which the change checks
			// below rely on. Rows (1,10,100), (1,10,101), (1,11,110) and (2,20,200) give province
			// 1 with city 10 holding districts 100 and 101 and city 11 holding 110, then province
			// 2 with city 20 holding 200.
			cursor = database.rawQuery("select Province.Id AS province_id ,Province.Name AS provice_name, City.Id AS city_id ,City.Name AS city_name, City.AreaCode AS city_areacode,District.Id AS district_id,District.Name as district_name, District.PostCode AS district_postcode   from Province, City, District where Province.id = City.ProvinceId and City.id = District.CityId order by Province.Id, City.Id;", null);
			while(cursor.moveToNext()){

				int provinceidtmp = cursor.getInt(cursor.getColumnIndex("province_id"));
				if (provinceidtmp != provinceId) {
					provinceId = provinceidtmp;
					model = new ProvinceModel();
					model.id = provinceId;
					model.name = cursor.getString(cursor.getColumnIndex("provice_name"));

					provices.add(model);
				}

				int cityidtmp = cursor.getInt(cursor.getColumnIndex("city_id"));
				// A city change is detected by city id alone, and the new city is attached to the
				// province currently held in model.
				if (cityidtmp != cityId) {
					cityId = cityidtmp;
					cityModel = new CityModel();
					cityModel.id = cityId;
					cityModel.areaCode = cursor.getString(cursor.getColumnIndex("city_areacode"));
					cityModel.name = cursor.getString(cursor.getColumnIndex("city_name"));
					model.cityList.add(cityModel);


				}

				int districtId = cursor.getInt(cursor.getColumnIndex("district_id"));
				// A district_id of -1 adds no district to the current city.
				if(-1 != districtId) {
					DistrictModel districtModel = new DistrictModel();
					districtModel.id = districtId;
					districtModel.name = cursor.getString(cursor.getColumnIndex("district_name"));
					districtModel.postCode = cursor.getString(cursor.getColumnIndex("district_postcode"));
					cityModel.districtList.add(districtModel);

				}

			}

		}catch(Exception ex){
			Log.w(LOG_TAG, "query Provice error " + ex.getLocalizedMessage());
		}finally {
			try {
				if (cursor != null) cursor.close();
				if (database != null && database.isOpen()) database.close();
			}catch (Exception ex){
				Log.w(LOG_TAG, "query Provice close error " + ex.getLocalizedMessage());
			}
		}

		return provices;
	}


}
