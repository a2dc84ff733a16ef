/*
 * RoboSpice request for the full group list.
 */
package ru.galbevo.cinema.api.groups.request;

import com.octo.android.robospice.request.retrofit.RetrofitSpiceRequest;

import ru.galbevo.cinema.api.groups.Groups;
import ru.galbevo.cinema.api.groups.model.GroupModel;

public class GroupRequest extends RetrofitSpiceRequest<GroupModel, Groups> {

    public GroupRequest() {
        super(GroupModel.class, Groups.class);
    }

    @Override
    public GroupModel loadDataFromNetwork() throws Exception {
        // Makes a blocking call through the Retrofit proxy, and RoboSpice hands the GroupModel it
        // returns to listeners.
        return getService().groupSearch();
    }
}
