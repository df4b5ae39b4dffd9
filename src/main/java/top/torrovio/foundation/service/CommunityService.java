/*
 * Exposes the community id and name as LiveData and holds plain door-setting fields for other code
 * to set and read. Nothing here writes preferences or posts new LiveData values.
 */
package top.torrovio.foundation.service;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import top.torrovio.foundation.datasource.preference.PreferencesManager;

/**
 * The current community (id and name from preferences, read when the service is created) and its
 * door settings from the last home load.
 */
public class CommunityService {
    /**
     * Seeded once, with 0 when the key is missing; later preference writes do not reach it.
     */
    private final MutableLiveData<Integer> communityId = new MutableLiveData<>(PreferencesManager.getInt("community_id", 0));
    /**
     * An empty string when no name is stored.
     */
    private final MutableLiveData<String> communityName = new MutableLiveData<>(PreferencesManager.getString("community_name", ""));
    /**
     * The door fields stay null or false until set, so readers before the home load see those
     * defaults.
     */
    private String doorType;
    private boolean accessControl;
    private boolean remoteOpenDoor;
    private String accessMsg;

    public LiveData<Integer> communityId() {
        return communityId;
    }

    public int getCommunityId() {
        // The value starts non-null and this class never sets it again, so unboxing cannot fail
        // and returns 0 when nothing is stored.
        return communityId.getValue();
    }

    public LiveData<String> communityName() {
        return communityName;
    }

    public String getDoorType() {
        return doorType;
    }

    public void setDoorType(String doorType) {
        this.doorType = doorType;
    }

    public boolean isAccessControl() {
        return accessControl;
    }

    public void setAccessControl(boolean accessControl) {
        this.accessControl = accessControl;
    }

    public boolean isRemoteOpenDoor() {
        return remoteOpenDoor;
    }

    public void setRemoteOpenDoor(boolean remoteOpenDoor) {
        this.remoteOpenDoor = remoteOpenDoor;
    }

    public String getAccessMsg() {
        return accessMsg;
    }

    public void setAccessMsg(String accessMsg) {
        this.accessMsg = accessMsg;
    }
}
