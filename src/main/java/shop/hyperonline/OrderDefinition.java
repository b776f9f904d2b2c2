/*
 * Builds OrderHistoryDetailViewModel from the ShopApi in the resolving scope and the Sale passed
 * as parameter 0; the constructor takes ShopApi first, the reverse of the order they are read.
 */
package shop.hyperonline;

import functions.Builder;

import lambdas.BaseTask;
import lambdas.ReflectionFactory;

import network.ShopApi;
import app.model.Sale;

import org.koin.core.parameter.DefinitionParameters;

import org.koin.core.scope.Scope;

import orderhistory.OrderHistoryDetailViewModel;

/**
 * Builder for OrderHistoryDetailViewModel (App's OrderRepository entry): parameter 0 is the Sale, with the scope's ShopApi.
 */
public final class OrderDefinition extends BaseTask implements Builder {
    public static final OrderDefinition INSTANCE = new OrderDefinition();

    public OrderDefinition() {
        super(2);
    }

    @Override // functions.Builder
    public Object build(Object _this, Object obj) {
        Scope scope = (Scope) _this;
        // Fetched by index and type, so the caller must put the Sale first when it passes
        // parameters.
        Sale sale = (Sale) ((DefinitionParameters) obj).elementAt(0, ReflectionFactory.kclass(Sale.class));
        return new OrderHistoryDetailViewModel((ShopApi) scope.get(ReflectionFactory.kclass(ShopApi.class), null, null), sale);
    }
}
