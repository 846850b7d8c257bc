// Stand-in for TabLayoutMediator's adapter observer: changed pages make the tabs again.
package support;

import mediator.TabMediator;

public final class PagerObserver extends BaseRecyclerAdapter.AdapterDataObserver {
    public final TabMediator mediator;
    public final int kind;

    public PagerObserver(TabMediator mediator, int kind) {
        this.mediator = mediator;
        this.kind = kind;
    }

    /**
     * Only onChanged repopulates here; TabLayoutMediator's observer does so for item range changes
     * too.
     */
    @Override
    public void onChanged() {
        mediator.populateTabs();
    }
}
