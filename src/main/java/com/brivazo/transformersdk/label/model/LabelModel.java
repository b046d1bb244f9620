package com.brivazo.transformersdk.label.model;

/**
 * What a Label draws: its anchor (pixels pxX/pxY, or fractions pcX/pcY of the parent) and up to
 * three lines of text (title: shown text, input: what was typed).
 */
public class LabelModel {
	/**
	 * The constants are static but not final. The default editAction of 0 equals
	 * EDIT_ACTION_MODIFY.
	 */
	public static int EDIT_ACTION_MODIFY = 0; // 修改
	public static int EDIT_ACTION_ADD = 1; //新增
	public static int EDIT_ACTION_DEL = 2; //删除

	public int editAction;

	/**
	 * All four coordinates start at -1.0f rather than 0.
	 */
	public float pxX = -1.0f;
	public float pxY = -1.0f;
	public float pcX = -1.0f;
	public float pcY = -1.0f;

	public String title1Text;
	public String input1Text;

	public String title2Text;
	public String input2Text;

	public String title3Text;
	public String input3Text;

}
