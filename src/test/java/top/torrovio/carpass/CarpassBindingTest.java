/*
 * Inflates the history-list layout through data binding under Robolectric and checks the generated
 * binding class. It confirms that the view-model variable round-trips, that the root and recycler
 * view fields point at the inflated views, and that pending bindings clear once executed. It also
 * checks that the static inflate path behaves like DataBindingUtil.
 */
package top.torrovio.carpass;

import static org.junit.Assert.*;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import top.torrovio.AppTestCase;
import top.torrovio.carpass.databinding.CarpassHistoryListFragmentBinding;
import top.torrovio.carpass.viewmodel.HistoryListViewModel;

public class CarpassBindingTest extends AppTestCase {
    @Test
    public void readmeExample() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(inflater.getContext());
        CarpassHistoryListFragmentBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.carpass_history_list_fragment, parent, false);
        HistoryListViewModel viewModel = new HistoryListViewModel();
        binding.setHistoryListVM(viewModel);
        assertSame(viewModel, binding.getHistoryListVM());
        assertSame(binding.smartLayout, binding.getRoot());
        assertSame(binding.recycleView, binding.getRoot().findViewById(R.id.recycle_view));
        binding.executePendingBindings();
        assertFalse(binding.hasPendingBindings());
        CarpassHistoryListFragmentBinding inflatedBinding = CarpassHistoryListFragmentBinding.inflate(inflater);
        // The layout's own variable id is accepted. Id 0 is not a variable of this layout, so
        // setVariable reports false and the model set just before stays in place.
        assertTrue(inflatedBinding.setVariable(BR.HistoryListVM, viewModel));
        assertFalse(inflatedBinding.setVariable(0, viewModel));
        assertSame(viewModel, inflatedBinding.getHistoryListVM());
        assertSame(inflatedBinding, DataBindingUtil.getBinding(inflatedBinding.getRoot()));
    }
}
