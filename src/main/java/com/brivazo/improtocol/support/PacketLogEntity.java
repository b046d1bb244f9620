package com.brivazo.improtocol.support;

/**
 * One line of the packet debug log: the field's serial number, its name and its value.
 */
public class PacketLogEntity {

    private static PacketLogEntity instance;

    private int id;
    private String name;
    private String value;

    public static synchronized PacketLogEntity getInstance() {
        if (instance == null) {
            instance = new PacketLogEntity();
        }
        return instance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
