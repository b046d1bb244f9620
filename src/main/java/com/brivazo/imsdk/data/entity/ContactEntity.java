/*
 * Abstract serializable base for contacts, holding id, targetId, version, name and avatar plus a
 * search entity and a market id. Subclasses supply only getContactType. Equality and hashing use
 * targetId, version, name and avatar alone, so two contacts with different ids, market ids or even
 * contact types compare equal when those four match.
 */
package com.brivazo.imsdk.data.entity;

import com.brivazo.imsdk.data.domain.SearchEntity;

import java.io.Serializable;

public abstract class ContactEntity implements Serializable {

    protected Long id;
    protected String targetId;
    protected int version;
    protected String name;
    protected String avatar;
    /**
     * Private, unlike the fields above, so subclasses reach it only through the accessors; it
     * takes no part in equals or hashCode.
     */
    private SearchEntity searchEntity;
    private int marketId;

    public ContactEntity() {
    }

    public ContactEntity(Long id) {
        this.id = id;
    }

    public ContactEntity(Long id, String targetId, int version, String name, String avatar) {
        this.id  = id;
        this.targetId  = targetId;
        this.version  = version;
        this.name  = name;
        this.avatar = avatar;
    }

    public SearchEntity getSearchEntity() {
        return searchEntity;
    }

    public void setSearchEntity(SearchEntity searchEntity) {
        this.searchEntity = searchEntity;
    }

    public int getMarketId() {
        return marketId;
    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Each subclass returns a fixed code: GroupContact returns 3 and DefaultContact returns 404.
     */
    public abstract int getContactType();

    /**
     * targetId must be non-null on this object or a NullPointerException is thrown; name and
     * avatar may be null, and a null matches only a null.
     */
    @Override
    public boolean equals(Object o) {
        if (this ==  o) {
            return true;
        }

        if (o instanceof ContactEntity) {
            ContactEntity e  = (ContactEntity)o;
            return version == e.version &&
                    targetId.equals(e.targetId) &&
                    (name != null ? name.equals(e.name) : e.name == null) &&
                    (avatar != null ? avatar.equals(e.avatar) : e.avatar == null);
        } else {
            return false;
        }
    }

    /**
     * Hashes the same four fields that equals compares, so equal contacts share a hash; a null
     * name or avatar adds 0, and a null targetId throws.
     */
    @Override
    public int hashCode() {
        int r = targetId.hashCode();
        r = 31 * r + version;
        r = r * 31 + (name != null ? name.hashCode() : 0);
        r = r * 31 + (avatar != null ? avatar.hashCode() : 0);
        return r;
    }

    @Override
    public String toString() {
        return "ContactEntity{" +
                "id=" + id +
                ", targetId='" + targetId + '\'' +
                ", version=" + version +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", searchEntity=" + searchEntity +
                ", marketId=" + marketId +
                '}';
    }
}
