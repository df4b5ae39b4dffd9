/*
 * View model for the car pass screen, adding nothing to BaseViewModel.
 */
package top.torrovio.carpass.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class CarPassViewModel extends BaseViewModel {
}
