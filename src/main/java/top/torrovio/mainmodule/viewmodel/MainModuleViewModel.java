/*
 * Empty BaseViewModel subclass, stored in the main fragment binding as mainModel.
 */
package top.torrovio.mainmodule.viewmodel;

import top.torrovio.base.viewmodel.BaseViewModel;

public class MainModuleViewModel extends BaseViewModel {
}
