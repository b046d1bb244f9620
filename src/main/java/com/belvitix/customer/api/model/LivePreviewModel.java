/*
 * Holds one live preview entry as plain public fields, every value kept as a string, and supports
 * Java serialization.
 */
package com.belvitix.customer.api.model;

import java.io.Serializable;

public class LivePreviewModel implements Serializable{

	public String id;
	public String taskname;
	public String start_time;
	public String picter_text;
	public String status;
	public String twonk;
	public String threenk;
	public String usernk;
	public String num;
	public String tasknk;
	public String state;
	public String calias;
	
}
