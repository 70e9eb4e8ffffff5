/*
 * Routes StatsCallback events to the view model: onRefresh and onRetry both call
 * StatsViewModel.reload(), and onAttach does nothing.
 */
package unnamed;

public final class RefreshListener implements StatsCallback {

    public final StatsViewModel viewModel;

    public RefreshListener(StatsViewModel statsViewModel) {
        this.viewModel = statsViewModel;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onRefresh() {
        viewModel.reload();
    }

    @Override
    public final void onRetry() {
        viewModel.reload();
    }

}
