/*
 * Keeps the latest repair-kinds payload in a LiveData that the selector page can observe; it
 * starts with no value.
 */
package top.torrovio.reportrepair.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.reportrepair.entity.RRSelectorEntity;

public class RRSelectorPageViewModel extends BaseViewModel {

    public MutableLiveData<RRSelectorEntity> rrEntity = new MutableLiveData<>();
}
