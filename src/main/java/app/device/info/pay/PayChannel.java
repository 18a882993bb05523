package app.device.info.pay;

/** A payment method: its pay type and attribute, which AdEngine.copyPayInfo copies onto an order. */
public interface PayChannel {
    int getPayType();

    int getPayAttribute();
}
