package top.torrovio.accesscontrol.entity;

/**
 * Door opening kinds; name is the key the server sends in DoorOpenKindList.doorKey.
 */
public enum DoorKey {
    qr("qr"),
    blueTooth("blueTooth"),
    visitors("visitors"),
    remoteDoor("remoteDoor"),
    password("password");

    public final String name;

    DoorKey(String name) {
        this.name = name;
    }
}
