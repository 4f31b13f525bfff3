/*
 * Debounced click listener that hands the clicked view to
 * DisconnectedReportActivity.onViewClicked. The two other report listeners call the same method,
 * so one handler receives every card tap with its view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import vpn.client.activity.DisconnectedReportActivity;
import vpn.client.activity.DisconnectedReportActivity_ViewBinding;

public class ReportNetworkBoosterClickListener extends DebouncingOnClickListener {
    final DisconnectedReportActivity_ViewBinding binding;
    final DisconnectedReportActivity activity;

    public ReportNetworkBoosterClickListener(DisconnectedReportActivity_ViewBinding binding, DisconnectedReportActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
