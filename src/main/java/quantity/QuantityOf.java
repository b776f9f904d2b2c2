package quantity;

import app.model.Product;

/**
 * A product's cart count as an int; no count is 0.
 */
public final class QuantityOf {
    private QuantityOf() {
    }

    public static int count(Product product) {
        Integer count = product.getCount();
        return count == null ? 0 : count;
    }
}
