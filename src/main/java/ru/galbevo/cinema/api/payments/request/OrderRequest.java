/*
 * RoboSpice request that fetches one order through Payments.getOrder, using the id given at
 * construction.
 */
package ru.galbevo.cinema.api.payments.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.payments.Payments;
import ru.galbevo.cinema.api.payments.model.OrderModel;

public class OrderRequest extends RetrofitSpiceRequest<OrderModel, Payments> {

    /**
     * Kept as a boxed Integer to match the Payments.getOrder parameter type.
     */
    private Integer id;

    public OrderRequest(Integer id) {
        super(OrderModel.class, Payments.class);
        this.id = id;
    }

    @Override
    public OrderModel loadDataFromNetwork() throws Exception {
        return getService().getOrder(id);
    }
}
