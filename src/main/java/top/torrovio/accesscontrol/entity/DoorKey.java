package top.torrovio.accesscontrol.entity;

/**
 * Door opening kinds; name is the key the server sends in DoorOpenKindList.doorKey.
 */
public enum DoorKey {
    qr, blueTooth, visitors, remoteDoor, password;

    public final String name = name();
}
