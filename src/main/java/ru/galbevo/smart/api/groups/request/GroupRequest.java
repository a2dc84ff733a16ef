/*
 * RoboSpice request that loads the full group list through the Groups service and returns it as a
 * GroupModel.
 */
package ru.galbevo.smart.api.groups.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.smart.api.groups.Groups;
import ru.galbevo.smart.api.groups.model.GroupModel;

public class GroupRequest extends RetrofitSpiceRequest<GroupModel, Groups> {

    public GroupRequest() {
        super(GroupModel.class, Groups.class);
    }

    @Override
    public GroupModel loadDataFromNetwork() throws Exception {
        // Blocking Retrofit call that takes no parameters.
        return getService().groupSearch();
    }
}
