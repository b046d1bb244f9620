/*
 * Serializable list response: getResult and getList each create and keep an empty object on first
 * call, so callers never get null from them and items added to the returned list persist.
 */
package com.brivazo.base.data;

import com.bellano.model.MGBaseData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PeopleListData extends MGBaseData implements Serializable {


	public static class Result implements Serializable{

		public boolean isEnd;

		public String mbook;

		private List<PeopleData> list;

		public List<PeopleData> getList() {
			if(list == null){
				list = new ArrayList<PeopleData>();
			}
			return list;
		}



	}

	private Result result;
	
	
	
	public Result getResult(){
		if(result == null){
			result = new Result();
		}
		return result;
	}

}
