package ytd.profile.order;

/**
 * Set on the order list adapter by the order screen; the row buttons reach the screen through it
 * (YtdProfileOrderActivity.OrderActionHandler).
 */
public interface OrderActionListener {
}
