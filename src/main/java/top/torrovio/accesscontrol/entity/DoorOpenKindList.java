/*
 * One door opening kind, exposed only through getters. doorKey should match a DoorKey constant's
 * name, and name is the label that OpenDoorTypeDialog shows on the row.
 */
package top.torrovio.accesscontrol.entity;

public class DoorOpenKindList {
    private String doorKey;
    private String name;
    private boolean needDoorList;
    private boolean needHouseList;
    private boolean directShowQrcode;

    public String getDoorKey() {
        return doorKey;
    }

    public String getName() {
        return name;
    }

    public boolean getNeedDoorList() {
        return needDoorList;
    }

    public boolean getNeedHouseList() {
        return needHouseList;
    }

    public boolean getDirectShowQrcode() {
        return directShowQrcode;
    }
}
