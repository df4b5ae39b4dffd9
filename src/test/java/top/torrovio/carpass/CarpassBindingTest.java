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
        LayoutInflater in = LayoutInflater.from(RuntimeEnvironment.getApplication());
        CarpassHistoryListFragmentBinding b = DataBindingUtil.inflate(in,
                R.layout.carpass_history_list_fragment, new FrameLayout(in.getContext()), false);
        HistoryListViewModel m = new HistoryListViewModel();
        b.setHistoryListVM(m);
        assertSame(m, b.getHistoryListVM());
        assertSame(b.smartLayout, b.getRoot());
        assertSame(b.recycleView, b.getRoot().findViewById(R.id.recycle_view));
        b.executePendingBindings();
        assertFalse(b.hasPendingBindings());
        b = CarpassHistoryListFragmentBinding.inflate(in);
        assertTrue(b.setVariable(BR.HistoryListVM, m) && !b.setVariable(0, m));
        assertSame(m, b.getHistoryListVM());
        assertSame(b, DataBindingUtil.getBinding(b.getRoot()));
    }
}
