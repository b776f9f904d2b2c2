/*
 * Action that, when executed, refreshes the source's target list with the stored keys through
 * ListRefresher and returns Unit.
 */
package app.task;

import java.util.List;

import mb.Unit;

import yb.BaseTask;

import xb.Action;

import lifecycle.ListRefresher;

public final class RefreshTask extends BaseTask implements Action {

    public final ListHost source;

    public final List keys;

    public RefreshTask(ListHost source, List keys) {
        super(0);
        this.source = source;
        this.keys = keys;
    }

    @Override
    public Object execute() {
        ListRefresher.refresh(source.target, keys, false, 2);
        return Unit.INSTANCE;
    }
}
