package top.torrovio.foundation.service;

import androidx.lifecycle.MutableLiveData;

public class ConstantService {
    // Set to true by whoever changes the neighbour posts, so the home page reloads them.
    private final MutableLiveData<Boolean> status4Neighbor = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getStatus4Neighbor() {
        return status4Neighbor;
    }
}
