/*
 * Response carrying a message and a picture path; getWholePic joins the image host stored in
 * preferences with that relative path into one address.
 */
package com.belvitix.customer.api.resp;

import com.belvitix.customer.manager.TSPreferenceManager;

import java.io.Serializable;

public class UploadHeadResp extends BaseResp
{

	Rst rst;

	public Rst getRst ()
	{
		return rst;
	}

	public class Rst implements Serializable
	{

		String msg;
		String pic;

		public String getPic ()
		{
			return pic;
		}

		public String getWholePic()
		{
			return TSPreferenceManager.getInstance().getImageHost() + pic;
		}
	}

}
