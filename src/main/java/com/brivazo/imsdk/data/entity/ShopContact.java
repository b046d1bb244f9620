/*
 * Holds a shop contact: the inherited contact fields plus owner id, owner name, a numeric shop
 * type and an ext string. It reports contact type 2. Instances are built empty, from an id alone,
 * from every field, or by copying another ShopContact.
 */
package com.brivazo.imsdk.data.entity;

import com.brivazo.hotpatch.BreakPreverified;

public class ShopContact extends ContactEntity {


	protected String shopOwnerId;
	protected String shopOwnerName;
	protected int shopType;
	protected String ext;




	public String getShopOwnerId() {
		return shopOwnerId;
	}

	public void setShopOwnerId(String shopOwnerId) {
		this.shopOwnerId = shopOwnerId;
	}

	public String getShopOwnerName() {
		return shopOwnerName;
	}

	public void setShopOwnerName(String shopOwnerName) {
		this.shopOwnerName = shopOwnerName;
	}

	public int getShopType() {
		return shopType;
	}

	public void setShopType(int shopType) {
		this.shopType = shopType;
	}

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	/**
	 * The try only references the BreakPreverified class literal and swallows any Throwable. Every
	 * field keeps its default, so ext stays null here, unlike in UserContact's no-arg constructor.
	 */
	public ShopContact(){ try{Class<BreakPreverified> clazz = BreakPreverified.class;}catch(Throwable e){} }

	public ShopContact(Long id) {
		super(id);

	}

	public ShopContact(Long id, String targetId, int version, String name,
					   String avatar, String shopOwnerId, String shopOwnerName,
					   int shopType, String ext) {
		super(id, targetId, version, name, avatar);
		this.shopOwnerId = shopOwnerId;
		this.shopOwnerName = shopOwnerName;
		this.shopType = shopType;
		this.ext = ext;
	}

	/**
	 * Inherited fields go through the superclass constructor, and the four shop fields are
	 * assigned straight from the source object.
	 */
	public ShopContact(ShopContact shopContact){
		super(shopContact.id, shopContact.targetId,
				shopContact.version, shopContact.name,
				shopContact.avatar);
		this.shopOwnerId = shopContact.shopOwnerId;
		this.shopOwnerName = shopContact.shopOwnerName;
		this.shopType = shopContact.shopType;
		this.ext = shopContact.ext;
	}

	@Override
	public int getContactType() {
		return 2;
	}

}
