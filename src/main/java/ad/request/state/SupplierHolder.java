/*
 * Holds a shared DefaultSupplierFactory that builds new ActivityProvider instances.
 */
package ad.request.state;

public abstract class SupplierHolder {

    public static final DefaultSupplierFactory supplier = new DefaultSupplierFactory();
}
