/*
 * Empty common base of the view models that BaseSupportFragment binds to its layouts.
 */
package top.torrovio.base.viewmodel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
