/*
 * View model for the history list. It exposes a LiveData list that starts as an empty ArrayList
 * instead of null.
 */
package top.torrovio.carpass.viewmodel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;

public class HistoryListViewModel extends BaseViewModel {

    public MutableLiveData<List<Object>> repairEntity;

    {
        // The instance initializer runs before any constructor body, so observers never see a null
        // list at first.
        repairEntity = new MutableLiveData<>();
        repairEntity.setValue(new ArrayList<>());
    }

}
