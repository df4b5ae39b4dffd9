/*
 * Callbacks for clicks inside the empty, error and custom status views.
 */
package top.torrovio.foundation.widget.statuslayout;

import android.view.View;

public interface OnStatusChildClickListener {
    void onEmptyChildClick(View view);

    void onErrorChildClick(View view);

    void onCustomerChildClick(View view);
}
